/*
 * Connects a voice chat engine reached through ITMGContext to the LTMultiMediaChannelsInterface
 * contract, and getInstance hands out one shared instance. Init reads the app id and key from
 * manifest meta-data. It then runs initMultiMedia, which picks the engine open id, starts the
 * engine with its poll helper and delegate, and applies a push-to-talk auth buffer. Recording
 * calls go to PttMultiMedia and room calls go to RoomMultiMedia; most are posted to the UI thread
 * of the activity held by LTBaseDataCollector, while getters answer on the caller's thread.
 * All-digit open ids are shifted by 10000 on the way into the engine and shifted back on the way
 * out, as the static openIdIsNumber flag decides. Microphone use is gated by CheckPermission;
 * GetPermission asks the system the first time and points to app settings after that.
 */
package com.zenmelin.android.channels.multimedia;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.bh.sdk.Interface.LTBaseSDK;
import com.gme.TMG.ITMGContext;
import com.gme.av.sig.AuthBuffer;
import com.zenmelin.android.channels.multimedia.util.SDKPermissionTools;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaCallback;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaChannelsInterface;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.base.view.LTTip;
import com.zenmelin.sdk.utils.Log.Logs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Setup lives in static fields, so values written by initDataInfo and initMultiMedia are read
 * later by the open id getters, the room manager methods and UnInit, whichever call path reaches
 * them.
 */
public class ZenmeLin_MultiMedia extends LTMultiMediaChannelsInterface {

    public static String TAG = "LTBaseMultiMedia";

    private static ZenmeLin_MultiMedia instance = null;

    /**
     * Set true during engine setup in initMultiMedia and back to false by UnInit, which only calls
     * Uninit while it is true.
     */
    private static boolean isInit = false;

    /**
     * Raw id from the game, stored without any shift; initMultiMedia reads it but never writes it.
     */
    static String mediaGameOpenid = "";

    /**
     * The id the engine was initialised with: the chosen source id, plus 10000 when that id is all
     * digits. Both open id getters and the auth buffer read it.
     */
    static String mediaOpenid = "";

    /**
     * Filled from the "LTVoiceGmeAppId" meta-data with its first seven characters dropped. When
     * non-empty, it is parsed as an int for the auth buffer, so what remains must be digits that
     * fit an int.
     */
    public static String sdkAppId = "";

    /**
     * Key from the "LTVoiceGmeAppKey" meta-data; it is used only as the last argument to
     * genAuthBuffer.
     */
    static String key = "";

    /**
     * Asset name that copyFileIfNeed copies into the external cache dir, so InitSpatializer
     * receives a real file path instead of an asset.
     */
    private static String resource_fileName = "GME_2.8_3d_model.dat";
    //游戏后台传入的值是否是纯数字类型
    public static boolean openIdIsNumber;

    /**
     * Holds the settings dialog shown by GetPermission; each call past the first replaces it with
     * a new tip.
     */
    private LTTip mLTMultiTip;

    /**
     * Lazy creation on the first call; every later call returns that same object.
     */
    public static ZenmeLin_MultiMedia getInstance() {
        if (instance == null) {
            instance = new ZenmeLin_MultiMedia();
        }
        return instance;
    }

    /**
     * Counts GetPermission calls. Only the first call asks the system for RECORD_AUDIO, every
     * later call shows the settings dialog, and nothing in this class resets the count.
     */
    int permission = 0;

    int roomType = 1;

    @Override
    public void LTBaseMultiMediaSetOpenId(String string) {
        Logs.d(TAG, "语音SDK设置openid");
        // Read by the next initMultiMedia, which takes it instead of the role's player id.
        mediaGameOpenid = string;
    }

    @Override
    public void MultiMediaInit(Activity activity, String openid) {

    }

