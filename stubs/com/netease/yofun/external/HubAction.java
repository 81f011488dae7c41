// Stand-in (stubs/): replaces the MuMu channel SDK, which cannot be had here.
package com.netease.yofun.external;

import com.netease.yofun.external.data.PayInfo;
import com.netease.yofun.external.data.UserInfo;

/**
 * Stand-in for the MuMu channel SDK's callback type (a sign-in and billing service, not rebuilt
 * here). Api calls these on the main thread.
 */
public interface HubAction {

    void onInit(int code, String msg);

    void onSplash();

    void onLogin(int code, String msg, UserInfo userInfo);

    void onPay(int code, String msg, PayInfo payInfo);

    void onLogout();

    void onQuit(boolean exit);
}
