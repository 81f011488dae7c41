/*
 * Checks the calls that reach the channel SDK: login and the login check, pay with its paid state
 * switched, exit before and after init, the account calls, and unregistering on destroy. Each
 * result is read from the messages sent to Unity, from the newest dialog, or from the SDK log.
 */
package com.eltelio.yxwdmubao;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;

import com.netease.yofun.external.Api;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.LTBaseUnionCallBack;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

public class SdkChannelTest extends AppTestBase {

    /**
     * A complete product JSON used by the pay test for both the unpaid and the paid call.
     */
    private static final String PRODUCT = "{\"productId\":\"gem60\",\"productName\":\"60 gems\",\"price\":\"6\",\"buyNum\":\"1\"}";

    @Test
    public void loginSendsTheSignedInUserOfTheChannel() throws Exception {
        activity.Login();
        idle();
        JSONObject login = new JSONObject(last("PlatformLogin"));
        assertEquals("0492", login.getString("channelid"));
        // The uid and token aren't fixed values, so the test only requires them to be non-empty.
        assertFalse(login.getString("uid").isEmpty());
        assertFalse(login.getString("token").isEmpty());
        assertEquals("yxwdmubao", login.getString("serviceCode"));
    }

    @Test
    public void loginCheckWithoutTokenIsALoginFailure() {
        HashMap<String, String> resp = new HashMap<>();
        resp.put("user_id", "u1");
        // A response with a user id but no token must give no PlatformLogin and only a logged
        // login failure with code 5.
        LTBaseDataCollector.getInstance().loginCheck(resp, "0492");
        assertNull(last("PlatformLogin"));
        assertTrue(ShadowLog.getLogsForTag("LTBaseSDKLoginCallBack").get(0).msg.startsWith("Login Fail code = 5"));
    }

    @Test
    public void payIsUnpaidUntilTheStandInIsSetToPaid() throws Exception {
        MainActivity.PlatformPay(PRODUCT);
        idle();
        // Before the paid state is set, the pay is reported as CODE_PAY_FAIL.
        assertEquals("CODE_PAY_FAIL", new JSONObject(last("PaySuccess")).getString("payType"));
        // The paid state is static, so the finally block turns it back off for later tests even if
        // the pay call throws.
        Api.setPaid(true);
        try {
            activity.Pay(PRODUCT);
            idle();
        } finally {
            Api.setPaid(false);
        }
        JSONObject paid = new JSONObject(last("PaySuccess"));
        assertEquals("CODE_PAY_SUCCESS", paid.getString("payType"));
        assertEquals("gem60", paid.getString("pbid"));
        assertEquals(LTBaseDataCollector.getInstance().getChargeInfo().getOrderId(), paid.getString("orderID"));
        // The order id sent to Unity must equal the one the collector stored, and be 32 characters
        // long.
        assertEquals(32, paid.getString("orderID").length());
    }

    @Test
    public void exitAfterInitAsksTheChannelAndCancelEndsNothing() {
        activity.PlatformExitGame();
        assertEquals("退出游戏?", message());
        // Cancelling the channel's exit prompt sends nothing to Unity and leaves the activity
        // running.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(last("ExitCallUnity"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitBeforeInitShowsTheNativeDialogWhenUnityCallsFromItsOwnThread() {
        // The callback runs while a second activity is being created, which is before its SDK
        // init, and calls exit from a thread without a Looper.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity created, Bundle state) {
                Thread unity = new Thread(((MainActivity) created)::PlatformExitGame);
                unity.start();
                try {
                    // Joining makes the exit call finish before create returns, so its dialog is
                    // the newest one the assertion reads.
                    unity.join();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }

            // Only onActivityPostCreated does work; the other lifecycle methods are left empty.
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
        Robolectric.buildActivity(MainActivity.class).create();
        // Before init, the native prompt with its own text is shown instead of the channel's.
        assertEquals("是否确定退出", message());
    }

    @Test
    public void accountCallsReachTheChannelAndItsLogoutTellsUnity() {
        activity.PlatformSwitchAccount("");
        activity.SwithAccount();
        activity.PlatformAccountCenter();
        activity.PlatformLogout();
        idle();
        // None of the account calls sends Logout by itself; only the channel's logout callback
        // does.
        assertNull(last("Logout"));
        LTBaseUnionCallBack.LogoutSuccess();
        assertEquals("", last("Logout"));
    }

    @Test
    public void destroyUnregistersTheChannel() {
        // Destroying the activity sends ExitCallUnity, and afterwards Login must produce no
        // PlatformLogin.
        controller.pause().stop().destroy();
        assertEquals("", last("ExitCallUnity"));
        activity.Login();
        idle();
        assertNull(last("PlatformLogin"));
    }
}
