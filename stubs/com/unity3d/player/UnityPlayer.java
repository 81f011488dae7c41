// Stand-in (stubs/): replaces the Unity engine, which cannot be had here.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for Unity's UnityPlayer (the Unity engine is not part of this project): a plain view,
 * and UnitySendMessage prints and logs each message that would reach a game object.
 */
public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    public View getView() {
        return this;
    }

    /**
     * Logged under the tag "UnitySendMessage" as "object|method|payload".
     */
    public static void UnitySendMessage(String gameObject, String method, String payload) {
        String message = gameObject + "|" + method + "|" + payload;
        System.out.println("UnitySendMessage " + message);
        Log.i("UnitySendMessage", message);
    }
}
