/*
 * Share outcome callback; a failure carries a second code from the share step.
 */
package com.zenmelin.sdk.base.share;

public interface LTShareCallback {

    void LTBaseShareSuccess(int code);

    void LTBaseShareFail(int code, int sharecode);
}
