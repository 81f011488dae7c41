/*
 * Static relay from channel code to the game's listener: each method pairs a result with a fixed
 * code and calls the matching listener method. setListener must run before any report, because
 * every report method calls through the stored listener. Payment reports read the current order
 * from LTBaseDataCollector, so the charge info must be set before a channel reports a payment.
 */
package com.zenmelin.sdk.base;

import com.bh.sdk.LTGameUserData;
import com.zenmelin.sdk.base.Listener.LTBaseSDKListener;
import com.zenmelin.sdk.base.bean.LTChargeInfo;
import com.zenmelin.sdk.utils.Log.Logs;

/**
 * Where channels report their results. Each result goes to the listener the game handed to
 * LTBaseSDKInit, with the codes that listener reads.
 */
public class LTBaseUnionCallBack {

    public static final int CODE_INIT_SUCCESS = 1;
    public static final int CODE_INIT_FAIL = 2;
    public static final int CODE_LOGIN_SUCCESS = 4;
    public static final int CODE_LOGIN_FAIL = 5;
    public static final int CODE_LOGOUT_SUCCESS = 7;
    public static final int CODE_EXIT_GAME = 9;
    public static final int CODE_PAY_SUCCESS = 11;
    public static final int CODE_PAY_FAIL = 12;

    /**
     * One listener shared by every channel; a later setListener call replaces it for all of them.
     */
    private static LTBaseSDKListener mListener;

    public static void setListener(LTBaseSDKListener listener) {
        mListener = listener;
    }

    public static void InitSuccess() {
        mListener.LTBaseSDKInitCallBack(CODE_INIT_SUCCESS, "init success");
    }

    public static void InitFail(String msg) {
        Logs.f(LTBaseConstant.LTLogTag, "InitFail " + msg);
        mListener.LTBaseSDKInitCallBack(CODE_INIT_FAIL, msg);
    }

    public static void LoginSuccess(LTGameUserData userData) {
        mListener.LTBaseSDKLoginCallBack(CODE_LOGIN_SUCCESS, "login success", userData);
    }

    public static void LoginFail(int code, String msg) {
        // The listener always gets CODE_LOGIN_FAIL. The caller's own code is folded into the
        // message, so loginCheck's code 5 with its text gives "5 loginCheck: no user_id or
        // channel_token", and userData is null.
        mListener.LTBaseSDKLoginCallBack(CODE_LOGIN_FAIL, code + " " + msg, null);
    }

    public static void LogoutSuccess() {
        mListener.LTBaseSDKLogoutCallBack(CODE_LOGOUT_SUCCESS, "logout success");
    }

    public static void exitGame() {
        mListener.LTBaseSDKExitgameCallBack(CODE_EXIT_GAME, "exit game");
    }

    public static void PaymentSuccess() {
        LTChargeInfo charge = LTBaseDataCollector.getInstance().getChargeInfo();
        // The product and order ids come from the stored charge info, not from the channel's
        // report.
        mListener.LTBaseSDKPayCallBack(CODE_PAY_SUCCESS, charge.getPropId(), charge.getOrderId());
    }

    public static void PaymentFail(int code) {
        // The failure code is only logged; the listener gets CODE_PAY_FAIL together with the
        // order's ids.
        Logs.i(LTBaseConstant.LTLogTag, "PaymentFail code = " + code);
        LTChargeInfo charge = LTBaseDataCollector.getInstance().getChargeInfo();
        mListener.LTBaseSDKPayCallBack(CODE_PAY_FAIL, charge.getPropId(), charge.getOrderId());
    }
}
