package com.zenmelin.sdk.base.lthelp;

/**
 * How the support pages open: whether the bot page offers human support, the conversation intent
 * (1 or 2) and an optional welcome message.
 */
public class LTBaseAIHelpConversationConfig {

    private boolean showHumanInBotPage;
    private int conversationIntent = 1;
    private String welcomeMessage;

    public boolean isShowHumanInBotPage() {
        return showHumanInBotPage;
    }

    public void setShowHumanInBotPage(boolean showHumanInBotPage) {
        this.showHumanInBotPage = showHumanInBotPage;
    }

    public int getConversationIntent() {
        return conversationIntent;
    }

    public void setConversationIntent(int conversationIntent) {
        this.conversationIntent = conversationIntent;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }
}
