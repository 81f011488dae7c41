/*
 * Drives the help-page entry points of MainActivity and checks the dialog each one shows, and the
 * unread-count message that startup sends.
 */
package com.eltelio.yxwdmubao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class AIHelpTest extends AppTestBase {

    /**
     * Idles first through dialog(), so the title belongs to the newest dialog after posted work
     * has run.
     */
    private static String title() {
        return shadowOf(dialog()).getTitle().toString();
    }

    @Test
    public void startReportsNoUnreadReplies() {
        assertEquals("0", last("AIHelpUnreadMessageCallBack"));
    }

    @Test
    public void faqSectionsCarryTheMomentAndWelcome() {
        // With moment 3 and welcome "hello", the message shows moment 1003 and the welcome text.
        activity.ShowAIHelpFAQ(true, 1, 3, "hello");
        assertEquals("all FAQ sections", title());
        assertTrue(message().contains("moment 1003\nintent 1\nwelcome hello\nhuman support true"));
        activity.ShowAIHelpFAQ(false, 2, 9, "h");
        // With moment 9 and a false first argument, the message is expected to show moment 1001
        // and welcome null.
        assertTrue(message().contains("moment 1001\nintent 2\nwelcome null\nhuman support false"));
    }

    @Test
    public void singleFaqAndOperationPages() {
        activity.ShowAIHelpFAQGivenDefault("42");
        assertEquals("FAQ 42", title());
        activity.ShowAIHelpOperation(true, 1, 2, "News", "");
        assertEquals("operation tab 2 News", title());
    }

    @Test
    public void userInfoIsKeptUntilReset() {
        // Stored user info has to show up in a later conversation page, and must be gone after the
        // reset.
        activity.AIHelpUpdateUserInfo("r1", "Hero", "s1", "vip", "{}", true, "tok", 1);
        activity.ShowAIHelpConversationDefault();
        assertTrue(message().contains("role r1 Hero, server s1"));
        activity.AIHelpResetUserInfo();
        activity.ShowAIHelpConversation(true, 1, "hi");
        assertFalse(message().contains("role r1"));
    }
}
