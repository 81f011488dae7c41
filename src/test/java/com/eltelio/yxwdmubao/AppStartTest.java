/*
 * Checks what MainActivity does around startup and what its general helpers do: the SDKInit and
 * ViewChange messages, the init retry, the splash views, dialogs and toasts, clipboard and assets,
 * the notification flag, permission results, and a manufacturer-specific navigation-bar observer.
 */
package com.eltelio.yxwdmubao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.zenmelin.android.channels.Info.LTBase_Channels_Application;
import com.zenmelin.sdk.base.LTBaseUnionCallBack;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

public class AppStartTest extends AppTestBase {

    @Test
    public void startSendsSdkInitWithTheSettingsAndViewChange() throws Exception {
        // The Application built from the manifest is expected to be the channel's Application
        // class.
        assertTrue(activity.getApplication() instanceof LTBase_Channels_Application);
        JSONObject init = new JSONObject(last("SDKInit"));
        assertEquals("1086", init.getString("snid"));
        assertEquals("3", init.getString("ServiceId"));
        assertEquals("10506", init.getString("channelid"));
        for (String type : new String[]{"switchAccountType", "userCenterType", "logoutType"}) {
            assertEquals("1", init.getString(type));
        }
        // ViewChange carries two integers joined by a comma, such as "1080,2340".
        assertTrue(last("ViewChange").matches("\\d+,\\d+"));
    }

    @Test
    public void failedInitIsRetriedLaterWithoutAnotherUnreadPoll() {
        // A failed init must leave the first SDKInit as the only one until the retry delay passes.
        LTBaseUnionCallBack.InitFail("no network");
        idle();
        assertEquals(1, sent("SDKInit").size());
        // Moves the main looper's clock three seconds on, which is enough for the delayed retry to
        // send a second SDKInit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, sent("SDKInit").size());
        // The retry must not repeat the unread-message poll that startup sent.
        assertEquals(1, sent("AIHelpUnreadMessageCallBack").size());
    }

    @Test
    public void splashHidesShowsAndIsRemoved() {
        ViewGroup player = (ViewGroup) activity.findViewById(android.R.id.content);
        // The first child of the content view holds the game view and, second, the splash.
        ViewGroup unity = (ViewGroup) player.getChildAt(0);
        assertEquals(2, unity.getChildCount());
        activity.HideSplash22();
        idle();
        assertEquals(View.GONE, unity.getChildAt(1).getVisibility());
        activity.ShowSplash22();
        idle();
        assertEquals(View.VISIBLE, unity.getChildAt(1).getVisibility());
        activity.HideSplash();
        idle();
        // HideSplash leaves the container with no children at all, not just a hidden splash.
        assertEquals(0, unity.getChildCount());
    }

    @Test
    public void dialogToastVibrationAndInvokeUnity() {
        activity.ShowDialog("t", "c", "Panel", "OnOk");
        idle();
        // The callback is named by the fourth argument and must not fire before the button is
        // pressed.
        assertNull(last("OnOk"));
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", last("OnOk"));

        activity.ShowToast("hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        activity.ShowVibrator("200");
        idle();
        // The duration comes as text, and "200" is expected to become a 200 ms vibration.
        assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Vibrator.class)).getMilliseconds());

        activity.InvokeUnity("x");
        // InvokeUnity is expected to send SetCameraColor with an empty payload.
        assertEquals("", last("SetCameraColor"));
    }

    @Test
    public void clipboardAssetsAndNotificationFlag() {
        // An empty clipboard comes back as the text "null", not as a null reference.
        assertEquals("null", activity.getTextFromClipboard());
        activity.copyTextToClipboard("copied");
        assertEquals("copied", activity.getTextFromClipboard());

        assertTrue(activity.getFromAssets("ltgame.cfg").contains("\"snid\": \"1086\""));
        // A missing asset returns its own name instead of its contents.
        assertEquals("missing.txt", activity.getFromAssets("missing.txt"));

        controller.pause().stop();
        // The flag reads true while the activity is stopped and false again after it resumes.
        assertTrue(activity.GetNotificationEnable());
        controller.restart().resume();
        assertFalse(activity.GetNotificationEnable());
    }

    @Test
    public void finalPermissionDenialTellsUnity() {
        activity.requestAudioPermission(7);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(7, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        // The request code goes to Unity as text.
        assertEquals(Arrays.asList("7"), sent("RequestPermissionDenied"));
    }

    @Test
    public void huaweiNavigationBarSettingTellsUnity() {
        // The static Build field has to be set before the new activity is created, because the
        // observer is registered during its creation.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "HUAWEI");
        MainActivity huawei = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settings.System.putInt(huawei.getContentResolver(), "navigationbar_is_min", 1);
        // putInt alone may not reach the observer, so the change is announced on the setting's
        // URI.
        huawei.getContentResolver().notifyChange(Settings.System.getUriFor("navigationbar_is_min"), null);
        idle();
        assertTrue(last("huaweiNavigationBarViewChange").matches("\\d+,\\d+"));
    }
}
