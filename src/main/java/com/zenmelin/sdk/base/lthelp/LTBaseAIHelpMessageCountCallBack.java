/*
 * Receives each unread support message count relayed by the polling in LTBaseAIHelp.
 */
package com.zenmelin.sdk.base.lthelp;

public interface LTBaseAIHelpMessageCountCallBack {

    void onMessageCountArrived(int count);
}
