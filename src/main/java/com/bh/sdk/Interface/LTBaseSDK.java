/*
 * A single shared instance that holds the parsed settings, the channel plug-in and the voice
 * plug-in, and reads the current activity from LTBaseDataCollector instead of keeping its own.
 * getInstance with an activity has to come first, because init, sharing, pages and dialogs all
 * call activity(). LTBaseSDKInit then fills config, multiMedia and channel in that order. Until it
 * succeeds, the config getters return "" and the lifecycle forwarders do nothing. Account, pay and
 * voice calls go straight to the plug-in fields, so they depend on init having loaded them. Web
 * pages are built from the config "host" plus a constant path and opened on the UI thread.
 */
package com.bh.sdk.Interface;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.bh.sdk.LTProduct;
import com.captcha.CaptchaService;
import com.zenmelin.android.channels.Info.LTBase_Channels_Info;
import com.zenmelin.sdk.base.LTBaseConstant;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.LTBaseUnionCallBack;
import com.zenmelin.sdk.base.Listener.LTBaseSDKActivityDetilsListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKListener;
import com.zenmelin.sdk.base.Verification.LTVerificationCallback;
import com.zenmelin.sdk.base.bean.LTChargeInfo;
import com.zenmelin.sdk.base.bean.LTRoleInfo;
import com.zenmelin.sdk.base.channels.LTChannelsBaseInterface;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaCallback;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaChannelsInterface;
import com.zenmelin.sdk.base.share.LTShareCallback;
import com.zenmelin.sdk.base.share.LTShareParams;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.base.view.LTTip;
import com.zenmelin.sdk.base.view.LTWebDialog;
import com.zenmelin.sdk.utils.Log.Logs;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.UUID;

/**
 * The platform SDK. Init reads the settings (assets/ltgame.cfg), loads the channel plug-in that
 * LTBase_Channels_Info names and the voice plug-in by class name, and forwards the game's calls to
 * them; channel results reach the game's listener through LTBaseUnionCallBack.
 */
public class LTBaseSDK {

    /**
     * Loaded by reflection in LTBaseSDKInit, which calls this class's static getInstance method.
     */
    private static final String MultiMedia_Name = "com.zenmelin.android.channels.multimedia.ZenmeLin_MultiMedia";

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static LTBaseSDK instance;

    /**
     * Starts as an empty object, so each optString getter returns "" until init has parsed the
     * settings.
     */
    private JSONObject config = new JSONObject();

    /**
     * Stays null until init loads it; the lifecycle forwarders test this field before calling
     * either plug-in.
     */
    private LTChannelsBaseInterface channel;

    /**
     * Assigned before channel inside the same try block, so it can be set even when loading the
     * channel then fails.
     */
    private LTMultiMediaChannelsInterface multiMedia;

    /**
     * The one SDK; a non-null activity becomes the SDK's newest activity.
     */
    public static LTBaseSDK getInstance(Activity activity) {
        // Lazy creation; later calls return the same object.
        if (instance == null) {
            instance = new LTBaseSDK();
        }
        // A null activity keeps the one stored before, so callers can fetch the SDK without
        // replacing it.
        if (activity != null) {
            LTBaseDataCollector.getInstance().setmActivity(activity);
        }
        return instance;
    }

    /**
     * Read again on every call, so each UI action uses the activity most recently passed to
     * getInstance.
     */
    private Activity activity() {
        return LTBaseDataCollector.getInstance().getmActivity();
    }

    /**
     * Settings or plug-ins that cannot be loaded are reported with CODE_INIT_FAIL; otherwise the
     * channel's own init reports.
     */
    public void LTBaseSDKInit(String gameResVersion, LTBaseSDKListener listener) {
        Logs.f(LTBaseConstant.LTLogTag, "LTBaseSDKInit gameResVersion = " + gameResVersion);
        // The listener is set first, so the InitFail call below can reach the game.
        LTBaseUnionCallBack.setListener(listener);
        LTBase_Channels_Info info = new LTBase_Channels_Info();
        // try-with-resources closes the asset stream; a missing asset throws inside the try and
        // lands in the catch below.
        try (InputStream in = activity().getAssets().open(LTBaseConstant.SDKCFGNAME)) {
            config = new JSONObject(LTSDKUtils.readText(in));
            // The target passed to invoke is null because getInstance is static.
            multiMedia = (LTMultiMediaChannelsInterface) Class.forName(MultiMedia_Name).getMethod("getInstance").invoke(null);
            // The class name is the package name plus "." plus the class name, for example "a.b"
            // and "C" give "a.b.C". newInstance needs a public no-argument constructor.
            channel = (LTChannelsBaseInterface) Class.forName(info.getPackageName() + "." + info.getClassName()).newInstance();
        } catch (Exception e) {
            // Any failure here (a missing asset, bad JSON, a class that is not found, a failed
            // cast) is reported once, and channel.Init is not reached.
            LTBaseUnionCallBack.InitFail("init failed: " + e);
            return;
        }
        // This call sits outside the try, so an exception from the channel's own init propagates
        // to the caller instead of becoming CODE_INIT_FAIL.
        channel.Init();
    }