    @Override
    public void Init(final Activity activity) {
        Logs.d(TAG, "开始初始化语音SDK");
        // Both steps run in one UI-thread task and in this order, because initMultiMedia reads the
        // sdkAppId and key that initDataInfo has just set.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initDataInfo(activity);
                initMultiMedia(activity);
            }
        });
    }

    /**
     * Reads only the two voice keys from this package's manifest meta-data; it never touches the
     * engine.
     */
    public void initDataInfo(Activity activity) {

        ApplicationInfo appInfo = null;
        // A lookup failure is only logged; appInfo stays null and the early return below handles
        // it.
        try {
            appInfo = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without meta-data the app id and key keep their previous values.
        if (appInfo == null || appInfo.metaData == null) {
            return;
        }
        // If the key is absent, getString gives null and the substring call throws, outside the
        // try above.
        sdkAppId = appInfo.metaData.getString("LTVoiceGmeAppId");
        // Keeps everything from index 7 on; for example, a 12-character value leaves its last five
        // characters.
        sdkAppId = sdkAppId.substring(7);

        key = appInfo.metaData.getString("LTVoiceGmeAppKey");

        Logs.d(TAG, "sdkAppId=" + sdkAppId);

    }


    public void initMultiMedia(Activity activity) {

        // Shuts down any earlier engine session before the new Init, so repeated Init calls start
        // over with the current open id. It uses the collector's activity, not the parameter.
        ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).Uninit();

        try {
            // Chooses the source id: the game's id when one was set, otherwise the player id from
            // LTBaseDataCollector's role info.
            if (LTSDKUtils.isEmpty(mediaGameOpenid)) {
                // An all-digit id is stored shifted; for example, player id "12345" becomes
                // mediaOpenid "22345". An id with any other character is stored as is.
                openIdIsNumber = OpenIdIsNumber(LTBaseDataCollector.getInstance().getRoleInfo().getPlayerid());
                if (openIdIsNumber) {
                    mediaOpenid = OpenIdUnifiedProcessing(0, LTBaseDataCollector.getInstance().getRoleInfo().getPlayerid());
                } else {
                    mediaOpenid = LTBaseDataCollector.getInstance().getRoleInfo().getPlayerid();
                }
            } else {
                openIdIsNumber = OpenIdIsNumber(mediaGameOpenid);
                if (openIdIsNumber) {
                    mediaOpenid = OpenIdUnifiedProcessing(0, mediaGameOpenid);
                } else {
                    mediaOpenid = mediaGameOpenid;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logs.d(TAG, "openIdIsNumber=" + openIdIsNumber);
        Logs.d(TAG, "mediaOpenid=" + mediaOpenid);

        ITMGContext.GetInstance(activity).SetAdvanceParams("StringOpenID", "1");

        // Init takes whatever mediaOpenid holds, including an empty string when no id was ever
        // resolved.
        ITMGContext.GetInstance(activity).Init(sdkAppId,
                mediaOpenid);

        // The poll helper is created right after Init; onPause and onResume later pause and resume
        // this same helper.
        EnginePollHelper.createEnginePollHelper();
        // Engine events go to the delegate owned by PttMultiMedia, the same object that
        // MultiMediaListener hands the game's listener to.
        ITMGContext.GetInstance(activity).SetTMGDelegate(PttMultiMedia.getInstance().getITMGDelegate());
        ITMGContext.GetInstance(activity).SetLogLevel(2, 2);
        // Set before the auth step, so UnInit will still shut the engine down if parsing sdkAppId
        // below throws.
        isInit = true;
        // With an empty app id, push-to-talk gets no auth buffer. Otherwise sdkAppId must parse as
        // an int, or this method throws here.
        if (!sdkAppId.isEmpty()) {
            byte[] authBytes = AuthBuffer.getInstance().genAuthBuffer(Integer.parseInt(sdkAppId), "0",
                    mediaOpenid, key);
            ITMGContext.GetInstance(activity).GetPTT().ApplyPTTAuthbuffer(authBytes);
        }

        // Logged only; the permission state is not stored.
        Logs.d(TAG, "permission=" + CheckPermission());

        // Each call reports one init event through LTBaseSDK with these fixed fields.
        HashMap<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("actId", "channels_init");
        dataMap.put("actName", "插件初始化");
        dataMap.put("actType", "init");
        dataMap.put("actTypeName", "初始化");
        dataMap.put("detail", "ltversion: 50026.007  GME:2.9.3");
        LTBaseSDK.getInstance(LTBaseDataCollector.getInstance().getmActivity()).LTBaseSDKSendGameInfoLog("2990", "sdk-custom-debug", dataMap);
    }


    /**
     * Returns the enum position of the engine's mic permission state. Callers in this class go
     * ahead on 0, call GetPermission on 2 and show a toast on 1.
     */
    public int CheckPermission() {
        return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).CheckMicPermission().ordinal();
    }

    /**
     * Asks the engine directly on the caller's thread; no init check is made first.
     */
    public String GetSDKVersion() {
        return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetSDKVersion();
    }

    @Override
    public void Destroyed() {

    }

    @Override
    public void MultiMediaListener(final LTMultiMediaCallback listener) {
        Logs.d(TAG, "MultiMediaListener==" + listener);
        // Posted to the UI thread, so the listener is in place on PttMultiMedia only after this
        // task runs.
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PttMultiMedia.getInstance().setListener(listener);
            }
        });
    }

    /**
     * Packs DEKHash into the upper 32 bits and ORs FNVHash1 over it. FNVHash1 returns a full long,
     * so its high bits can overlap the DEK part. The value is then mixed with itself shifted right
     * by 31 and written out in decimal.
     */
    public static String Hashlong(String key) {
        long num = (DEKHash(key) << 32) | FNVHash1(key.getBytes());
        long mask = (num >> 31);
        return String.valueOf((num ^ mask) - mask);
    }

    /**
     * Seeds with the string length and folds in each char with a shift-and-xor. The final mask
     * keeps 31 bits, so the result is never negative. For "a": start at 1, (1<<5)^(1>>27)=32, then
     * 32^97=65.
     */
    public static long DEKHash(String str) {
        long hash = str.length();
        for (int i = 0; i < str.length(); ++i) {
            hash = ((hash << 5) ^ (hash >> 27)) ^ str.charAt(i);
        }
        return hash & 0x7fffffff;
    }

    /**
     * Works in 64-bit arithmetic, so products are not cut to 32 bits. Bytes are signed, so any
     * byte at or above 0x80 is xored in as a negative value. The shift steps after the loop spread
     * bits across the result.
     */
    public static long FNVHash1(byte[] bytes) {
        long hash = 0x811c9dc5L;
        for (byte b : bytes) {
            hash = (hash ^ b) * 0x01000193;
        }
        hash += hash << 13;
        hash ^= hash >> 7;
        hash += hash << 3;
        hash ^= hash >> 17;
        hash += hash << 5;
        return hash;
    }

    public void GetPermission() {
        // The count goes up before the test, so the first call sees 1 and takes the request
        // branch.
        permission++;
        if (permission < 2) {
            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
            Logs.d(TAG, "开始申请权限 mActivity :" + LTBaseDataCollector.getInstance().getmActivity());
            // Both callbacks only log; neither starts recording, so the caller must try again
            // after permission is granted.
            SDKPermissionTools.getInstance().LTBaseSDKCheckPermissions(LTBaseDataCollector.getInstance().getmActivity(), permissions, new SDKPermissionTools.IPermissionsResult() {
                @Override
                public void passPermissions() {
                    Logs.d(TAG, "已获取权限");
                }

                @Override
                public void forbitPermissions() {
                    Logs.d(TAG, "未获取权限");
                }
            });
        } else {
            // Kept final for the click listener, which opens this app's details page in system
            // settings.
            final String packName = LTBaseDataCollector.getInstance().getmActivity().getPackageName();
            mLTMultiTip = new LTTip(LTBaseDataCollector.getInstance().getmActivity(), false, "设置", "取消",
                    "已禁用麦克风权限,请手动授予",
                    new LTTip.OnTipClickListener() {
                        @Override
                        public void onClickConfirm() {
                            Uri packageURI = Uri.parse("package:" + packName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            LTBaseDataCollector.getInstance().getmActivity().startActivity(intent);
                        }

                        @Override
                        public void onClickCancel() {
                        }
                    });
            mLTMultiTip.show();
        }
    }


    //ptt
    @Override
    public void StartRecording() {
        Logs.d(TAG, "StartRecording......CheckPermission=" + CheckPermission());
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //6.0以下
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    PttMultiMedia.getInstance().StartRecording(LTBaseDataCollector.getInstance().getmActivity());
                } else if (CheckPermission() == 2) {
                    GetPermission();
                } else if (CheckPermission() == 0) {
                    PttMultiMedia.getInstance().StartRecording(LTBaseDataCollector.getInstance().getmActivity());
                } else if (CheckPermission() == 1) {
                    Toast.makeText(LTBaseDataCollector.getInstance().getmActivity(), "请打开麦克风权限", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void StartRecordingWithStreamingRecognition() {
        Logs.d(TAG, "StartRecordingWithStreamingRecognition......CheckPermission=" + CheckPermission());
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //6.0以下
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    PttMultiMedia.getInstance().StartRecordingWithStreamingRecognition(LTBaseDataCollector.getInstance().getmActivity());
                } else if (CheckPermission() == 2) {
                    GetPermission();
                } else if (CheckPermission() == 0) {
                    PttMultiMedia.getInstance().StartRecordingWithStreamingRecognition(LTBaseDataCollector.getInstance().getmActivity());
                } else if (CheckPermission() == 1) {
                    Toast.makeText(LTBaseDataCollector.getInstance().getmActivity(), "请打开麦克风权限", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void StopRecording() {
        Logs.d(TAG, "StopRecording......");
        // There is no permission check here; stop, pause, resume and cancel are posted straight to
        // PttMultiMedia.
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PttMultiMedia.getInstance().StopRecording(LTBaseDataCollector.getInstance().getmActivity());
            }
        });
    }

    @Override
    public void StopPlayFile() {
        Logs.d(TAG, "StopPlayFile......");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PttMultiMedia.getInstance().StopPlayFile(LTBaseDataCollector.getInstance().getmActivity());
            }
        });
    }

    @Override
    public void PauseRecording() {
        Logs.d(TAG, "PauseRecording......");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PttMultiMedia.getInstance().PauseRecording(LTBaseDataCollector.getInstance().getmActivity());
            }
        });
    }

    @Override
    public void ResumeRecording() {
        Logs.d(TAG, "ResumeRecording......");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PttMultiMedia.getInstance().ResumeRecording(LTBaseDataCollector.getInstance().getmActivity());
            }
        });
    }

    @Override
    public void CancelRecording() {
        Logs.d(TAG, "CancelRecording......");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PttMultiMedia.getInstance().CancelRecording(LTBaseDataCollector.getInstance().getmActivity());
            }
        });
    }

    @Override
    public int PttGetMicLevel() {
        Logs.d(TAG, "PttGetMicLevel......");
        // Read on the caller's thread and returned at once, unlike the setters, which are posted
        // to the UI thread.
        return PttMultiMedia.getInstance().GetMicLevel(LTBaseDataCollector.getInstance().getmActivity());
    }

    @Override
    public void PttSetMicVolume(final int volume) {
        Logs.d(TAG, "PttSetMicVolume......volume=" + volume);
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The volume is passed through unchanged; any range check belongs to
                // PttMultiMedia.
                PttMultiMedia.getInstance().SetMicVolume(LTBaseDataCollector.getInstance().getmActivity(), volume);
            }
        });
    }

    @Override
    public int PttGetMicVolume() {
        Logs.d(TAG, "PttGetMicVolume......");
        return PttMultiMedia.getInstance().GetMicVolume(LTBaseDataCollector.getInstance().getmActivity());
    }

    @Override
    public int PttGetSpeakerLevel() {
        Logs.d(TAG, "PttGetSpeakerLevel......");
        return PttMultiMedia.getInstance().GetSpeakerLevel(LTBaseDataCollector.getInstance().getmActivity());
    }

    @Override
    public void PttSetSpeakerVolume(final int volume) {
        Logs.d(TAG, "PttSetSpeakerVolume......volume=" + volume);
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PttMultiMedia.getInstance().SetSpeakerVolume(LTBaseDataCollector.getInstance().getmActivity(), volume);
            }
        });
    }

    @Override
    public int PttGetSpeakerVolume() {
        Logs.d(TAG, "PttGetSpeakerVolume......");
        return PttMultiMedia.getInstance().GetSpeakerVolume(LTBaseDataCollector.getInstance().getmActivity());
    }

    @Override
    public void PlayRecordedFile(final String fileId) {
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // fileId is handed over unchanged; no open id shift applies to file ids.
                PttMultiMedia.getInstance().PlayRecordedFile(LTBaseDataCollector.getInstance().getmActivity(), fileId);
            }
        });
    }

    @Override
    public void PlayRecordedFileVoice(final String fileId, final int voiceType) {
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PttMultiMedia.getInstance().PlayRecordedFileVoice(LTBaseDataCollector.getInstance().getmActivity(), fileId, voiceType);
            }
        });
    }

    @Override
    public void SetMaxMessageLength(final int length) {
        Logs.d(TAG, "SetMaxMessageLength+++++" + length);
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Goes straight to the engine's PTT object rather than through PttMultiMedia.
                ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetPTT().SetMaxMessageLength(length);
            }
        });
    }

    @Override
    public void UnInit() {
        Logs.d(TAG, "UnInit+++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Guards against a second Uninit call. initMultiMedia still calls Uninit on its
                // own, whatever this flag says.
                if (isInit) {
                    ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).Uninit();
                    isInit = false;
                } else {
                    Logs.d(TAG, "MultiMedia not init...");
                }
            }
        });
    }

    @Override
    public int LTVoiceGetVoiceFileDuration(String mFileId) {
        Logs.d(TAG, "LTVoiceGetVoiceFileDuration+++++");
        // Runs on the caller's thread and returns PttMultiMedia's value directly.
        return PttMultiMedia.getInstance().GetVoiceFileDuration(LTBaseDataCollector.getInstance().getmActivity(), mFileId);
    }

    @Override
    public void LTVoiceSpeechToText(final String fileID) {
        Logs.d(TAG, "LTVoiceSpeechToText+++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PttMultiMedia.getInstance().SpeechToText(LTBaseDataCollector.getInstance().getmActivity(), fileID);
            }
        });

    }

    @Override
    public void LTVoiceSpeechToText(final String fileID, final String speech, final String translate) {
        Logs.d(TAG, "LTVoiceSpeechToText  翻译功能 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // speech and translate pass through untouched to the two-language form of
                // SpeechToText.
                PttMultiMedia.getInstance().SpeechToText(LTBaseDataCollector.getInstance().getmActivity(), fileID, speech, translate);
            }
        });

    }


    //room
    @Override
    public void LTBaseMultiMediaEnterRoom(final String roomID, final int micState) {
        Logs.d(TAG, "LTBaseMultiMediaEnterRoom 进入房间 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The room id and mic state pass through unchanged; this form leaves the auth
                // buffer to RoomMultiMedia.
                RoomMultiMedia.getInstance().EnterRoom(roomID, micState);
            }
        });
    }

    @Override
    public void LTBaseMultiMediaEnterRoom(final String roomID, final int micState, final byte[] authBuffer) {
        Logs.d(TAG, "LTBaseMultiMediaEnterRoom 进入房间 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This form forwards a buffer supplied by the caller, not the push-to-talk buffer
                // built in initMultiMedia.
                RoomMultiMedia.getInstance().EnterRoom(roomID, micState, authBuffer);
            }
        });
    }

    @Override
    public void LTBaseMultiMediaSwitchRoom(final String roomID) {
        Logs.d(TAG, "LTBaseMultiMediaEnterRoom 切换房间 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().SwitchRoom(roomID);
            }
        });
    }

    @Override
    public void LTBaseMultiMediaSwitchRoom(final String strRoom, final byte[] authBuffer) {
        Logs.d(TAG, "LTBaseMultiMediaEnterRoom 切换房间 +++++authBuffer");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().SwitchRoom(strRoom, authBuffer);
            }
        });
    }

    @Override
    public void LTBaseMultiMediaExitRoom() {
        Logs.d(TAG, "LTBaseMultiMediaExitRoom 退出房间 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().ExitRoom();
            }
        });
    }

    @Override
    public boolean LTBaseMultiMediaIsRoomEntered() {
        Logs.d(TAG, "LTBaseMultiMediaIsRoomEntered 判断是否进入房间 +++++");
        return RoomMultiMedia.getInstance().IsRoomEntered();
    }

    @Override
    public String LTBaseMultiMediaGetOpenId() {
        Logs.d(TAG, "LTBaseMultiMediaGetOpenId 获取openid +++++");
        // Placeholder returned whenever no engine id is set.
        String strOpenId = "openId is null";
        if (openIdIsNumber) {
            if (TextUtils.isEmpty(mediaOpenid)) {
                return strOpenId;
            }
            // Undoes the +10000 shift, so "22345" goes back to "12345" and the game sees its own
            // id. A failed parse gives an empty string.
            strOpenId = OpenIdUnifiedProcessing(1, mediaOpenid);
        } else {
            if (TextUtils.isEmpty(mediaOpenid)) {
                return strOpenId;
            }
            strOpenId = mediaOpenid;
        }
        return strOpenId;
    }

    @Override
    public String LTBaseMultiMediaGetGMEOpenId() {
        Logs.d(TAG, "LTBaseMultiMediaGetOpenId 获取openid +++++");
        // Returns the shifted engine form with no reverse shift; for example, "22345" stays
        // "22345".
        if (TextUtils.isEmpty(mediaOpenid)) {
            return "openId is null";
        }
        return mediaOpenid;
    }

    @Override
    public int LTBaseMultiMediaGetRoomType() {
        Logs.d(TAG, "LTBaseMultiMediaGetRoomType 房间音频类型 +++++");
        return RoomMultiMedia.getInstance().GetRoomType();
    }

    @Override
    public void LTBaseMultiMediaChangeRoomType(final int roomType) {
        Logs.d(TAG, "LTBaseMultiMediaChangeRoomType 修改用户房间音频类型 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().ChangeRoomType(roomType);
            }
        });
    }

    @Override
    public int LTBaseMultiMediaGetMicState() {
        Logs.d(TAG, "LTBaseMultiMediaGetMicState 获取麦克风状态 +++++");
        return RoomMultiMedia.getInstance().GetMicState();
    }

    @Override
    public void LTBaseMultiMediaEnableMic(final boolean enabled) {
        Logs.d(TAG, "LTBaseMultiMediaEnableMic 开启关闭麦克风 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //6.0以下
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    RoomMultiMedia.getInstance().EnableMic(enabled);
                } else if (CheckPermission() == 2) {
                    GetPermission();
                } else if (CheckPermission() == 0) {
                    RoomMultiMedia.getInstance().EnableMic(enabled);
                } else if (CheckPermission() == 1) {
                    Toast.makeText(LTBaseDataCollector.getInstance().getmActivity(), "请打开麦克风权限", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public boolean LTBaseMultiMediaGetAudioCaptureDeviceState() {
        Logs.d(TAG, "LTBaseMultiMediaGetAudioCaptureDeviceState 采集设备状态获取 +++++");
        return RoomMultiMedia.getInstance().GetAudioCaptureDeviceState();
    }

    @Override
    public void LTBaseMultiMediaEnableAudioCaptureDevice(final boolean enabled) {
        Logs.d(TAG, "LTBaseMultiMediaEnableAudioCaptureDevice 开启关闭采集设备 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().EnableAudioCaptureDevice(enabled);
            }
        });
    }

    @Override
    public boolean LTBaseMultiMediaGetAudioSendEnabledState() {
        Logs.d(TAG, "LTBaseMultiMediaGetAudioSendEnabledState 音频上行状态获取 +++++");
        return RoomMultiMedia.getInstance().GetAudioSendEnabledState();
    }

    @Override
    public void LTBaseMultiMediaEnableAudioSend(final boolean enabled) {
        Logs.d(TAG, "LTBaseMultiMediaEnableAudioSend 打开关闭音频上行 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().EnableAudioSend(enabled);
            }
        });
    }

    @Override
    public int LTBaseMultiMediaGetMicLevel() {
        Logs.d(TAG, "LTBaseMultiMediaGetMicLevel 获取麦克风实时音量 +++++");

        return RoomMultiMedia.getInstance().GetMicLevel();
    }

    @Override
    public int LTBaseMultiMediaGetSendStreamLevel() {
        Logs.d(TAG, "LTBaseMultiMediaGetSendStreamLevel 获取音频上行实时音量 +++++");
        return RoomMultiMedia.getInstance().GetSendStreamLevel();
    }

    @Override
    public void LTBaseMultiMediaSetMicVolume(final int volume) {
        Logs.d(TAG, "LTBaseMultiMediaSetMicVolume 设置麦克风的音量 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().SetMicVolume(volume);
            }
        });
    }

    @Override
    public int LTBaseMultiMediaGetMicVolume() {
        Logs.d(TAG, "LTBaseMultiMediaGetMicVolume 获取麦克风的音量 +++++");
        return RoomMultiMedia.getInstance().GetMicVolume();
    }

    @Override
    public void LTBaseMultiMediaEnableSpeaker(final boolean enabled) {
        Logs.d(TAG, "LTBaseMultiMediaEnableSpeaker 开启关闭扬声器 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().EnableSpeaker(enabled);
            }
        });
    }

    @Override
    public int LTBaseMultiMediaGetSpeakerState() {
        Logs.d(TAG, "LTBaseMultiMediaGetSpeakerState 扬声器状态获取 +++++");
        return RoomMultiMedia.getInstance().GetSpeakerState();
    }

    @Override
    public void LTBaseMultiMediaEnableAudioPlayDevice(final boolean enabled) {
        Logs.d(TAG, "LTBaseMultiMediaEnableAudioPlayDevice 开启关闭播放设备 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().EnableAudioPlayDevice(enabled);
            }
        });
    }

    @Override
    public boolean LTBaseMultiMediaGetAudioPlayDeviceState() {
        Logs.d(TAG, "LTBaseMultiMediaGetAudioPlayDeviceState 播放设备状态获取 +++++");
        return RoomMultiMedia.getInstance().GetAudioPlayDeviceState();
    }


    @Override
    public void LTBaseMultiMediaEnableAudioRecv(final boolean isEnabled) {
        Logs.d(TAG, "LTBaseMultiMediaEnableAudioRecv 打开关闭音频下行 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().EnableAudioRecv(isEnabled);
            }
        });
    }

    @Override
    public boolean LTBaseMultiMediaGetAudioRecvState() {
        Logs.d(TAG, "LTBaseMultiMediaGetAudioRecvState 音频下行状态获取 +++++");
        return RoomMultiMedia.getInstance().GetAudioRecvState();
    }

    @Override
    public int LTBaseMultiMediaGetSpeakerLevel() {
        Logs.d(TAG, "LTBaseMultiMediaGetSpeakerLevel 获取扬声器实时音量 +++++");
        return RoomMultiMedia.getInstance().GetSpeakerLevel();
    }

    @Override
    public int LTBaseMultiMediaGetRecvStreamLevel(String openId) {
        Logs.d(TAG, "LTBaseMultiMediaGetRecvStreamLevel 获取房间内其他成员下行实时音量 +++++ openId=" + openId);
        // The flag reflects the local player's id, so while it is true every id passed here is
        // shifted. A passed id that is not all digits becomes "" through OpenIdUnifiedProcessing.
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().GetRecvStreamLevel(OpenIdUnifiedProcessing(0, openId));
        } else {
            return RoomMultiMedia.getInstance().GetRecvStreamLevel(openId);
        }
    }

    @Override
    public void LTBaseMultiMediaSetSpeakerVolume(final int volume) {
        Logs.d(TAG, "LTBaseMultiMediaSetSpeakerVolume 设置扬声器的音量 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().SetSpeakerVolume(volume);
            }
        });
    }

    @Override
    public int LTBaseMultiMediaGetSpeakerVolume() {
        Logs.d(TAG, "LTBaseMultiMediaGetSpeakerVolume 获取扬声器的音量 +++++");
        return RoomMultiMedia.getInstance().GetSpeakerVolume();
    }

    @Override
    public void LTBaseMultiMediaEnableLoopBack(final boolean enabled) {
        Logs.d(TAG, "LTBaseMultiMediaEnableLoopBack 启动耳返 +++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().EnableLoopBack(enabled);
            }
        });
    }

    @Override
    public void LTBaseMultiMediaSetRangeAudioTeamID(final int teamId) {
        Logs.d(TAG, "LTBaseMultiMediaSetRangeAudioTeamID teamId=" + teamId);
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().SetRangeAudioTeamID(teamId);
            }
        });
    }

    @Override
    public void LTBaseMultiMediaSetRangeAudioMode(final int mode) {
        Logs.d(TAG, "LTBaseMultiMediaSetRangeAudioMode rangeAudioMode=" + mode);
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().SetRangeAudioMode(mode);
            }
        });
    }

    @Override
    public void LTBaseMultiMediaUpdateAudioRecvRange(final int range) {
        Logs.d(TAG, "LTBaseMultiMediaUpdateAudioRecvRange range=" + range);
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().UpdateAudioRecvRange(range);
            }
        });
    }

    @Override
    public void LTBaseMultiMediaUpdateSelfPosition(final int[] position, final float[] axisForward, final float[] axisRight, final float[] axisUp) {
        Logs.d(TAG, "LTBaseMultiMediaUpdateSelfPosition...");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The four arrays are forwarded as given; their lengths are not checked here.
                RoomMultiMedia.getInstance().UpdateSelfPosition(position, axisForward, axisRight, axisUp);
            }
        });
    }

    @Override
    public void LTBaseMultiMediaInitSpatializer() {
        Logs.d(TAG, "LTBaseMultiMediaInitSpatializer...");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Copies the model asset to the cache dir when the sizes differ, then passes that
                // path to InitSpatializer even if the copy failed.
                String strFilePath = getModelFilePath(LTBaseDataCollector.getInstance().getmActivity(), resource_fileName);
                RoomMultiMedia.getInstance().InitSpatializer(strFilePath);
            }
        });
    }

    @Override
    public void LTBaseMultiMediaEnableSpatializer(final boolean enable, final boolean receiveMine) {
        Logs.d(TAG, "LTBaseMultiMediaEnableSpatializer...");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoomMultiMedia.getInstance().EnableSpatializer(enable, receiveMine);
            }
        });
    }

    @Override
    public boolean LTBaseMultiMediaIsEnableSpatializer() {
        Logs.d(TAG, "LTBaseMultiMediaIsEnableSpatializer...");
        return RoomMultiMedia.getInstance().IsEnableSpatializer();
    }

    @Override
    public int LTBaseMultiMediaSetServerAudioRoute(final int type, final ArrayList<String> sendList, final int recvType, final ArrayList<String> recvList) {
        Logs.d(TAG, "LTBaseMultiMediaSetServerAudioRoute...");
        // Runs on the caller's thread and returns RoomMultiMedia's result code. The id lists are
        // passed through without any open id shift.
        return RoomMultiMedia.getInstance().SetServerAudioRoute(type, sendList, recvType, recvList);
    }

    @Override
    public int LTBaseMultiMediaGetServerAudioRoute(final int type, final ArrayList<String> sendList) {
        Logs.d(TAG, "LTBaseMultiMediaSetServerAudioRoute...");
        return RoomMultiMedia.getInstance().GetSendAudioRoute(type, sendList);
    }

    @Override
    public int LTBaseMultiMediaSetRecvMixStreamCount(int count) {
        Logs.d(TAG, "LTBaseMultiMediaSetRecvMixStreamCount...");
        return RoomMultiMedia.getInstance().SetRecvMixStreamCount(count);
    }

    @Override
    public int LTBaseMultiMediaRoomManagerEnableMic(boolean enabled, String strOpenId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerEnableMic...isEnabled=" + enabled + "#openId=" + strOpenId);
        if (openIdIsNumber) {
            // Same shift rule as GetRecvStreamLevel; for example, "12345" reaches the engine as
            // "22345".
            return RoomMultiMedia.getInstance().RoomManagerEnableMic(enabled, OpenIdUnifiedProcessing(0, strOpenId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerEnableMic(enabled, strOpenId);
        }
    }

    @Override
    public int LTBaseMultiMediaRoomManagerEnableAudioSend(boolean enabled, String strOpenId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerEnableAudioSend...isEnabled=" + enabled + "#openId=" + strOpenId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioSend(enabled, OpenIdUnifiedProcessing(0, strOpenId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioSend(enabled, strOpenId);
        }
    }

    @Override
    public int LTBaseMultiMediaRoomManagerEnableAudioCaptureDevice(boolean enabled, String strOpenId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerEnableAudioCaptureDevice...isEnabled=" + enabled + "#openId=" + strOpenId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioCaptureDevice(enabled, OpenIdUnifiedProcessing(0, strOpenId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioCaptureDevice(enabled, strOpenId);
        }
    }

    @Override
    public int LTBaseMultiMediaRoomManagerEnableSpeaker(boolean enabled, String strOpenId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerEnableSpeaker...isEnabled=" + enabled + "#openId=" + strOpenId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerEnableSpeaker(enabled, OpenIdUnifiedProcessing(0, strOpenId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerEnableSpeaker(enabled, strOpenId);
        }
    }

    @Override
    public int LTBaseMultiMediaRoomManagerEnableAudioRecv(boolean enabled, String strOpenId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerEnableAudioRecv...isEnabled=" + enabled + "#openId=" + strOpenId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioRecv(enabled, OpenIdUnifiedProcessing(0, strOpenId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioRecv(enabled, strOpenId);
        }
    }

    @Override
    public int LTBaseMultiMediaRoomManagerEnableAudioPlayDevice(boolean enabled, String strOpenId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerEnableAudioPlayDevice...isEnabled=" + enabled + "#openId=" + strOpenId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioPlayDevice(enabled, OpenIdUnifiedProcessing(0, strOpenId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioPlayDevice(enabled, strOpenId);
        }
    }

    @Override
    public int LTBaseMultiMediaRoomManagerGetMicState(String strOpenId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerEnableAudioPlayDevice...openId=" + strOpenId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerGetMicState(OpenIdUnifiedProcessing(0, strOpenId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerGetMicState(strOpenId);
        }
    }

    @Override
    public int LTBaseMultiMediaRoomManagerGetSpeakerState(String strOpenId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerGetSpeakerState...openId=" + strOpenId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerGetSpeakerState(OpenIdUnifiedProcessing(0, strOpenId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerGetSpeakerState(strOpenId);
        }
    }

    @Override
    public int LTBaseMultiMediaRoomManagerForbidUserOperation(boolean forbid, String openId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerForbidUserOperation...isEnabled=" + forbid + "#openId=" + openId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerForbidUserOperation(forbid, OpenIdUnifiedProcessing(0, openId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerForbidUserOperation(forbid, openId);
        }
    }

    @Override
    public void onResume() {
        Logs.d(TAG, "LTBaseMultiMedia...onResume+++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GetInstance(null) is only checked for null and then reused. The poll helper
                // resumes before the engine does.
                if (null != ITMGContext.GetInstance(null)) {
                    Logs.d(TAG, "LTBaseMultiMedia...onResume+++++ITMGContext.GetInstance(null) != null");
                    EnginePollHelper.resumeEnginePollHelper();
                    ITMGContext.GetInstance(null).Resume();
                }
            }
        });

    }

    @Override
    public void onPause() {
        Logs.d(TAG, "LTBaseMultiMedia...onPause+++++");
        LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != ITMGContext.GetInstance(null)) {
                    Logs.d(TAG, "LTBaseMultiMedia...onPause+++++ITMGContext.GetInstance(null) != null");
                    // Polling is paused before the engine pauses, the reverse of the order in
                    // onResume.
                    EnginePollHelper.pauseEnginePollHelper();
                    ITMGContext.GetInstance(null).Pause();
                }
            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logs.d(TAG, "语音SDKonRequestPermissionsResult");
        // Only results carrying SDKPermissionTools' request code are forwarded, and they go with
        // the collector's activity.
        if (requestCode == SDKPermissionTools.REQUEST_CODE) {
            Logs.d(TAG, "语音SDK申请权限");
            SDKPermissionTools.getInstance().onRequestPermissionsResult(LTBaseDataCollector.getInstance().getmActivity(), requestCode, permissions, grantResults);
        }
    }

    /**
     * Renames within the same parent directory. A directory gets newName as is, while a file keeps
     * the suffix from the last '.' in the path, e.g. "/a/b/old.dat" with "new" gives
     * "/a/b/new.dat". Returns null when the source is missing, newName is blank after trim, or the
     * rename fails.
     */
    public String changeFileName(String filePath, String newName) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        newName = newName.trim();
        if ("".equals(newName) || newName == null) {
            return null;
        }
        String newFilePath = null;
        // filePath must contain '/', and a file path must also contain '.'. Otherwise substring
        // throws, outside the try below.
        if (file.isDirectory()) {
            newFilePath = filePath.substring(0, filePath.lastIndexOf("/")) + "/" + newName;
        } else {
            newFilePath = filePath.substring(0, filePath.lastIndexOf("/"))
                    + "/" + newName
                    + filePath.substring(filePath.lastIndexOf("."));
        }

        File nf = new File(newFilePath);
        try {
            // renameTo reports failure by returning false, which is mapped to null here just like
            // a thrown exception.
            if (!file.renameTo(nf)) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return newFilePath;
    }

    public boolean fileIsExists(String strFile) {
        try {
            // A null path throws in the File constructor, and the catch maps that to false.
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns the cache path whether or not copyFileIfNeed succeeded; no existence check is made.
     */
    public static String getModelFilePath(Context context,
                                          String filename) {
        copyFileIfNeed(context, filename);
        return context.getExternalCacheDir() + File.separator
                + filename;
    }

    private static void copyFileIfNeed(Context context,
                                       String filename) {// 文件拷贝
        InputStream myInput = null;
        OutputStream myOutput = null;

        try {
            File f = new File(context.getExternalCacheDir(), filename);
            myInput = context.getAssets().open(filename);

            // The asset's available() count is taken as its size and compared with the cached
            // file's length. A missing cached file has length 0, so the asset is copied unless it
            // is empty too.
            int size = myInput.available();// 获取文件的字节数
            long length = f.length();
            if (length == size) {
                return;
            }

            // FileOutputStream truncates any stale cached copy before the new bytes are written.
            myOutput = new FileOutputStream(f);
            byte[] buffer = new byte[1024];
            int count = myInput.read(buffer);

            // Copies in 1 KiB chunks until read returns -1 at the end of the stream.
            while (count > 0) {
                myOutput.write(buffer, 0, count);
                count = myInput.read(buffer);
            }
            myOutput.flush();

        } catch (IOException e) {
            // Copy errors are only logged. A partly written file stays, and its different length
            // triggers a fresh copy on the next call.
            e.printStackTrace();
        } finally {
            // The output is closed before the input, each in its own try, so a failing close does
            // not skip the other.
            if (myOutput != null) {
                try {
                    myOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (myInput != null) {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @param type   0 openid 加上 10000
     *               1 openid 减去 10000
     * @param openId 需要处理的openid
     * @return 处理后的openid，失败时返回空字符串
     */
    public static String OpenIdUnifiedProcessing(int type, String openId) {
        Logs.d(TAG, "OpenIdUnifiedProcessing..openId=" + openId);
        // Type 0 is used on the way into the engine, for init and room manager ids; type 1 is used
        // on the way out, in LTBaseMultiMediaGetOpenId. "12345" with type 0 gives "22345".
        if (type == 0) {
            try {
                return String.valueOf(Long.parseLong(openId) + 10000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 1) {
            try {
                return String.valueOf(Long.parseLong(openId) - 10000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 判断openid是否纯数字
     *
     * @param openId
     * @return true 纯数字
     * false 非纯数字
     */
    public static boolean OpenIdIsNumber(String openId) {
        Logs.d(TAG, "OpenIdIsNumber..openId=" + openId);
        try {
            // matches needs the whole string to be digits, so "" and "12a" give false. A null
            // openId throws inside the try and also yields false.
            return openId.matches("[0-9]+");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
