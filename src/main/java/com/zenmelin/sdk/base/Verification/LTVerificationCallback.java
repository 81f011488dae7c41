/*
 * Verification outcome: success carries extend text, and failure adds an exit code.
 */
package com.zenmelin.sdk.base.Verification;

public interface LTVerificationCallback {

    void LTBaseVerificationSuccess(String extend);

    void LTBaseVerificationFail(int exitCode, String extend);
}