    /**
     * Raw values from the settings file; a missing key gives "".
     */
    public String getsnId() {
        return config.optString("snid");
    }

    public String getServiceId() {
        return config.optString("serviceId");
    }

    public String getChannelId() {
        return config.optString("channelId");
    }

    public String LTBaseSDKgetServicecode() {
        return config.optString("serviceCode");
    }

    /**
     * Capability questions are answered by the loaded channel plug-in.
     */
    public boolean isSwitchAccountEnable() {
        return channel.isSwitchAccountEnable();
    }

    public boolean isUserCenterEnable() {
        return channel.isUserCenterEnable();
    }

    public boolean isLogoutEnable() {
        return channel.isLogoutEnable();
    }

    /**
     * Account actions go to the channel, which reports results through LTBaseUnionCallBack.
     */
    public void LTBaseSDKShowLoginView() {
        channel.Login();
    }

    public void LTBaseSDKSwitchAccount() {
        channel.SwitchAccount();
    }

    public void LTBaseSDKShowUserCenter() {
        channel.Goto_UserCenter();
    }

    public void LTBaseSDKLogout() {
        channel.logout();
    }

    public void LTBaseSDKExitGame() {
        channel.Exit();
    }

    /**
     * Keeps the role; a login (sendtype 1) starts the voice plug-in for it, a logout (3) stops it.
     */
    public void LTBaseSDKRoleInfo(LTRoleInfo roleInfo) {
        // The role is stored for every sendtype; only login and logout change the voice plug-in.
        LTBaseDataCollector.getInstance().setRoleInfo(roleInfo);
        // The constant is compared as text with the sendtype string, so a null sendtype matches
        // neither branch.
        if (String.valueOf(LTBaseConstant.GAME_ROLE_TYPE_LOGIN).equals(roleInfo.getSendtype())) {
            multiMedia.Init(activity());
        } else if (String.valueOf(LTBaseConstant.GAME_ROLE_TYPE_LOGOUT).equals(roleInfo.getSendtype())) {
            multiMedia.UnInit();
        }
    }

    /**
     * Orders the product under a new order id and has the channel pay it; a channel that cannot
     * take the order reports a payment failure.
     */
    public void LTBaseSDKPay(LTProduct product) {
        // A random UUID is 36 characters; removing its four hyphens leaves a 32-character hex
        // order id.
        String orderId = UUID.randomUUID().toString().replace("-", "");
        // The charge info is stored in the shared collector before the channel is asked to parse
        // and pay.
        LTBaseDataCollector.getInstance().setChargeInfo(new LTChargeInfo(product.getProductId(), product.getProductName(),
                product.getBuyNum(), product.getPrice(), orderId));
        try {
            // The channel receives the whole settings object before Pay.
            channel.Analysis_ChargrInfo(config);
            channel.Pay();
        } catch (RuntimeException e) {
            Logs.i(LTBaseConstant.LTLogTag, "LTBaseSDKPay " + e);
            LTBaseUnionCallBack.PaymentFail(LTBaseUnionCallBack.CODE_PAY_FAIL);
        }
    }

    /**
     * "text" shares the text; "textimage" shares the title as subject, the text with the url, and
     * the local image file. Nothing to share (code 1), or no app to take it (code 2), is a failure.
     */
    public void LTBaseSDKSendShare(LTShareParams params, LTShareCallback callback) {
        // Null text counts as empty, which the check below relies on.
        String text = params.getShareText() == null ? "" : params.getShareText();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        if ("textimage".equals(params.getShareFlag())) {
            if (!LTSDKUtils.isEmpty(params.getShareUrl())) {
                // The url follows the text after one space, and trim removes that space when the
                // text is empty: text "" and url "u" give "u".
                text = (text + " " + params.getShareUrl()).trim();
            }
            send.putExtra(Intent.EXTRA_SUBJECT, params.getShareTitle());
            // A missing path, a missing file or a directory attaches no image, and the type stays
            // text/plain.
            File image = LTSDKUtils.isEmpty(params.getShareImagepath()) ? null : new File(params.getShareImagepath());
            if (image != null && image.isFile()) {
                send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
            }
        }
        // Code 1 means there is neither text nor an image. With the "text" flag no image is ever
        // attached, so empty text always fails.
        if (text.isEmpty() && !send.hasExtra(Intent.EXTRA_STREAM)) {
            callback.LTBaseShareFail(1, 0);
            return;
        }
        // The text is added even when it is empty, as long as an image is attached.
        send.putExtra(Intent.EXTRA_TEXT, text);
        // Code 2 is returned when no installed activity accepts this intent, so no empty chooser
        // is shown.
        if (activity().getPackageManager().queryIntentActivities(send, 0).isEmpty()) {
            callback.LTBaseShareFail(2, 0);
            return;
        }
        // Success is reported as soon as the chooser starts, not when the chosen app finishes
        // sharing.
        activity().startActivity(Intent.createChooser(send, params.getShareTitle()));
        callback.LTBaseShareSuccess(0);
    }

