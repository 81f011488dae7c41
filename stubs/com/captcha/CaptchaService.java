// Stand-in (stubs/): replaces the captcha service, which cannot be had here.
package com.captcha;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Stand-in for the captcha (human verification) service, not rebuilt here: it asks the player in
 * a plain dialog. Confirm passes; cancel fails with CODE_CANCELLED.
 */
public class CaptchaService {

    public static final int CODE_CANCELLED = 1;

    public interface Listener {
        void onSuccess();

        void onFail(int code);
    }

    public static void verify(Activity activity, final Listener listener) {
        new AlertDialog.Builder(activity).setTitle("安全验证").setMessage("请确认您不是机器人").setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSuccess();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onFail(CODE_CANCELLED);
                    }
                }).show();
    }
}
