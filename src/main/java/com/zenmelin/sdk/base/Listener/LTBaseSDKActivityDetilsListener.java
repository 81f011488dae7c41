package com.zenmelin.sdk.base.Listener;

public interface LTBaseSDKActivityDetilsListener {

    void LTBaseSDKActivityDetilsStart(String activityId);

    /**
     * @param data the URL the page showed last
     */
    void LTBaseSDKActivityDetilsClose(String activityId, String data);

    void LTBaseSDKNoActivityDetils(String activityId);
}
