// Stand-in (stubs/): replaces the MuMu channel SDK, which cannot be had here.
package com.netease.yofun.external;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.netease.yofun.external.data.PayInfo;
import com.netease.yofun.external.data.UserInfo;

/**
 * Stand-in for the MuMu channel SDK (a sign-in and billing service, not rebuilt here). It answers
 * on the main thread through the registered HubAction: init succeeds, login signs in a user of
 * this device, pay answers unpaid unless a test set it to paid, quit asks in a confirm dialog.
 */
public class Api {

    private static Api instance;

    private static boolean paid = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HubAction hubAction;

    public static Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    /**
     * For tests only: whether the next payments are paid.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void applicationAttach(Application application) {
    }

    public void applicationCreate(Application application) {
    }

    public void splashCreate(Activity activity) {
    }

    public void setDebugMode(boolean debug) {
    }

    public void register(final HubAction action) {
        hubAction = action;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                action.onInit(0, "init ok");
            }
        });
    }

    public void unregister(HubAction action) {
        if (hubAction == action) {
            hubAction = null;
        }
    }

    public void login(Activity activity) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID) + Build.FINGERPRINT;
        final String uid = Integer.toHexString(device.hashCode());
        final String token = Long.toHexString((uid + System.nanoTime()).hashCode() & 0xffffffffL) + Long.toHexString(System.currentTimeMillis());
        answer(new Runnable() {
            @Override
            public void run() {
                hubAction.onLogin(0, "login ok", new UserInfo(uid, token));
            }
        });
    }

    public void pay(Activity activity, final PayInfo payInfo) {
        final boolean isPaid = paid;
        answer(new Runnable() {
            @Override
            public void run() {
                hubAction.onPay(isPaid ? 0 : 1, isPaid ? "paid" : "unpaid", payInfo);
            }
        });
    }

    public void quit(final Activity activity) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity).setMessage("退出游戏?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                hubAction.onQuit(true);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                hubAction.onQuit(false);
                            }
                        }).show();
            }
        });
    }

    private void answer(final Runnable callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hubAction != null) {
                    callback.run();
                }
            }
        });
    }
}
