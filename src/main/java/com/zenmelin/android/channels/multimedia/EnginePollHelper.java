package com.zenmelin.android.channels.multimedia;

import android.os.Handler;
import android.os.Looper;

import com.gme.TMG.ITMGContext;

/**
 * Polls the GME engine on the main looper while running, so its events reach the delegate.
 */
public class EnginePollHelper {

    private static final int POLL_INTERVAL_MS = 33;

    private static EnginePollHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            ITMGContext engine = ITMGContext.GetInstance(null);
            if (engine != null) {
                engine.Poll();
            }
            handler.postDelayed(this, POLL_INTERVAL_MS);
        }
    };

    /**
     * Starts polling, or restarts it when it already runs.
     */
    public static void createEnginePollHelper() {
        if (instance == null) {
            instance = new EnginePollHelper();
        }
        instance.handler.removeCallbacks(instance.poll);
        instance.handler.post(instance.poll);
    }

    public static void pauseEnginePollHelper() {
        if (instance != null) {
            instance.handler.removeCallbacks(instance.poll);
        }
    }

    public static void resumeEnginePollHelper() {
        if (instance != null) {
            createEnginePollHelper();
        }
    }
}
