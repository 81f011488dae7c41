/*
 * Exercises the voice chat layer under Robolectric: each test starts logged in as player 456
 * through PlatformRoleInfo, calls the activity's MultiMedia methods or the ZenmeLin_MultiMedia
 * singleton, runs queued work with idle(), then checks the last payload recorded for a named
 * callback or a getter's answer. The engine in stubs holds its events until polled, which is why
 * most steps idle before asserting. ZenmeLin_MultiMedia lives for the whole process, so a test
 * that changes its open id sets it back.
 */
package com.eltelio.yxwdmubao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.util.Base64;

import com.bh.sdk.Interface.LTBaseSDK;
import com.gme.TMG.ITMGContext;
import com.zenmelin.android.channels.multimedia.PttMultiMedia;
import com.zenmelin.android.channels.multimedia.ZenmeLin_MultiMedia;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaCallback;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class VoiceTest extends AppTestBase {

    @Before
    public void logIn() {
        activity.PlatformRoleInfo("{\"sendtype\":\"1\",\"playerid\":\"456\"}");
        idle();
    }

    @Test
    public void roomEnterManageChangeAndExit() {
        activity.MultiMediaEnterRoom("room1", 1);
        idle();
        assertEquals("", last("EnterRoomSUCCESS_cb"));
        // Room events carry the user id with the 10 prefix that OpenIdUnifiedProcessing(0, ...)
        // adds, so player 456 shows as 10456, while MultiMediaGetOpenId still gives the bare 456.
        assertEquals("10456", last("UserRoomEnter_cb"));
        assertTrue(activity.MultiMediaIsRoomEntered());
        assertEquals("456", activity.MultiMediaGetOpenId());

        assertEquals(0, activity.MultiMediaRoomManagerEnableMic(true, "123"));
        idle();
        // The target is passed as 123 and expected back as 10123; the leading 0 fits AV_OK as the
        // result and the trailing 1 fits the enabled value.
        assertEquals("0,10456,10123,1", last("ManagementMic_cb"));

        activity.MultiMediaChangeRoomType(2);
        idle();
        assertEquals("2", last("ChangeRoomType_cb"));
        assertEquals(2, activity.MultiMediaGetRoomType());

        activity.MultiMediaExitRoom();
        idle();
        assertEquals("", last("ExitRoom_cb"));
        assertFalse(activity.MultiMediaIsRoomEntered());
    }

    @Test
    public void aForeignTicketIsRefusedAndLogoutStopsVoice() {
        // The ticket names the open id other, not this user's, so the engine's check that it
        // starts with app|room|openId| fails and entry reports ERR_AUTH whatever the app id is.
        activity.MultiMediaEnterRoom2("room1", 1, Base64.encodeToString("1|room1|other|k".getBytes(), Base64.DEFAULT));
        idle();
        assertEquals(String.valueOf(ITMGContext.ERR_AUTH), last("EnterRoomFail_cb"));
        activity.MultiMediaEnterRoom("room1", 1);
        // Sendtype 3 arrives after a successful enter; only the state is checked, which must show
        // the room left.
        activity.PlatformRoleInfo("{\"sendtype\":\"3\",\"playerid\":\"456\"}");
        idle();
        assertFalse(activity.MultiMediaIsRoomEntered());
    }

    @Test
    public void micAsksForRecordAudioThenFollowsTheState() {
        activity.MultiMediaEnableMic(true);
        idle();
        // Without RECORD_AUDIO the call asks for it with request code 31001 and leaves the mic
        // off, so the state stays 0; once granted, 1 means capture and send are both on.
        assertEquals(31001, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(0, activity.MultiMediaGetMicState());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.MultiMediaEnableMic(true);
        idle();
        assertEquals(1, activity.MultiMediaGetMicState());
    }

    @Test
    public void engineEventsReachUnityInTheirMessages() {
        // Calling the delegate directly skips the engine's queue, so no idle is needed; user lists
        // are expected joined by commas.
        PttMultiMedia.getInstance().getITMGDelegate().OnEvent(ITMGContext.EventType.USER_EXIT,
                new Intent().putExtra("user_list", new String[]{"a", "b"}));
        assertEquals("a,b", last("UserRoomExit_cb"));
        PttMultiMedia.getInstance().getITMGDelegate().OnEvent(ITMGContext.EventType.ROOM_DISCONNECT, new Intent());
        assertEquals("", last("Disconnect_cb"));
    }

    @Test
    public void recordingIsUploadedAndPlayed() {
        final List<Integer> codes = new ArrayList<>();
        final List<Intent> events = new ArrayList<>();
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaListener(new LTMultiMediaCallback() {
            public void LTBaseMultiMediaSuccess(int code, Intent intent) {
                codes.add(code);
                events.add(intent);
            }

            public void LTBaseMultiMediaFail(int code, String errMsg) {
                // Failures are stored negated so they share one list with success codes; the
                // unknown id later shows as -3, which is -ERR_FILE.
                codes.add(-code);
            }
        });
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ZenmeLin_MultiMedia voice = ZenmeLin_MultiMedia.getInstance();
        voice.StartRecording();
        // Advancing the looper clock 1500 ms makes the recording 1500 ms long: the engine writes
        // 1500 × 16 = 24000 bytes, and the duration read back is 24000 / 16 = 1500.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        voice.StopRecording();
        idle();
        // Stopping records and then uploads, so the second event is the one carrying the file id.
        assertEquals(List.of(LTMultiMediaCallback.CODE_PTT_RECORDED, LTMultiMediaCallback.CODE_PTT_UPLOADED), codes);
        String fileId = events.get(1).getStringExtra("file_id");
        assertEquals(1500, voice.LTVoiceGetVoiceFileDuration(fileId));

        voice.PlayRecordedFile(fileId);
        voice.LTVoiceSpeechToText(fileId);
        voice.PlayRecordedFile("no-such-id");
        idle();
        assertEquals(List.of(LTMultiMediaCallback.CODE_PTT_PLAYED, LTMultiMediaCallback.CODE_PTT_TEXT, -ITMGContext.ERR_FILE), codes.subList(2, 5));
    }

    @Test
    public void spatializerModelIsCopiedOnce() throws Exception {
        activity.MultiMediaEnterRoom("room1", 1);
        ZenmeLin_MultiMedia voice = ZenmeLin_MultiMedia.getInstance();
        voice.LTBaseMultiMediaInitSpatializer();
        idle();
        File model = new File(activity.getExternalCacheDir(), "GME_2.8_3d_model.dat");
        assertEquals(256, model.length());
        // Zeroing the copied model and initialising again shows the second init leaves an existing
        // file alone; enabling succeeds only because init found the file.
        Files.write(model.toPath(), new byte[256]);
        voice.LTBaseMultiMediaInitSpatializer();
        voice.LTBaseMultiMediaEnableSpatializer(true, false);
        idle();
        assertArrayEquals(new byte[256], Files.readAllBytes(model.toPath()));
        assertTrue(voice.LTBaseMultiMediaIsEnableSpatializer());
    }

    @Test
    public void openIdSetBeforeInitIsTheOneInitUses() {
        // The open id set before login replaces playerid 456; the finally block clears it because
        // the singleton outlives the test.
        ZenmeLin_MultiMedia.getInstance().LTBaseMultiMediaSetOpenId("789");
        try {
            activity.PlatformRoleInfo("{\"sendtype\":\"1\",\"playerid\":\"456\"}");
            idle();
            assertEquals("789", activity.MultiMediaGetOpenId());
        } finally {
            ZenmeLin_MultiMedia.getInstance().LTBaseMultiMediaSetOpenId("");
        }
    }

    @Test
    public void openIdAndHashRules() {
        assertEquals(65, ZenmeLin_MultiMedia.DEKHash("a"));
        assertEquals("10123", ZenmeLin_MultiMedia.OpenIdUnifiedProcessing(0, "123"));
        assertEquals("123", ZenmeLin_MultiMedia.OpenIdUnifiedProcessing(1, "10123"));
        // Non-numeric ids and modes other than 0 and 1 both give an empty string.
        assertEquals("", ZenmeLin_MultiMedia.OpenIdUnifiedProcessing(0, "abc"));
        assertEquals("", ZenmeLin_MultiMedia.OpenIdUnifiedProcessing(2, "123"));
        // Leading zeros still count as numeric; empty and null do not.
        assertTrue(ZenmeLin_MultiMedia.OpenIdIsNumber("007"));
        assertFalse(ZenmeLin_MultiMedia.OpenIdIsNumber("a7"));
        assertFalse(ZenmeLin_MultiMedia.OpenIdIsNumber(""));
        assertFalse(ZenmeLin_MultiMedia.OpenIdIsNumber(null));
    }
}
