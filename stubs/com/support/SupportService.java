// Stand-in (stubs/): replaces the AIHelp customer-support service, which cannot be had here.
package com.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AIHelp customer-support service (a support chat with its own server, not
 * rebuilt here). A page opens as a plain dialog that names the page and the settings it was
 * opened with, and the user info it holds. It holds no replies, so the unread count is 0.
 */
public class SupportService {

    public interface UnreadCountListener {
        void onUnreadCount(int count);
    }

    private static final SupportService instance = new SupportService();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final int unreadReplies = 0;

    private String userInfo = "";

    public static SupportService getInstance() {
        return instance;
    }

    /**
     * Reports the unread count once, on the main thread.
     */
    public void startUnreadMessageCountPolling(final UnreadCountListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onUnreadCount(unreadReplies);
            }
        });
    }

    public void updateUserInfo(String roleId, String roleName, String serverId, String userTags, String customData,
                               boolean isSyncCrmInfo, String pushToken, int platform) {
        userInfo = "role " + roleId + " " + roleName + ", server " + serverId + ", tags " + userTags + ", data " + customData
                + ", crm " + isSyncCrmInfo + ", push token " + pushToken + ", platform " + platform;
    }

    public void resetUserInfo() {
        userInfo = "";
    }

    /**
     * Shows the page on the main thread.
     */
    public void show(final Activity activity, final String page, final int moment, final int intent, final boolean showHuman,
                     final String welcome) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity).setTitle(page)
                        .setMessage("moment " + moment + "\nintent " + intent + "\nwelcome " + welcome
                                + "\nhuman support " + showHuman + "\nuser " + userInfo)
                        .setPositiveButton("关闭", null).show();
            }
        });
    }
}
