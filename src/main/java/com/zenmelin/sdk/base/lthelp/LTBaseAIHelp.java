/*
 * Front for the support service. Each show method fills in any missing arguments, using moment
 * 1001 and a fresh config whose intent is 1, then passes everything to one private show call. That
 * call hands the service the page label, the moment, the config's three settings and the activity
 * LTBaseDataCollector holds at that moment. User-info calls and unread-count polling go straight
 * to the service.
 */
package com.zenmelin.sdk.base.lthelp;

import com.support.SupportService;
import com.zenmelin.sdk.base.LTBaseDataCollector;

/**
 * The game's customer support (AIHelp): each page opens in the support service with its config,
 * on the SDK's newest activity. Calls without a config or moment use the defaults (moment 1001).
 */
public class LTBaseAIHelp {

    private static final int DEFAULT_MOMENT = 1001;

    private static final LTBaseAIHelp instance = new LTBaseAIHelp();

    public static LTBaseAIHelp getInstance() {
        return instance;
    }

    public void LTAIHelpstartUnreadMessageCountPolling(final LTBaseAIHelpMessageCountCallBack callBack) {
        // Adapts the service's listener to the SDK callback; each count the service reports is
        // passed on unchanged.
        SupportService.getInstance().startUnreadMessageCountPolling(new SupportService.UnreadCountListener() {
            @Override
            public void onUnreadCount(int count) {
                callBack.onMessageCountArrived(count);
            }
        });
    }

    public void LTAIHelpShowConversation() {
        LTAIHelpShowConversation(new LTBaseAIHelpConversationConfig());
    }

    public void LTAIHelpShowConversation(LTBaseAIHelpConversationConfig config) {
        // The conversation page always uses the default moment; unlike the FAQ and section pages,
        // it has no overload that takes one.
        show("conversation", DEFAULT_MOMENT, config);
    }

    public void LTAIHelpShowAllFAQSections() {
        LTAIHelpShowAllFAQSections(DEFAULT_MOMENT, new LTBaseAIHelpConversationConfig());
    }

    public void LTAIHelpShowAllFAQSections(int moment, LTBaseAIHelpConversationConfig config) {
        show("all FAQ sections", moment, config);
    }

    public void LTAIHelpShowFAQSection(String sectionId) {
        LTAIHelpShowFAQSection(sectionId, DEFAULT_MOMENT, new LTBaseAIHelpConversationConfig());
    }

    public void LTAIHelpShowFAQSection(String sectionId, int moment, LTBaseAIHelpConversationConfig config) {
        // The page label is built by string concatenation: sectionId "12" gives "FAQ section 12",
        // and a null id gives "FAQ section null".
        show("FAQ section " + sectionId, moment, config);
    }

    public void LTAIHelpShowSingleFAQ(String faqId) {
        LTAIHelpShowSingleFAQ(faqId, DEFAULT_MOMENT, new LTBaseAIHelpConversationConfig());
    }

    public void LTAIHelpShowSingleFAQ(String faqId, int moment, LTBaseAIHelpConversationConfig config) {
        show("FAQ " + faqId, moment, config);
    }

    public void LTAIHelpShowOperation() {
        // Defaults are tab index 0 and an empty title, which give the label "operation tab 0 "
        // with a trailing space.
        LTAIHelpShowOperation(0, "", new LTBaseAIHelpConversationConfig());
    }

    public void LTAIHelpShowOperation(int selectIndex, String title, LTBaseAIHelpConversationConfig config) {
        show("operation tab " + selectIndex + " " + title, DEFAULT_MOMENT, config);
    }

    public void LTAIHelpResetUserInfo() {
        SupportService.getInstance().resetUserInfo();
    }

    public void LTAIHelpUpdateUserInfo(String roleID, String roleName, String serverID, String userTags, String customData,
                                       boolean isSyncCrmInfo, String pushToken, int platform) {
        SupportService.getInstance().updateUserInfo(roleID, roleName, serverID, userTags, customData, isSyncCrmInfo, pushToken, platform);
    }

    /**
     * Reads the activity at call time, so a page opens on whichever activity was set last. config
     * must not be null, because its getters are called here.
     */
    private void show(String page, int moment, LTBaseAIHelpConversationConfig config) {
        SupportService.getInstance().show(LTBaseDataCollector.getInstance().getmActivity(), page, moment,
                config.getConversationIntent(), config.isShowHumanInBotPage(), config.getWelcomeMessage());
    }
}
