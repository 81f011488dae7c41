/*
 * Checks the pages and actions that MainActivity opens for Unity: share choosers and their success
 * or failure messages, the logged game event, the web pages and their URLs, and the tips whose
 * buttons lead to feedback or to verification results.
 */
package com.eltelio.yxwdmubao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.zenmelin.sdk.base.view.LTWebDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class SdkPagesTest extends AppTestBase {

    /**
     * Registers one app for ACTION_SEND with this MIME type, so a share of that type has a target.
     */
    private void installShareApp(String type) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "share.app";
        app.activityInfo.name = "Share";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType(type), app);
    }

    /**
     * Shares are started wrapped in a chooser, and the real send intent is the chooser's
     * EXTRA_INTENT.
     */
    private Intent sharedIntent() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String pageUrl() {
        // The newest dialog must be a web page that is showing, or the cast or the assertion
        // fails.
        LTWebDialog page = (LTWebDialog) ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        return page.getUrl();
    }

    @Test
    public void shareTextAndUrlStartAChooser() {
        installShareApp("text/plain");
        activity.PlatformShareText("{\"desc\":\"come play\"}");
        // ShareSuccess names the kind of share that was started.
        assertEquals("text", last("ShareSuccess"));
        assertEquals("come play", sharedIntent().getStringExtra(Intent.EXTRA_TEXT));

        activity.PlatformShareUrl("{\"title\":\"Join\",\"desc\":\"come\",\"url\":\"http://localhost/j\"}");
        assertEquals("url", last("ShareSuccess"));
        Intent shared = sharedIntent();
        // The shared text is desc, a space, then the url; title becomes the subject.
        assertEquals("come http://localhost/j", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Join", shared.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareFailsWithNothingToShareOrNoApp() {
        activity.PlatformShareText("{\"desc\":\"no app takes it\"}");
        // With no app for text/plain, the share fails and names its kind.
        assertEquals("text", last("ShareFail"));
        installShareApp("text/plain");
        activity.PlatformShareImage("{}");
        assertEquals("image", last("ShareFail"));
        // An image share with no content fails even though a text app is present, and starts
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void recordPointLogsTheGameEvent() {
        activity.RecordPoint("{\"eventType\":\"open_bag\"}");
        boolean logged = false;
        // Other lines share this tag, so any one line has to match the whole event JSON exactly.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LTBaseSDKLog")) {
            logged |= item.msg.equals("{\"id\":\"1003\",\"tag\":\"role-act\",\"data\":{\"actId\":\"open_bag\"}}");
        }
        assertTrue(logged);
    }

    @Test
    public void webPagesOpenOnTheirUrls() {
        activity.SDKOpenWebview("http://localhost:8080/news");
        // SDKOpenWebview is expected to post its work, so the looper runs before the URL is read.
        idle();
        assertEquals("http://localhost:8080/news", pageUrl());
        activity.PlatformFeedback();
        // Feedback and privacy open fixed paths on the same host.
        assertEquals("http://localhost:8080/question/question_index", pageUrl());
        activity.ShowPrivacyView();
        assertEquals("http://localhost:8080/ucenter/privacy", pageUrl());
    }

    @Test
    public void pagesOpenWhenUnityCallsFromItsOwnThread() throws InterruptedException {
        Thread unity = new Thread(activity::PlatformFeedback);
        unity.start();
        unity.join();
        // The call comes from a thread without a Looper, so the page shows only after the main
        // looper runs the posted work.
        idle();
        assertEquals("http://localhost:8080/question/question_index", pageUrl());
    }

    @Test
    public void activityDetailsOpenCloseAndMissing() {
        activity.OpenActivityDetails("7", "30", "2");
        // "1" is sent on opening and "2" on dismissing; an empty activity id sends "0" and opens
        // nothing.
        assertEquals("1", last("OpenActivityDetailsCallback"));
        // The three arguments become the activityId, playerGameLevel and playerVIPlevel query
        // parameters.
        assertEquals("http://localhost:8080/api/sdk/inner/activity/get.htm?activityId=7&playerGameLevel=30&playerVIPlevel=2", pageUrl());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals("2", last("OpenActivityDetailsCallback"));
        activity.OpenActivityDetails("", "30", "2");
        assertEquals("0", last("OpenActivityDetailsCallback"));
    }

    @Test
    public void orderErrorTipConfirmOpensFeedback() {
        activity.ShowOrderErrorTip();
        assertTrue(message().contains("订单"));
        press(AlertDialog.BUTTON_POSITIVE);
        // Confirming the order tip opens the feedback page.
        assertEquals("http://localhost:8080/question/question_index", pageUrl());
    }

    @Test
    public void verificationConfirmPassesAndCancelFails() {
        activity.PlatformStartVerification();
        press(AlertDialog.BUTTON_POSITIVE);
        // Confirming sends VerificationSuccess with "", and cancelling sends VerificationFail with
        // "1".
        assertEquals("", last("VerificationSuccess"));
        activity.PlatformStartVerification();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("1", last("VerificationFail"));
    }
}