    /**
     * There is no analytics server: each event is one JSON line in the SDK log.
     */
    public void LTBaseSDKSendGameInfoLog(String id, String tag, HashMap<String, Object> data) {
        try {
            // The map is wrapped in a nested "data" object. Errors while building the JSON are
            // only logged and never reach the caller.
            JSONObject event = new JSONObject().put("id", id).put("tag", tag).put("data", new JSONObject(data));
            Logs.i(LTBaseConstant.LTLogTag, event.toString());
        } catch (Exception e) {
            Logs.i(LTBaseConstant.LTLogTag, "LTBaseSDKSendGameInfoLog " + e);
        }
    }

    public void LTBaseStartVerification(final String extend, final LTVerificationCallback callback) {
        // The captcha runs on the UI thread. Both outcomes hand back the caller's extend value
        // unchanged, so the caller can match the result to its request.
        activity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CaptchaService.verify(activity(), new CaptchaService.Listener() {
                    @Override
                    public void onSuccess() {
                        callback.LTBaseVerificationSuccess(extend);
                    }

                    @Override
                    public void onFail(int code) {
                        callback.LTBaseVerificationFail(code, extend);
                    }
                });
            }
        });
    }

    private String pageUrl(String path) {
        // Plain concatenation with no separator added: a host of "h/" and a path of "p" give
        // "h/p", and a missing host leaves only the path.
        return config.optString("host") + path;
    }

    /**
     * The dialog is created and shown on the calling thread. The callers in this class wrap this
     * method in runOnUiThread.
     */
    public LTWebDialog LTBaseSDKOpenWebview(String url) {
        LTWebDialog page = new LTWebDialog(activity(), url);
        page.show();
        // The dialog is returned so a caller can attach a dismiss listener to it.
        return page;
    }

    /**
     * Opens the page on the activity's UI thread, as the game may call from its own thread.
     */
    private void openPage(final String url) {
        // Posted to the UI thread because LTWebDialog is shown directly in LTBaseSDKOpenWebview.
        activity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LTBaseSDKOpenWebview(url);
            }
        });
    }

    public void LTBaseSDKFeedback() {
        openPage(pageUrl(LTBaseConstant.AccountQuestionUrl));
    }

    public void LTBaseOpenAgreement() {
        openPage(pageUrl(LTBaseConstant.UCENTER_PRIVACY_Url));
    }

    /**
     * An empty id has no activity; otherwise the activity's page opens, and closing it reports the
     * URL it showed last.
     */
    public void LTBaseOpenAvtivtyDetils(final String activityId, String playerGameLevel, String playerVIPlevel,
                                        final LTBaseSDKActivityDetilsListener listener) {
        // An empty id is reported to the listener and no page is opened.
        if (LTSDKUtils.isEmpty(activityId)) {
            listener.LTBaseSDKNoActivityDetils(activityId);
            return;
        }
        // appendQueryParameter encodes each value and appends them in this order: activityId,
        // playerGameLevel, playerVIPlevel.
        final String url = Uri.parse(pageUrl(LTBaseConstant.LTBASESDK_GSC_NOTICE_GETACTIVITY_URL)).buildUpon()
                .appendQueryParameter("activityId", activityId)
                .appendQueryParameter("playerGameLevel", playerGameLevel)
                .appendQueryParameter("playerVIPlevel", playerVIPlevel).build().toString();
        activity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final LTWebDialog page = LTBaseSDKOpenWebview(url);
                // The dismiss listener reads page.getUrl() when the dialog closes, so it reports
                // where the user navigated, not the starting url.
                page.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.LTBaseSDKActivityDetilsClose(activityId, page.getUrl());
                    }
                });
                // The start is reported after the page has been shown.
                listener.LTBaseSDKActivityDetilsStart(activityId);
            }
        });
    }

    /**
     * Tells the player an order went wrong; confirm opens the feedback page.
     */
    public void LTBaseShowOrderErrorTip() {
        activity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Confirm reuses the feedback path, which posts once more to the UI thread; cancel
                // only closes the tip.
                new LTTip(activity(), true, "联系客服", "取消", "订单出现异常，请联系客服处理", new LTTip.OnTipClickListener() {
                    @Override
                    public void onClickConfirm() {
                        LTBaseSDKFeedback();
                    }

                    @Override
                    public void onClickCancel() {
                    }
                }).show();
            }
        });
    }

    // voice: forwarded to the voice plug-in

    public void LTBaseMultiMediaListener(LTMultiMediaCallback callback) {
        // The voice plug-in delivers its events to this callback.
        multiMedia.MultiMediaListener(callback);
    }

    public String LTBaseMultiMediaGetOpenId() {
        return multiMedia.LTBaseMultiMediaGetOpenId();
    }

    public void LTBaseMultiMediaEnterRoom(String roomId, int roomType) {
        multiMedia.LTBaseMultiMediaEnterRoom(roomId, roomType);
    }

    /**
     * Same as the overload above, with an authentication buffer passed through unchanged.
     */
    public void LTBaseMultiMediaEnterRoom(String roomId, int roomType, byte[] authBuffer) {
        multiMedia.LTBaseMultiMediaEnterRoom(roomId, roomType, authBuffer);
    }

    public boolean LTBaseMultiMediaIsRoomEntered() {
        return multiMedia.LTBaseMultiMediaIsRoomEntered();
    }

    public void LTBaseMultiMediaExitRoom() {
        multiMedia.LTBaseMultiMediaExitRoom();
    }

    public void LTBaseMultiMediaChangeRoomType(int roomType) {
        multiMedia.LTBaseMultiMediaChangeRoomType(roomType);
    }

    public int LTBaseMultiMediaGetRoomType() {
        return multiMedia.LTBaseMultiMediaGetRoomType();
    }

    public void LTBaseMultiMediaEnableMic(boolean enabled) {
        multiMedia.LTBaseMultiMediaEnableMic(enabled);
    }

    public int LTBaseMultiMediaGetMicState() {
        return multiMedia.LTBaseMultiMediaGetMicState();
    }

    public void LTBaseMultiMediaSetMicVolume(int volume) {
        multiMedia.LTBaseMultiMediaSetMicVolume(volume);
    }

    public int LTBaseMultiMediaGetMicVolume() {
        return multiMedia.LTBaseMultiMediaGetMicVolume();
    }

    public void LTBaseMultiMediaEnableSpeaker(boolean enabled) {
        multiMedia.LTBaseMultiMediaEnableSpeaker(enabled);
    }

    public int LTBaseMultiMediaGetSpeakerState() {
        return multiMedia.LTBaseMultiMediaGetSpeakerState();
    }

    public void LTBaseMultiMediaSetSpeakerVolume(int volume) {
        multiMedia.LTBaseMultiMediaSetSpeakerVolume(volume);
    }

    public int LTBaseMultiMediaGetSpeakerVolume() {
        return multiMedia.LTBaseMultiMediaGetSpeakerVolume();
    }

    public boolean LTBaseMultiMediaGetAudioCaptureDeviceState() {
        return multiMedia.LTBaseMultiMediaGetAudioCaptureDeviceState();
    }

    public void LTBaseMultiMediaEnableAudioCaptureDevice(boolean enabled) {
        multiMedia.LTBaseMultiMediaEnableAudioCaptureDevice(enabled);
    }

    public boolean LTBaseMultiMediaGetAudioSendEnabledState() {
        return multiMedia.LTBaseMultiMediaGetAudioSendEnabledState();
    }

    public void LTBaseMultiMediaEnableAudioSend(boolean enabled) {
        multiMedia.LTBaseMultiMediaEnableAudioSend(enabled);
    }

    public int LTBaseMultiMediaGetMicLevel() {
        return multiMedia.LTBaseMultiMediaGetMicLevel();
    }

    public int LTBaseMultiMediaGetSendStreamLevel() {
        return multiMedia.LTBaseMultiMediaGetSendStreamLevel();
    }

    public void LTBaseMultiMediaEnableAudioPlayDevice(boolean enabled) {
        multiMedia.LTBaseMultiMediaEnableAudioPlayDevice(enabled);
    }

    public boolean LTBaseMultiMediaGetAudioPlayDeviceState() {
        return multiMedia.LTBaseMultiMediaGetAudioPlayDeviceState();
    }

    public void LTBaseMultiMediaEnableAudioRecv(boolean enabled) {
        multiMedia.LTBaseMultiMediaEnableAudioRecv(enabled);
    }

    public boolean LTBaseMultiMediaGetAudioRecvState() {
        return multiMedia.LTBaseMultiMediaGetAudioRecvState();
    }

    public int LTBaseMultiMediaGetSpeakerLevel() {
        return multiMedia.LTBaseMultiMediaGetSpeakerLevel();
    }

    public int LTBaseMultiMediaGetRecvStreamLevel(String openId) {
        return multiMedia.LTBaseMultiMediaGetRecvStreamLevel(openId);
    }

    public void LTBaseMultiMediaEnableLoopBack(boolean enabled) {
        multiMedia.LTBaseMultiMediaEnableLoopBack(enabled);
    }

    /**
     * The room-manager calls return the plug-in's integer result as is, with no mapping.
     */
    public int LTBaseMultiMediaRoomManagerEnableMic(boolean enabled, String openId) {
        return multiMedia.LTBaseMultiMediaRoomManagerEnableMic(enabled, openId);
    }

    public int LTBaseMultiMediaRoomManagerEnableAudioSend(boolean enabled, String openId) {
        return multiMedia.LTBaseMultiMediaRoomManagerEnableAudioSend(enabled, openId);
    }

    public int LTBaseMultiMediaRoomManagerEnableAudioCaptureDevice(boolean enabled, String openId) {
        return multiMedia.LTBaseMultiMediaRoomManagerEnableAudioCaptureDevice(enabled, openId);
    }

    public int LTBaseMultiMediaRoomManagerEnableSpeaker(boolean enabled, String openId) {
        return multiMedia.LTBaseMultiMediaRoomManagerEnableSpeaker(enabled, openId);
    }

    public int LTBaseMultiMediaRoomManagerEnableAudioRecv(boolean enabled, String openId) {
        return multiMedia.LTBaseMultiMediaRoomManagerEnableAudioRecv(enabled, openId);
    }

    public int LTBaseMultiMediaRoomManagerEnableAudioPlayDevice(boolean enabled, String openId) {
        return multiMedia.LTBaseMultiMediaRoomManagerEnableAudioPlayDevice(enabled, openId);
    }

    public int LTBaseMultiMediaRoomManagerGetMicState(String openId) {
        return multiMedia.LTBaseMultiMediaRoomManagerGetMicState(openId);
    }

    public int LTBaseMultiMediaRoomManagerGetSpeakerState(String openId) {
        return multiMedia.LTBaseMultiMediaRoomManagerGetSpeakerState(openId);
    }

    public int LTBaseMultiMediaRoomManagerForbidUserOperation(boolean forbid, String openId) {
        return multiMedia.LTBaseMultiMediaRoomManagerForbidUserOperation(forbid, openId);
    }

    public int LTBaseMultiMediaSetRecvMixStreamCount(int count) {
        return multiMedia.LTBaseMultiMediaSetRecvMixStreamCount(count);
    }

    // lifecycle: forwarded to the plug-ins once init has loaded them

    public void attachBaseContext(Context base) {
        // no plug-in takes it
    }

    /**
     * A non-null channel shows that init ran past the multiMedia assignment, so one check guards
     * both calls.
     */
    public void onStart() {
        if (channel != null) {
            channel.onStart();
            multiMedia.onStart();
        }
    }

    public void onResume() {
        if (channel != null) {
            channel.onResume();
            multiMedia.onResume();
        }
    }

    public void onPause() {
        if (channel != null) {
            channel.onPause();
            multiMedia.onPause();
        }
    }

    public void onStop() {
        if (channel != null) {
            channel.onStop();
            multiMedia.onStop();
        }
    }

    public void onRestart() {
        if (channel != null) {
            channel.onRestart();
            multiMedia.onRestart();
        }
    }

    public void onDestroy() {
        if (channel != null) {
            // Destroy is forwarded under the plug-ins' own method name, Destroyed.
            channel.Destroyed();
            multiMedia.Destroyed();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (channel != null) {
            channel.onConfigurationChanged(newConfig);
            multiMedia.onConfigurationChanged(newConfig);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only multiMedia is checked here, because it can be loaded even when loading the channel
        // failed.
        if (multiMedia != null) {
            multiMedia.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onNewIntent(Intent intent) {
        // no plug-in takes it
    }

    public void onSaveInstanceState(Bundle outState) {
        // no plug-in takes it
    }

    public void onBackPressed() {
        // no plug-in takes it
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no plug-in takes it
    }
}
