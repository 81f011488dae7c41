package com.zenmelin.sdk.base.Listener;

import com.bh.sdk.LTGameUserData;

/**
 * The game's listener for the SDK's results. Codes: init 1 ok, 2 failed; login 4 ok, 5 failed;
 * pay 11 ok, 12 failed.
 */
public interface LTBaseSDKListener {

    void LTBaseSDKInitCallBack(int code, String msg);

    void LTBaseSDKLoginCallBack(int code, String msg, LTGameUserData userData);

    void LTBaseSDKSwitchLoginCallBack(int code, String msg, LTGameUserData userData);

    void LTBaseSDKLogoutCallBack(int code, String msg);

    void LTBaseSDKPayCallBack(int code, String productId, String orderId);

    void LTBaseSDKExitgameCallBack(int code, String msg);
}
