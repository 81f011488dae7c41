/*
 * Bridges a Unity game to a native game-services SDK (LTBaseSDK for accounts, payment, sharing and
 * voice rooms, LTBaseAIHelp for support pages). Unity calls the public methods on this activity,
 * which turn JSON strings or plain arguments into SDK calls. SDK callbacks are turned back into
 * UnityPlayer.UnitySendMessage calls, mostly to the GameObject named by mSDKName, with a plain or
 * JSON string payload. onCreate must run first, because it stores this instance in the static
 * activity and main fields that every static entry point and anonymous callback reads. Each
 * lifecycle, permission and activity-result hook is also forwarded to the SDK, and the shake
 * listener is registered on resume and removed on pause.
 */
package com.eltelio.yxwdmubao;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bh.sdk.Interface.LTBaseSDK;
import com.bh.sdk.LTGameUserData;
import com.bh.sdk.LTProduct;
import com.zenmelin.sdk.base.Listener.LTBaseSDKActivityDetilsListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKListener;
import com.zenmelin.sdk.base.Verification.LTVerificationCallback;
import com.zenmelin.sdk.base.bean.LTRoleInfo;
import com.zenmelin.sdk.base.lthelp.LTBaseAIHelp;
import com.zenmelin.sdk.base.lthelp.LTBaseAIHelpConversationConfig;
import com.zenmelin.sdk.base.lthelp.LTBaseAIHelpMessageCountCallBack;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaCallback;
import com.zenmelin.sdk.base.share.LTShareCallback;
import com.zenmelin.sdk.base.share.LTShareParams;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Set to this activity in onCreate; used as the Context for toasts and for the MAC lookup in
     * login payloads.
     */
    private Context mContext = null;
    /**
     * Unity GameObject that receives the album result; written by openAlbum and read only in
     * onActivityResult.
     */
    private String mGameObjectName = "";
    /**
     * Holds OP_NONE or OP_OPEN_ALBUM. onActivityResult handles a picked image only while this is
     * OP_OPEN_ALBUM, and then resets it to OP_NONE.
     */
    private int OperationState = 0;
    /**
     * Static handle shared by the static entry points and every SDK callback; it is null until
     * onCreate runs, so none of those may be called earlier.
     */
    private static Activity activity;
    /**
     * Name of the Unity GameObject that receives nearly all callbacks sent from this class; the
     * dialog, album and InvokeUnity paths use other targets.
     */
    public static String mSDKName = "ElteLioSDK";
    /**
     * Same instance as activity, typed as MainActivity so static callbacks can reach instance
     * members such as the device fields and the feature-flag methods.
     */
    public static MainActivity main = null;
    private static String deviceId = "";
    /**
     * Becomes true only when the init callback reports code 1. PlatformExitGame reads it to choose
     * between the SDK exit flow and the native confirm dialog.
     */
    private static boolean isInitSdk = false;
    private static String mLauncher = "Launcher";
    //设备信息
    private String phoneModel = "";
    /**
     * Like phoneModel and systemVersion, filled from Build in onCreate and copied into every login
     * and account-switch payload.
     */
    private String phoneManufacturer = "";
    private String systemVersion = "";
    private String tokenId;

    /**
     * Logo layer, added above the white layer. HideSplash or CloseSplash22 remove both views and
     * null these fields, after which HideSplash22 and ShowSplash22 have nothing left to toggle.
     */
    private ImageView splash;
    private ImageView white;
    // Registered on HUAWEI devices only; unregistered in onDestroy.
    private ContentObserver navigationBarObserver;

    public MainActivity()
    {

    }

    /**
     * Order matters here. The static handles are set before PlatformInit, which reads activity and
     * main, and the splash views and layout listener use mUnityPlayer only after super.onCreate
     * has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Log.d("onCreate", "111111111111111111111111111111111111111111111111");

        // Only records whether READ_PHONE_STATE was already granted at launch; nothing is
        // requested here.
        ReadPhoneState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;

        super.onCreate(savedInstanceState);

        mContext = this;
        activity = this;
        main = this;
        // Cleared for each new activity instance, so PlatformExitGame shows the native dialog
        // until this instance's SDK init reports success.
        isInitSdk = false;
        phoneModel= Build.MODEL; //手机型号
        phoneManufacturer = Build.MANUFACTURER; //手机厂商
        systemVersion = Build.VERSION.RELEASE; //系统版本号

        //摇一摇监听
        shakeUtils = new ShakeListenerUtils(this);

        //全屏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Immersive-sticky hides the navigation and status bars; an edge swipe shows them only
        // briefly, and they hide again without this code resetting the flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().setAttributes(attrs);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // 显示自定义Splash
        CustomSplash();

        Log.d("onCreate", "22222222222222222222222222222222222222222222222222");
        // Starts SDK init with an empty resource version; success or failure comes back through
        // the listener that PlatformInit registers.
        PlatformInit("");
        Log.d("onCreate", "33333333333333333333333333333333333333333333333333");


        final View root = mUnityPlayer.getView();
        // Runs on every layout pass, so Unity receives "hidden,total" whenever the visible frame
        // changes, such as when the soft keyboard opens or closes. Example: root height 2340 and a
        // visible frame from 0 to 1500 give 2340 - 1500 = 840, sent as "840,2340".
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int rootInvisibleHeight = root.getRootView().getHeight() - (rect.bottom  - rect.top);

                //华为手机虚拟键盘弹出时UnityPlayer矩形框不会改变，做特殊处理
                if (Build.MANUFACTURER.equals("HUAWEI") && rootInvisibleHeight < 200) {
                    rootInvisibleHeight = 0;
                }

                UnityPlayer.UnitySendMessage(mSDKName, "ViewChange", rootInvisibleHeight + "," + root.getRootView().getHeight());
            }
        });

        // The observer watches the navigationbar_is_min system setting, including descendant URIs.
        // Its Handler is created on the main thread here, so onChange runs there and can read the
        // view safely after layout.
        if (Build.MANUFACTURER.equals("HUAWEI")) {
                    getContentResolver().registerContentObserver(Settings.System.getUriFor( "navigationbar_is_min"), true,
                            navigationBarObserver = new ContentObserver(new Handler()) {
                        @Override
                        public void onChange(boolean selfChange) {
                            // A missing setting reads as the default 0 and sends nothing; only a
                            // value of 1 triggers a report. The payload uses the same
                            // "hidden,total" format as ViewChange, but under a separate message
                            // name.
                            boolean res = Settings.System.getInt(getContentResolver(), "navigationbar_is_min", 0) == 1;
                            if (res) {
                                // true表示开启了全面屏了
                                // 二次判断view的capheight
                                Rect rect = new Rect();
                                root.getWindowVisibleDisplayFrame(rect);
                                int rootInvisibleHeight = root.getRootView().getHeight() - (rect.bottom  - rect.top);
                                UnityPlayer.UnitySendMessage(mSDKName, "huaweiNavigationBarViewChange", rootInvisibleHeight + "," + root.getRootView().getHeight());
                            }
                        }
                    });
        }
    }

    /**
     * Returns the Settings.Secure.ANDROID_ID string; the login callbacks send it as the deviceId
     * field.
     */
    public String GetAndroidId()
    {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private void getDeviceId_2(){
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The SDK sees every permission result before the base class, including requests it made
        // itself.
        LTBaseSDK.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission of the request decides the Unity notice; for the
        // external-storage request that is the write permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED)
        {
            if (permissions.length > 0) {
                // After a denial, shouldShowRequestPermissionRationale returning false means the
                // system will not show a rationale again, as after "don't ask again". Only then
                // does Unity get RequestPermissionDenied with the request code, for example code 5
                // arrives as "5".
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                    UnityPlayer.UnitySendMessage(mSDKName, "RequestPermissionDenied", "" + requestCode);
                }
            }
        }
    }

    /**
     * The white full view is added first and the logo second, so the logo draws on top; both cover
     * the Unity view until HideSplash or CloseSplash22 removes them.
     */
    @SuppressLint("InflateParams")
    private void CustomSplash()
    {

        white = new ImageView(this);
        white.setBackgroundColor(Color.WHITE);
        mUnityPlayer.addView(white);

    	splash = new ImageView(this);
        //直接从assets/logo.png中读取图片资源
        try (InputStream is = getClass().getResourceAsStream("/assets/logo.png")) {
            splash.setImageBitmap(BitmapFactory.decodeStream(is)  );
            // 50 px left and right padding keeps the logo off the screen edges; top and bottom
            // padding stay 0.
            splash.setPadding(50, 0, 50, 0);

        } catch (Exception e) {
        	e.printStackTrace();
        }

        mUnityPlayer.addView(splash);
    }

    /**
     * Called with main.mContext from the login callbacks. A null address becomes "", because
     * JSONObject.putOpt skips null values and the macAddress key would otherwise be missing from
     * the payload.
     */
    private String GetWifiMac(Context ctx)
    {
        WifiManager wifi = (WifiManager)ctx.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String mac = info.getMacAddress();

        if (mac == null) {
            mac = "";
        }

        Log.e("GetWifiMac", "GetWifiMac成功:" + mac);
        return mac;
    }

    public String GetAndroidDeviceTokenId()
    {
        return tokenId;
    }

    /**
     * Set false in onResume and true in onStop, so it reads true while the activity is in the
     * background unless Unity overrides it with SetNotificationEnable.
     */
    private boolean isNotifyEnabled = false;
    public void SetNotificationEnable(boolean enabled)
    {
        Log.w("SetNotificationEnable", "设置通知是否开启：" + enabled);

        isNotifyEnabled = enabled;
    }

    public boolean GetNotificationEnable()
    {
        return isNotifyEnabled;
    }

    private ShakeListenerUtils shakeUtils;
    /**
     * Assigned in onResume and used in onPause; the activity lifecycle always runs onResume before
     * onPause, so the pause path sees the value set on resume.
     */
    private SensorManager mSensorManager;

    /**
     * Also called by PlatformLogin. Work is posted to the main looper because views may only be
     * removed on the UI thread, while Unity calls this from its own thread. After the post runs,
     * splash and white are both null.
     */
    public void HideSplash()
    {
        Log.d("HideSplash", "HideSplash start");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d("HideSplash", "HideSplash run");

                mUnityPlayer.removeView(splash);
                mUnityPlayer.removeView(white);

                splash = null; //释放图片占用内存
                white = null;
            }
        };
        mainHandler.post(myRunnable);
    }

    /**
     * Performs the same removal and nulling as HideSplash, under separate log tags.
     */
    public void CloseSplash22()
    {
        Log.d("CloseSplash", "CloseSplash start");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d("CloseSplash", "CloseSplash run");
                mUnityPlayer.removeView(splash);
                mUnityPlayer.removeView(white);

                splash = null; //释放图片占用内存
                white = null;
            }
        };
        mainHandler.post(myRunnable);
    }

    /**
     * Unlike HideSplash this only sets GONE and keeps the views attached, so ShowSplash22 can
     * bring them back; the null checks turn both into no-ops once the views have been removed.
     */
    public void HideSplash22()
    {
        Log.d("HideSplash22", "HideSplash start");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d("HideSplash22", "HideSplash run");
                if (splash != null) {
                    splash.setVisibility(View.GONE);
                }
                if (white != null) {
                    white.setVisibility(View.GONE);
                }
            }
        };
        mainHandler.post(myRunnable);
    }

    /**
     * Reverses HideSplash22 by setting both layers VISIBLE again, provided neither has been
     * removed and nulled.
     */
    public void ShowSplash22()
    {
        Log.d("ShowSplash", "ShowSplash start");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d("ShowSplash", "ShowSplash run");
                if (splash != null) {
                    Log.d("ShowSplash2", "ShowSplash run22");
                    splash.setVisibility(View.VISIBLE);
                }
                if (white != null) {
                    white.setVisibility(View.VISIBLE);
                }
            }
        };
        mainHandler.post(myRunnable);
    }

    //PERMISSION_GRANTED 权限已授予
    //PERMISSION_DENIED 权限已拒绝
    private boolean ReadPhoneState = false;

    /**
     * Static so it can run from onCreate and from Android_InitSdk. Each call registers a fresh
     * init listener, and it also starts another AIHelp unread-count poll and registers another
     * multimedia listener, regardless of the init outcome.
     */
    public static void PlatformInit(String gameResVersion)
    {
        LTBaseSDK.getInstance(activity).LTBaseSDKInit(gameResVersion,new LTBaseSDKListener(){

            @Override
            public void LTBaseSDKInitCallBack(int code, String msg) {

                // Code 1 is success. The payload looks like
                // {"snid":..,"ServiceId":..,"channelid":..,"switchAccountType":"2","userCenterType":"1","logoutType":"2"},
                // with each flag "2" when the SDK reports the feature enabled and "1" otherwise.
                if (1 == code)
                {

                    Log.e("LTUnionSDKInitCallBack", "CODE_INIT_SUCCESS");


                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.putOpt("snid", LTBaseSDK.getInstance(activity).getsnId());
                        jsonObject.putOpt("ServiceId", LTBaseSDK.getInstance(activity).getServiceId());
                        jsonObject.putOpt("channelid", LTBaseSDK.getInstance(activity).getChannelId());
                        jsonObject.putOpt("switchAccountType", main.IsHasSwitchAccount()); //切换账号，注入判断类型
                        jsonObject.putOpt("userCenterType", main.isUserCenter());//用户中心功能，注入判断类型
                        jsonObject.putOpt("logoutType", main.isLogout());//退出登录功能，注入判断类型
                    } catch (JSONException e) {
                    e.printStackTrace();
                }

                    // From here on PlatformExitGame delegates to the SDK's exit flow instead of
                    // showing the native dialog.
                    isInitSdk = true; //初始化成功

                    // Sent even if building the JSON threw, in which case only the fields put
                    // before the exception are present.
                    UnityPlayer.UnitySendMessage(mSDKName, "SDKInit",jsonObject.toString());


                }else{
                    // 初始化失败后重设初始化: only the SDK init is retried, 3 s later on the main
                    // thread, so a lasting failure neither spins nor starts another AIHelp unread
                    // poll or multimedia listener.
                    final LTBaseSDKListener listener = this;
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LTBaseSDK.getInstance(activity).LTBaseSDKInit("", listener);
                        }
                    }, 3000);
                    Log.e("LTUnionSDKInitCallBack", "Init Fail code = " + code + "  arg = " + msg);

                }

            }

            @Override
            public void LTBaseSDKLogoutCallBack(int code, String msg) {
                // Any logout callback, whatever its code, sends Logout with an empty payload.
                Log.e("LTUnionSDKLogoutCallBack", "退出账户成功:arg0="+code+ "  arg1="+msg);
                UnityPlayer.UnitySendMessage(mSDKName, "Logout", "");

            }

            @Override
            public void LTBaseSDKLoginCallBack(int code, String msg, LTGameUserData userData) {
                // 4: 登录成功
                if(code == 4)
                {
                    String userId = userData.getUid();
                    String gameid ="";
                    String channelid =userData.getChannelid();

                    Log.e("LTUnionSDKLoginCallBack", "登陆成功 :" + msg +" userID="+userId +" gameid=" + gameid +" Channelid="+channelid);

                    // gameid is always "", deviceId is the Android ID, and macAddress comes from
                    // GetWifiMac. putOpt skips null values, so a null uid, channelid or token
                    // leaves that key out of the JSON.
                    JSONObject jsonObject = new JSONObject();
                    try{
                        jsonObject.putOpt("uid",userData.getUid());
                        jsonObject.putOpt("gameid","");
                        jsonObject.putOpt("channelid",userData.getChannelid());
                        jsonObject.putOpt("token",userData.getToken());
                        jsonObject.putOpt("phoneModel",main.phoneModel);//手机型号
                        jsonObject.putOpt("phoneManufacturer",main.phoneManufacturer);//手机厂商
                        jsonObject.putOpt("systemVersion",main.systemVersion);//系统版本号
                        jsonObject.putOpt("deviceId", main.GetAndroidId());//唯一识别码
                        jsonObject.putOpt("macAddress", main.GetWifiMac(main.mContext));//mac地址
                        jsonObject.putOpt("serviceCode", LTBaseSDK.getInstance(activity).LTBaseSDKgetServicecode());

                    }catch (JSONException e){
                    e.printStackTrace();
                }

                    UnityPlayer.UnitySendMessage(mSDKName, "PlatformLogin", jsonObject.toString());

                }else
                {
                    Log.e("LTBaseSDKLoginCallBack", "Login Fail code = " + code+ "  arg = " + msg);
                }



            }

            @Override
            public void LTBaseSDKPayCallBack(int code, String pbid, String orderId) {
                // 11: 支付成功
                if (code == 11)
                {
                    Log.e("LTBaseSDKPayCallBack", "支付成功:pbid = " + pbid + "  orderID = " + orderId);

                    JSONObject jsonObject = new JSONObject();
                    try{
                        jsonObject.putOpt("pbid",pbid);
                        jsonObject.putOpt("orderID",orderId);
                        jsonObject.putOpt("payType","CODE_PAY_SUCCESS");

                    }catch (JSONException e){
                    e.printStackTrace();
                    }

                    UnityPlayer.UnitySendMessage(mSDKName, "PaySuccess", jsonObject.toString());

                }else if(code == 12) // 支付失败
                {
                    Log.e("LTUnionSDKPayCallBack", "支付失败:code = " + code);


                    JSONObject jsonObject = new JSONObject();
                    try{
                        jsonObject.putOpt("pbid",pbid);
                        jsonObject.putOpt("payType","CODE_PAY_FAIL");

                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    UnityPlayer.UnitySendMessage(mSDKName, "PaySuccess", jsonObject.toString());
                }else if(code == 13) // 支付取消
                {
                    Log.e("LTUnionSDKPayCallBack", "支付取消:code = " + code);

                    JSONObject jsonObject = new JSONObject();
                    try{
                        jsonObject.putOpt("pbid",pbid);
                        jsonObject.putOpt("payType","CODE_PAY_CANCEL");

                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    UnityPlayer.UnitySendMessage(mSDKName, "PaySuccess", jsonObject.toString());
                }else if(code == 16) // 支付结果未知
                {
                    Log.e("LTUnionSDKPayCallBack", "支付结果未知（下单成功:code = " + code+ "pbid = " + pbid + "  orderID = " + orderId);

                    JSONObject jsonObject = new JSONObject();
                    try{
                        jsonObject.putOpt("pbid",pbid);
                        jsonObject.putOpt("payType","CODE_PAY_UNKNOWN");

                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    UnityPlayer.UnitySendMessage(mSDKName, "PaySuccess", jsonObject.toString());

                }
            }

            @Override
            public void LTBaseSDKExitgameCallBack(int code, String msg) {
                Log.e("LTUnionSDKExitgameCallBack", "退出游戏成功:" + code);
                UnityPlayer.UnitySendMessage(mSDKName, "ExitCallUnity","");
                activity.finish();
                System.exit(0);
            }

            @Override
            public void LTBaseSDKSwitchLoginCallBack(int code, String msg, LTGameUserData userData) {
                // 4: 登录成功
                if(code == 4)
                {
                    String userId = userData.getUid();
                    String gameid ="";
                    String channelid =userData.getChannelid();

                    Log.e("LTUnionSDKLoginCallBack", "登陆成功 :" + msg +" userID="+userId +" gameid=" + gameid +" Channelid="+channelid);

                    JSONObject jsonObject = new JSONObject();
                    try{
                        jsonObject.putOpt("uid",userData.getUid());
                        jsonObject.putOpt("gameid","");
                        jsonObject.putOpt("channelid",userData.getChannelid());
                        jsonObject.putOpt("token",userData.getToken());
                        jsonObject.putOpt("phoneModel",main.phoneModel);//手机型号
                        jsonObject.putOpt("phoneManufacturer",main.phoneManufacturer);//手机厂商
                        jsonObject.putOpt("systemVersion",main.systemVersion);//系统版本号
                        jsonObject.putOpt("deviceId", main.GetAndroidId());//唯一识别码
                        jsonObject.putOpt("macAddress", main.GetWifiMac(main.mContext));//mac地址
                        jsonObject.putOpt("serviceCode", LTBaseSDK.getInstance(activity).LTBaseSDKgetServicecode());

                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    UnityPlayer.UnitySendMessage(mSDKName, "PlatformLogin", jsonObject.toString());

                }



            }
        });


        //获取帮助与反馈消息的未读数

            LTBaseAIHelp.getInstance().LTAIHelpstartUnreadMessageCountPolling(new LTBaseAIHelpMessageCountCallBack()
            {

                //返回帮助与反馈消息的未读数量
                @Override
                public void onMessageCountArrived(int count)
                {
                    // The count arrives as an int and is sent as its decimal string, for example 3
                    // as "3", each time the poll reports.
                    Log.e("LTAIHelpstartUnreadMessageCountPolling", "mLTBaseAIHelpMessageCountCallBack onMessageCountArrived count:"+count);
                    UnityPlayer.UnitySendMessage(mSDKName, "AIHelpUnreadMessageCallBack", count+"");
                }
            });


        // Registered right after the init request, without waiting for the init result.
        MultiMediaListener();
    }

    /**
     * The argument is ignored. The splash is removed first, so the SDK login view is not drawn
     * behind the logo; the outcome arrives in LTBaseSDKLoginCallBack.
     */
    public static void PlatformLogin(String loginExtension)
    {
        main.HideSplash();
        LTBaseSDK.getInstance(activity).LTBaseSDKShowLoginView();
    }


    /**
     * The argument is ignored; the outcome arrives in LTBaseSDKSwitchLoginCallBack.
     */
    public static void PlatformSwitchAccount(String loginExtension)
    {
        LTBaseSDK.getInstance(activity).LTBaseSDKSwitchAccount();//切换账号
    }

    //切换账号，注入判断类型
    public String IsHasSwitchAccount()
    {
        // Returns "2" when account switching is enabled and "1" otherwise, as strings so the value
        // goes straight into the SDKInit JSON.
        String type = "1";
        boolean isHas = LTBaseSDK.getInstance(activity).isSwitchAccountEnable();
        if (isHas)
        {
            type = "2";
        }
        Log.e("=====IsHasSwitchAccount:", type);
        return type;
    }

    //用户中心功能，注入判断类型
    public String isUserCenter()
    {
        // Same "1"/"2" encoding as IsHasSwitchAccount, for the user-center feature.
        String type = "1";
        boolean isHas = LTBaseSDK.getInstance(activity).isUserCenterEnable();
        if (isHas)
        {
            type = "2";
        }
        Log.e("=====isUserCenter:", type);
        return type;
    }

    //退出登录功能，注入判断类型
    public String isLogout()
    {
        // Same "1"/"2" encoding, for the logout feature.
        String type = "1";
        boolean isHas = LTBaseSDK.getInstance(activity).isLogoutEnable();
        if (isHas)
        {
            type = "2";
        }
        Log.e("=====isLogout:", type);
        return type;
    }



    /**
     * Copies eleven keys from the JSON into LTRoleInfo as strings, including levels and
     * timestamps; the keys are sendtype, playerid, rolename, rolelevel, viplevel, serverid,
     * servername, laborunion, roleCreateTime, roleLevelMTime and extension.
     */
    public void PlatformRoleInfo(String rolejson)
    {
        JJJson RoleJson = new JJJson(rolejson);

        LTRoleInfo roleinfo = new LTRoleInfo();
        roleinfo.setSendtype(RoleJson.JsonString("sendtype"));
        roleinfo.setPlayerid(RoleJson.JsonString("playerid"));
        roleinfo.setRoleName(RoleJson.JsonString("rolename"));
        roleinfo.setRolelevel(RoleJson.JsonString("rolelevel"));
        roleinfo.setViplevel(RoleJson.JsonString("viplevel"));
        roleinfo.setServerid(RoleJson.JsonString("serverid"));
        roleinfo.setServername(RoleJson.JsonString("servername"));
        roleinfo.setLaborunion(RoleJson.JsonString("laborunion"));
        roleinfo.setRoleCreateTime(RoleJson.JsonString("roleCreateTime"));
        roleinfo.setRoleLevelMTime(RoleJson.JsonString("roleLevelMTime"));
        roleinfo.setExtension(RoleJson.JsonString("extension"));

        LTBaseSDK.getInstance(activity).LTBaseSDKRoleInfo(roleinfo);


    }

    /**
     * Static entry point; Pay forwards to it. The order result arrives asynchronously in
     * LTBaseSDKPayCallBack, not as a return value.
     */
    public static void PlatformPay(String payjson)
    {

        Log.e("productInfo", payjson);
        JJJson PayJson = new JJJson(payjson);

        //创建LTProduct
        LTProduct product = new LTProduct();
        product.setProductId(PayJson.JsonString("productId")); //充值档位ID
        product.setProductName(PayJson.JsonString("productName")); //充值档位名称
        product.setProductDesc(PayJson.JsonString("productDesc")); //充值描述
        product.setPrice(PayJson.JsonString("price"));//价格
        product.setBuyNum(PayJson.JsonString("buyNum"));//档位购买数量

        product.setCurrency(PayJson.JsonString("currency"));
        product.setExtension(PayJson.JsonString("extension"));//自定义透传字段
        // The currency type is fixed at "1" whatever the JSON holds, while currency itself comes
        // from the JSON.
        product.setCurrencyType("1"); //单位类型
        // The JSON key deliverUrl supplies the game's delivery callback address for the order.
        product.setGamedDeliverUrl(PayJson.JsonString("deliverUrl")); //后台回调地址

        //调用下单方法
        LTBaseSDK.getInstance(activity).LTBaseSDKPay(product);

    }

    /**
     * Reads title, desc and imagePath. Both outcomes tag their message with "image" so Unity can
     * tell which share kind finished.
     */
    public void PlatformShareImage(String sharejson)
    {

        Log.e("PlatformShareImage：", "start");

        JJJson Sharejson = new JJJson(sharejson);

        LTShareParams sharedata = new LTShareParams();
        sharedata.setShareFlag("textimage");
        sharedata.setShareTitle(Sharejson.JsonString("title"));
        sharedata.setShareText(Sharejson.JsonString("desc"));
        sharedata.setShareImagepath(Sharejson.JsonString("imagePath"));

        LTBaseSDK.getInstance(activity).LTBaseSDKSendShare(sharedata, new LTShareCallback() {
            @Override
            public void LTBaseShareSuccess(int code) {

                Log.e("分享图片成功", "");
                UnityPlayer.UnitySendMessage(mSDKName, "ShareSuccess","image");
            }

            @Override
            public void LTBaseShareFail(int code, int sharecode) {

                Log.e("分享图片失败", "");
                UnityPlayer.UnitySendMessage(mSDKName, "ShareFail","image");
            }
        });
    }




    /**
     * Reads only desc and uses the "text" flag; results are tagged "text".
     */
    public void PlatformShareText(String sharejson)
    {

        JJJson Sharejson = new JJJson(sharejson);

        LTShareParams sharedata = new LTShareParams();
        sharedata.setShareFlag("text");
        sharedata.setShareText(Sharejson.JsonString("desc"));

        LTBaseSDK.getInstance(activity).LTBaseSDKSendShare(sharedata, new LTShareCallback() {
            @Override
            public void LTBaseShareSuccess(int code) {

                Log.e("分享文本成功", "");
                UnityPlayer.UnitySendMessage(mSDKName, "ShareSuccess","text");
            }

            @Override
            public void LTBaseShareFail(int code, int sharecode) {

                Log.e("分享失败", "");
                UnityPlayer.UnitySendMessage(mSDKName, "ShareFail","text");
            }
        });

    }


    public void PlatformShareUrl(String sharejson)
    {

        JJJson Sharejson = new JJJson(sharejson);

        LTShareParams sharedata = new LTShareParams();

        // Uses the same "textimage" flag as the image share, adding a url and a separate thumbnail
        // path; results are tagged "url".
        sharedata.setShareFlag("textimage");
        sharedata.setShareUrl(Sharejson.JsonString("url"));
        sharedata.setShareTitle(Sharejson.JsonString("title"));
        sharedata.setShareText(Sharejson.JsonString("desc"));
        sharedata.setShareImagepath(Sharejson.JsonString("imagePath"));//图片本地地址
        sharedata.setShareThumbImage(Sharejson.JsonString("thumbPath"));//图片本地地址

        LTBaseSDK.getInstance(activity).LTBaseSDKSendShare(sharedata, new LTShareCallback() {
            @Override
            public void LTBaseShareSuccess(int code) {
                Log.e("分享url成功", "");
                UnityPlayer.UnitySendMessage(mSDKName, "ShareSuccess","url");
            }

            @Override
            public void LTBaseShareFail(int code, int sharecode) {
                Log.e("分享url失败", "");
                UnityPlayer.UnitySendMessage(mSDKName, "ShareFail","url");
            }
        });

    }

    public void PlatformAccountCenter()
    {
        // Opens the SDK user center.
        LTBaseSDK.getInstance(activity).LTBaseSDKShowUserCenter();
    }

    public static void PlatformShowWindowManager(boolean isshow)
    {

    }

    public void PlatformLogout()
    {
        LTBaseSDK.getInstance(activity).LTBaseSDKLogout();
    }

    public static boolean ISPlatformExitGame()
    {
        return true;
    }

    /**
     * When init has succeeded, the SDK runs its own exit flow, which ends in
     * LTBaseSDKExitgameCallBack. Otherwise a native confirm dialog is shown.
     */
    public void PlatformExitGame()
    {


        if (isInitSdk) {

            Log.e("LTUnionSDKIsLTExitGame返回值", "true");
            LTBaseSDK.getInstance(activity).LTBaseSDKExitGame();

        } else{

            Log.e("1原生的返回界面", "1");
            // Confirming sends ExitCallUnity and then ends the process with System.exit(0),
            // without calling finish.
            final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    UnityPlayer.UnitySendMessage(mSDKName, "ExitCallUnity","");

                    System.exit(0);
                }
            };
            Log.e("2原生的返回界面", "2");
            // Unity calls from its own thread, and a dialog must be built on the UI thread.
            runOnUiThread(new Runnable()
            {
                public void run()
                {
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
                    // The negative button has a null listener, so it only dismisses the dialog and
                    // the game keeps running.
                    mBuilder.setTitle("提示").setMessage("是否确定退出").setPositiveButton("确定",  listener )
                            .setNegativeButton("取消", null);
                    mBuilder.show();
                }
            });
        }


    }

    /**
     * mStr is ignored; this always sends SetCameraColor with an empty payload to the Vabille
     * object.
     */
    public void InvokeUnity(String mStr)
    {
        UnityPlayer.UnitySendMessage("Vabille", "SetCameraColor", "");
    }

    public void StartWebView(String mUrl)
    {
    }

    //弹出提示对话框
    public void ShowDialog(final String mTitle, final String mContent)
    {
        // The single button has no listener and only dismisses; no message is sent to Unity.
        runOnUiThread(new Runnable()
        {
            public void run()
            {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(MainActivity.this);
            mBuilder.setTitle(mTitle).setMessage(mContent).setPositiveButton("确定", null);
            mBuilder.show();

            }
        });
    }

    /**
     * The OK button sends message with an empty payload to gameObjectName, then cancels the
     * dialog.
     */
    public void ShowDialog(final String mTitle, final String mContent, final String gameObjectName, final String message)
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(MainActivity.this);
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    UnityPlayer.UnitySendMessage(gameObjectName, message, "");
                    dialog.cancel();
                }
            };
            mBuilder.setTitle(mTitle).setMessage(mContent).setPositiveButton("确定",  listener );
            mBuilder.show();

            }
        });
    }



    //振动
    public void ShowVibrator(String mTime)
    {
        System.out.println("ShowVibrator");
        // Parsing happens before the post, so a non-numeric mTime throws NumberFormatException on
        // the caller's thread and nothing vibrates; "200" vibrates for 200 ms.
        final long millis = Long.parseLong(mTime);
        runOnUiThread(new Runnable()
        {
            public void run()
            {
            Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            mVibrator.vibrate(millis);
            }
        });
    }

    //显示提示信息，之后自己消失
    public void ShowToast(final String mContent)
    {
        System.out.println("ShowToast"+mContent);
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Built on the UI thread with mContext and LENGTH_LONG.
                Toast toast = Toast.makeText(mContext, mContent, Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }

    public void showExitInfo() {}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back presses call showExitInfo, which does nothing, and every key then goes to super for
        // default handling.
        Log.d("onKeyDown", "" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            showExitInfo();
        }
        return super.onKeyDown(keyCode, event);
    }

    //打开相册
    public void openAlbum(String gameObjectName)
    {
        // The state is set before launching the picker so onActivityResult knows to send the path
        // to gameObjectName.
        OperationState = OP_OPEN_ALBUM;
        Log.d("openAlbum", gameObjectName);
        mGameObjectName = gameObjectName;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 1; the result comes back through onActivityResult.
        startActivityForResult(intent,1);
        Log.d("openAlbum", "finish");

    }

    /**
     * Each of these wrappers gives Unity an instance method for a static PlatformXxx entry point,
     * passing "" as the ignored extension.
     */
    public void Android_InitSdk() {
        PlatformInit("");
    }

    public void Login() {
        PlatformLogin("");
    }

    public void SwithAccount() {
        PlatformSwitchAccount("");
    }

    public void Pay(String param) {
        PlatformPay(param);
    }

    /**
     * Only the eventType key is read; it is sent as actId under the fixed log type "1003" and name
     * "role-act".
     */
    public void RecordPoint(String param) {
        Log.e("RecordPoint", param);
        JJJson PointJson = new JJJson(param);

        HashMap<String,Object> map = new HashMap<>();
        map.put("actId",PointJson.JsonString("eventType"));

        LTBaseSDK.getInstance(this).LTBaseSDKSendGameInfoLog("1003", "role-act", map);
    }

    public void RecordPointRepeat(String param) {
        Log.e("RecordPointRepeat", param);
        JJJson PointJson = new JJJson(param);
    }


    /**
     * Values for OperationState.
     */
    private final int OP_NONE = 0;
    private final int OP_OPEN_ALBUM = 1;
    private final int REQUEST_READ_PHONE_STATE = 123;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // The SDK sees every activity result first, including album results.
        LTBaseSDK.getInstance(this).onActivityResult(requestCode, resultCode, data);

        Log.d("onActivityResult", "" + resultCode);

        if (OperationState == OP_OPEN_ALBUM)
        {
            // On success, data must carry the picked URI. The resolved path goes to the object
            // named in openAlbum.
            if (resultCode == RESULT_OK)
            {
                // PathUtils turns the returned URI into a path string, which Unity receives
                // through GetPhotoPath.
                String path = PathUtils.getImageAbsolutePath(this, data.getData());
                Log.d("path", path);
                UnityPlayer.UnitySendMessage(mGameObjectName, "GetPhotoPath", path);
            }
            else
            {
                // Any result other than RESULT_OK, such as backing out of the picker, sends
                // ImagePickerCancel.
                UnityPlayer.UnitySendMessage(mGameObjectName, "ImagePickerCancel", "");
            }

            // Reset on both branches, so a later result is not taken for another pick.
            OperationState = OP_NONE;

        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onPause()
    {
        // The SDK is told before the base class pauses Unity; the shake listener is removed
        // afterwards so no accelerometer events arrive while paused.
        LTBaseSDK.getInstance(this).onPause();
        super.onPause();

        //自定义摇一摇
        mSensorManager.unregisterListener(shakeUtils);
    }

    @Override
    protected void onStart()
    {
        LTBaseSDK.getInstance(this).onStart();
        super.onStart();

    }

    @Override
    protected void onResume()
    {
        LTBaseSDK.getInstance(this).onResume();
        super.onResume();
        // 用户进入前台
        SetNotificationEnable(false);

        //自定义摇一摇
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // A new SensorManager reference is fetched on each resume, and the same shake listener is
        // registered with the default accelerometer at normal rate.
        mSensorManager.registerListener(shakeUtils, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onNewIntent(Intent newIntent) {

        LTBaseSDK.getInstance(this).onNewIntent(newIntent);
        super.onNewIntent(newIntent);
    }

    @Override
    protected void onStop()
    {
        // Marks notifications enabled after the base class stops, so GetNotificationEnable reports
        // true while the game is in the background.
        LTBaseSDK.getInstance(this).onStop();
        super.onStop();
        // 用户进入后台
        SetNotificationEnable(true);
    }

    @Override
    protected void onDestroy()
    {
        // Unity gets ExitCallUnity before the SDK is torn down; the navigation-bar observer exists
        // only where onCreate registered it, so it is unregistered only when non-null.
        UnityPlayer.UnitySendMessage(mSDKName, "ExitCallUnity", "");
        LTBaseSDK.getInstance(this).onDestroy();
        if (navigationBarObserver != null) {
            getContentResolver().unregisterContentObserver(navigationBarObserver);
        }
        super.onDestroy();

    }

    @Override
    protected void onRestart()
    {
        LTBaseSDK.getInstance(this).onRestart();

        super.onRestart();

    }

    @Override
    public void onBackPressed() {
        LTBaseSDK.getInstance(this).onBackPressed();
        super.onBackPressed();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LTBaseSDK.getInstance(this).onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LTBaseSDK.getInstance(this).onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // super runs first so the activity's base context is attached before this is passed to the
        // SDK.
        super.attachBaseContext(newBase);
        LTBaseSDK.getInstance(this).attachBaseContext(newBase);
    }

    /**
     * Lines are joined without separators, so a file holding "a\nb" returns "ab". Any failure,
     * such as a missing asset, returns fileName itself instead of its contents.
     */
    public String getFromAssets(final String fileName) {
        String result = "";
        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName))) {
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line="";
            while((line = bufReader.readLine()) != null)
                result += line;
        } catch (final Exception e) {
            e.printStackTrace();
            return fileName; //读取失败时直接返回文件名
        }
        return result;
    }

    public void copyTextToClipboard(String text) {
        // Calls from Unity may come on a thread without a looper; one is prepared for that thread
        // before the clipboard service is obtained, and never for a thread that already has one.
        if(Looper.myLooper()==null)
        {
            Looper.prepare();
        }
        ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is "data" and the content is plain text.
        ClipData textCd = ClipData.newPlainText("data",text);
        clipboard.setPrimaryClip(textCd);
    }

    /**
     * Returns the literal string "null" when there is no clip or the clip is not plain text, for
     * example after copying an image; otherwise it returns the first item's text.
     */
    public String getTextFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = "null";   //需要返回的字符串
        if (null != clipboard && clipboard.hasPrimaryClip()) {

            ClipDescription description = clipboard.getPrimaryClipDescription();
            //判断粘贴板是否有文本内容
            if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);

                text = item.getText().toString() ;
            }
        }
        return text;
    }

    //启动极验
    public void PlatformStartVerification() {

        Log.e("PlatformStartVerification：", "start");

        // The extension argument is a fixed string. Success sends VerificationSuccess with an
        // empty payload; failure sends VerificationFail with the exit code, for example -1 as
        // "-1".
        LTBaseSDK.getInstance(activity).LTBaseStartVerification("极验扩展参数", new LTVerificationCallback() {
            @Override
            public void LTBaseVerificationSuccess(String extend) {
                Log.e("极验功能验证成功", " LTVerificationCallback 扩展参数 extend = " + extend);
                UnityPlayer.UnitySendMessage(mSDKName, "VerificationSuccess","");
            }

            @Override
            public void LTBaseVerificationFail(int exitCode, String extend) {
                Log.e("极验功能验证失败", " LTVerificationCallback 参数 code = " + exitCode);
                UnityPlayer.UnitySendMessage(mSDKName, "VerificationFail",exitCode+"");
            }
        });
    }

    //反馈页面
    public void PlatformFeedback() {
        Log.e("PlatformFeedback：", "start");
        LTBaseSDK.getInstance(activity).LTBaseSDKFeedback();
    }

    /**
     * 打开活动详情
     *
     * @param activityId         活动ID
     * @param playerGameLevel 玩家游戏等级
     * @param playerVIPlevel 玩家 VIP 等级
     */

    public void OpenActivityDetails(String activityId, String playerGameLevel, String playerVIPlevel)
    {
        Log.e("SDK", "OpenActivityDetails");

        // Unity learns the outcome through OpenActivityDetailsCallback: "1" when the page opens,
        // "2" when it closes and "0" when no such activity exists; activityId and the close data
        // are only logged.
        LTBaseSDK.getInstance(activity).LTBaseOpenAvtivtyDetils(activityId, playerGameLevel, playerVIPlevel, new LTBaseSDKActivityDetilsListener() {

            /**
             * 活动详情页开始
             */
            @Override
            public void LTBaseSDKActivityDetilsStart(String activityId) {
                Log.e("", " mLTBaseSDKActivityDetilsListener 活动详情打开 活动ID activityId = " + activityId);
                UnityPlayer.UnitySendMessage(mSDKName, "OpenActivityDetailsCallback", "1");

            }
            /**
             * 活动关闭
             */
            @Override
            public void LTBaseSDKActivityDetilsClose(String activityId, String data) {
                Log.e("", "mLTBaseSDKActivityDetilsListener 活动详情关闭 活动ID activityId = " + activityId);

                UnityPlayer.UnitySendMessage(mSDKName, "OpenActivityDetailsCallback", "2");

            }
            /**
             * 活动详情页无该活动
             */
            @Override
            public void LTBaseSDKNoActivityDetils(String activityId) {
                Log.e("", "mLTBaseSDKActivityDetilsListener 活动不存在 活动ID  activityId = " + activityId);

                UnityPlayer.UnitySendMessage(mSDKName, "OpenActivityDetailsCallback", "0");

            }
        });
    }


//////////////////////////////////
    public boolean checkPhonePermission(){
        // Reports whether READ_PHONE_STATE is granted; checkPermission supplies the version rule.
        return checkPermission(Manifest.permission.READ_PHONE_STATE);
    }
    /**
     * Requests only when not granted; the outcome comes back through onRequestPermissionsResult
     * with the same code.
     */
    public void requestPhonePermission(int code){
        if(!checkPhonePermission()) {
            requestPermission(Manifest.permission.READ_PHONE_STATE,code);
        }
    }

    /**
     * True only when both storage permissions are granted.
     */
    public boolean checkExternalPermission(){
        return checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    /**
     * Requests write and read together in one request; onRequestPermissionsResult decides the
     * Unity notice from the write result, since it is first.
     */
    public void requestExternalPermission(int code){
        if(!checkExternalPermission()) {
            String writePms = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            String readPms = Manifest.permission.READ_EXTERNAL_STORAGE;
            requestPermissions2(new String[]{writePms,readPms},code);
        }
    }

    public boolean checkAudioPermission(){
        return checkPermission(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Requests RECORD_AUDIO only when missing, with the same result path as the other requests.
     */
    public void requestAudioPermission(int code){
        if(!checkAudioPermission()) {
            requestPermission(Manifest.permission.RECORD_AUDIO,code);
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so the check returns true without
     * asking the system.
     */
    private boolean checkPermission(String pms){
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ActivityCompat.checkSelfPermission(activity, pms) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission(String pms,int code){
        Log.i("Permission",""+code);
        ActivityCompat.requestPermissions(activity, new String[]{pms}, code);
    }

    /**
     * Same as requestPermission, but for several permissions in one request.
     */
    private void requestPermissions2(String[] pms,int code){
        Log.i("Permission",""+code);
        ActivityCompat.requestPermissions(activity, pms, code);
    }
    ///////////////////////////////////////////////////////////

    //加载平台玩家协议页面
    public void ShowPrivacyView() {
        Log.e("LTBaseOpenAgreement：", "start");
        // Opens the SDK agreement page; no result is reported to Unity.
        LTBaseSDK.getInstance(activity).LTBaseOpenAgreement();
    }

    public void ShowOrderErrorTip() {
        Log.e("ShowOrderErrorTip：", "start");
        LTBaseSDK.getInstance(activity).LTBaseShowOrderErrorTip();
    }

    public void ShowAIHelpConversationDefault() {
        Log.e("ShowAIHelpConversationDefault：", "start");
        LTBaseAIHelp.getInstance().LTAIHelpShowConversation();
    }

    /**
     * type and welcome go through AIHelpConfig, so any type other than 1 selects intent 2.
     */
    public void ShowAIHelpConversation(boolean showHumanInBotPage,int type,String welcome) {
        Log.e("ShowAIHelpConversation：", type+"");
        LTBaseAIHelp.getInstance().LTAIHelpShowConversation(AIHelpConfig(showHumanInBotPage, type, welcome));
    }

    public void ShowAIHelpFAQDefault() {
        Log.e("ShowAIHelpFAQDefault：", "start");
        LTBaseAIHelp.getInstance().LTAIHelpShowAllFAQSections();
    }

    public void ShowAIHelpFAQ(boolean showHumanInBotPage,int type,int type2,String welcome) {
        Log.e("ShowAIHelpFAQ：", "type:" + type + "----------type2:" + type2);
        // type2 picks the entry moment: 2, 3 and 4 give 1002, 1003 and 1004, and any other value,
        // such as 1 or 7, gives 1001.
        int moment = 1001;
        if (type2 == 2) {
            moment = 1002;
        }
        else if (type2 == 3) {
            moment = 1003;
        }
        else if (type2 == 4) {
            moment = 1004;
        }
        // Opens all FAQ sections with the chosen moment and the built config.
        LTBaseAIHelp.getInstance().LTAIHelpShowAllFAQSections(moment, AIHelpConfig(showHumanInBotPage, type, welcome));
    }

    public void ShowAIHelpFAQTypeDefault(String typeStr) {
        Log.e("ShowAIHelpFAQTypeDefault：", typeStr);
        LTBaseAIHelp.getInstance().LTAIHelpShowFAQSection(typeStr);
    }

    public void ShowAIHelpFAQType(boolean showHumanInBotPage,int type,int type2,String typeStr,String welcome) {
        Log.e("ShowAIHelpFAQType：", "type:" + type + "----------type2:" + type2);
        // Same type2-to-moment mapping as ShowAIHelpFAQ, here for one FAQ section named by
        // typeStr.
        int moment = 1001;
        if (type2 == 2) {
            moment = 1002;
        }
        else if (type2 == 3) {
            moment = 1003;
        }
        else if (type2 == 4) {
            moment = 1004;
        }
        LTBaseAIHelp.getInstance().LTAIHelpShowFAQSection(typeStr, moment, AIHelpConfig(showHumanInBotPage, type, welcome));
    }

    public void ShowAIHelpFAQGivenDefault(String given) {
        Log.e("ShowAIHelpFAQGivenDefault：", given);
        LTBaseAIHelp.getInstance().LTAIHelpShowSingleFAQ(given);
    }

    public void ShowAIHelpFAQGiven(boolean showHumanInBotPage,int type,int type2,String given,String welcome) {
        Log.e("ShowAIHelpFAQGiven：", "type:" + type + "----------type2:" + type2);
        // Same type2-to-moment mapping again, for the single FAQ named by given.
        int moment = 1001;
        if (type2 == 2) {
            moment = 1002;
        }
        else if (type2 == 3) {
            moment = 1003;
        }
        else if (type2 == 4) {
            moment = 1004;
        }
        LTBaseAIHelp.getInstance().LTAIHelpShowSingleFAQ(given, moment, AIHelpConfig(showHumanInBotPage, type, welcome));
    }

    public void ShowAIHelpOperationDefault() {
        Log.e("ShowAIHelpOperationDefault：", "START");
        LTBaseAIHelp.getInstance().LTAIHelpShowOperation();
    }

    public void ShowAIHelpOperation(boolean showHumanInBotPage,int type,int selectIndex,String title,String welcome) {
        Log.e("ShowAIHelpOperation：", "START");
        // selectIndex and title are passed straight through; only the config is built here.
        LTBaseAIHelp.getInstance().LTAIHelpShowOperation(selectIndex, title, AIHelpConfig(showHumanInBotPage, type, welcome));
    }

    /**
     * Builds a fresh config for each call; nothing is cached between calls.
     */
    private LTBaseAIHelpConversationConfig AIHelpConfig(boolean showHumanInBotPage,int type,String welcome)
    {

        LTBaseAIHelpConversationConfig mConfig = new LTBaseAIHelpConversationConfig();

        //是否在机器人页面显示转人工入口
        mConfig.setShowHumanInBotPage(showHumanInBotPage);

        //type为1时传1，否则传2
        if (type == 1) {
            mConfig.setConversationIntent(1);
        }else{
            mConfig.setConversationIntent(2);
        }

        // A welcome shorter than two characters is left unset so the default greeting stays; "Hi"
        // is set, while "H" or "" are not.
        if (welcome.length() > 1) {
            //欢迎语
            mConfig.setWelcomeMessage(welcome);
        }

        return mConfig;

    }

    public void AIHelpResetUserInfo() {
        Log.e("AIHelpResetUserInfo：", "START");
        LTBaseAIHelp.getInstance().LTAIHelpResetUserInfo();

    }

    public void AIHelpUpdateUserInfo(String roleID,String roleName,String serverID,String userTages,String customData,boolean isSyncCrmInfo,String pushToken,int platform) {
        Log.e("AIHelpUpdateUserInfo：", "START");
        // All eight arguments are forwarded unchanged and in the same order.
        LTBaseAIHelp.getInstance().LTAIHelpUpdateUserInfo(roleID,roleName,serverID,userTages,customData,isSyncCrmInfo,pushToken,platform);

    }

    public void SDKOpenWebview(final String url) {
        Log.e("SDKOpenWebview：", url);
        // Posted to the UI thread because the SDK opens a web view, and views must be created
        // there; the call returns before the page opens.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LTBaseSDK.getInstance(activity).LTBaseSDKOpenWebview(url);
            }
        });

    }
////////////////////////////////////////////////////
    public void MultiMediaEnterRoom(String room_id,int room_type) {
        // Enters without an auth buffer; the outcome arrives through MultiMediaListener as code 20
        // or 21.
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaEnterRoom(room_id,room_type);
    }

    public void MultiMediaEnterRoom2(String room_id,int room_type,String buffer) {
        Log.d("MultiMediaEnterRoom2", "buffer received");

        try {
            // Base64.DEFAULT decoding turns the string from Unity into raw auth bytes.
            byte[] authBuffer =  Base64.decode(buffer,Base64.DEFAULT);

            Log.d("MultiMediaEnterRoom2", "22222222222222222222222222222222222222222222222222");
            LTBaseSDK.getInstance(activity).LTBaseMultiMediaEnterRoom(room_id, room_type, authBuffer);
        }catch(Exception e){
            Log.d("MultiMediaEnterRoom2", "数据格式不对");
            e.printStackTrace();
        }

    }

    /**
     * This and the following MultiMedia wrappers pass arguments straight to the SDK and return its
     * values unchanged; events such as room entry, exit and type changes come later through
     * MultiMediaListener.
     */
    public boolean MultiMediaIsRoomEntered() {
        return  LTBaseSDK.getInstance(activity).LTBaseMultiMediaIsRoomEntered();
    }

    public void MultiMediaExitRoom() {
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaExitRoom();
    }

    public void MultiMediaChangeRoomType(int room_type) {
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaChangeRoomType(room_type);
    }

    public int MultiMediaGetRoomType() {
        return  LTBaseSDK.getInstance(activity).LTBaseMultiMediaGetRoomType();
    }

    public void MultiMediaEnableMic(boolean enable_mic) {
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaEnableMic(enable_mic);
    }

    public int MultiMediaGetMicState() {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaGetMicState();
    }

    public void MultiMediaSetMicVolume(int volume) {
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaSetMicVolume(volume);
    }

    public int MultiMediaGetMicVolume() {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaGetMicVolume();
    }

    public void MultiMediaEnableSpeaker(boolean enable_speaker) {
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaEnableSpeaker(enable_speaker);
    }
    public int MultiMediaGetSpeakerState() {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaGetSpeakerState();
    }

    public void MultiMediaSetSpeakerVolume(int volume) {
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaSetSpeakerVolume(volume);
    }

    public int MultiMediaGetSpeakerVolume() {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaGetSpeakerVolume();
    }

    public boolean MultiMediaGetAudioCaptureDeviceState() {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaGetAudioCaptureDeviceState();
    }

    public void MultiMediaEnableAudioCaptureDevice(boolean enable) {
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaEnableAudioCaptureDevice(enable);
    }

    public boolean MultiMediaGetAudioSendEnabledState() {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaGetAudioSendEnabledState();
    }

    public void MultiMediaEnableAudioSend(boolean enable) {
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaEnableAudioSend(enable);
    }

    public int MultiMediaGetMicLevel() {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaGetMicLevel();
    }

    public int MultiMediaGetSendStreamLevel() {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaGetSendStreamLevel();
    }

    public void MultiMediaEnableAudioPlayDevice(boolean enable) {
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaEnableAudioPlayDevice(enable);
    }

    public boolean MultiMediaGetAudioPlayDeviceState() {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaGetAudioPlayDeviceState();
    }

    public void MultiMediaEnableAudioRecv(boolean enable) {
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaEnableAudioRecv(enable);
    }

    public boolean MultiMediaGetAudioRecvState() {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaGetAudioRecvState();
    }

    public int MultiMediaGetSpeakerLevel() {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaGetSpeakerLevel();
    }

    public int MultiMediaGetRecvStreamLevel(String open_id) {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaGetRecvStreamLevel(open_id);
    }

    public void MultiMediaEnableLoopBack(boolean enabled_loop_back) {
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaEnableLoopBack(enabled_loop_back);
    }

    /**
     * The room-manager calls return the SDK's immediate int result; the outcome of each operation
     * on another member arrives later as code 33 in MultiMediaListener.
     */
    public int MultiMediaRoomManagerEnableMic(boolean enabled,String open_id) {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaRoomManagerEnableMic(enabled,open_id);
    }

    public int MultiMediaRoomManagerEnableAudioSend(boolean enabled,String open_id) {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaRoomManagerEnableAudioSend(enabled,open_id);
    }

    public int MultiMediaRoomManagerEnableAudioCaptureDevice(boolean enabled,String open_id) {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaRoomManagerEnableAudioCaptureDevice(enabled,open_id);
    }

    public int MultiMediaRoomManagerEnableSpeaker(boolean enabled,String open_id) {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaRoomManagerEnableSpeaker(enabled,open_id);
    }

    public int MultiMediaRoomManagerEnableAudioRecv(boolean enabled,String open_id) {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaRoomManagerEnableAudioRecv(enabled,open_id);
    }

    public int MultiMediaRoomManagerEnableAudioPlayDevice(boolean enabled,String open_id) {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaRoomManagerEnableAudioPlayDevice(enabled,open_id);
    }

    public int MultiMediaRoomManagerGetMicState(String open_id) {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaRoomManagerGetMicState(open_id);
    }

    public int MultiMediaRoomManagerGetSpeakerState(String open_id) {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaRoomManagerGetSpeakerState(open_id);
    }

    public int MultiMediaRoomManagerForbidUserOperation(boolean is_forbid,String open_id) {
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaRoomManagerForbidUserOperation(is_forbid, open_id);
    }

    public void MultiMediaSetRecvMixStreamCount(int count) {
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaSetRecvMixStreamCount(count);
    }

    /**
     * Static so PlatformInit can register it; one registration routes all voice-room events to
     * Unity message names, each with a plain string payload.
     */
    public static void MultiMediaListener() {
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaListener(new LTMultiMediaCallback() {
            @Override
            public void LTBaseMultiMediaSuccess(int code,Intent intent) {
                // Codes map as 20 entered, 21 enter failed, 22 self exited, 25 room type changed,
                // 27 and 28 members entered or left, 29 and 30 members started or stopped sending
                // audio, 32 disconnected and 33 room management; any other code is ignored.
                switch (code) {
                    case 20: {
                        Log.e("MultiMediaListener", "进入房间成功:");
                        UnityPlayer.UnitySendMessage(mSDKName, "EnterRoomSUCCESS_cb", "");
                        break;
                    }

                    case 21: {
                        // A missing result extra becomes -1, so Unity receives "-1".
                        int result = intent.getIntExtra("result", -1);
                        Log.e("MultiMediaListener", "进入房间失败:code=" + result);
                        UnityPlayer.UnitySendMessage(mSDKName, "EnterRoomFail_cb", "" + result);
                        break;
                    }

                    case 22: {
                        Log.e("MultiMediaListener", "自己退出房间:");
                        UnityPlayer.UnitySendMessage(mSDKName, "ExitRoom_cb", "");
                        break;
                    }

                    case 25: {
                        // A missing new_room_type extra becomes 0.
                        int new_room_type = intent.getIntExtra("new_room_type", 0);

                        Log.e("MultiMediaListener", "成功切换了房间音频类型:" + new_room_type);
                        UnityPlayer.UnitySendMessage(mSDKName, "ChangeRoomType_cb", "" + new_room_type);

                        break;
                    }

                    case 27: {
                        Log.e("MultiMediaListener", "退出房间:");
                        // The ids are joined with commas, so {"a","b"} becomes "a,b" and an empty
                        // array gives "". A null entry becomes "null" because of the + ""
                        // concatenation.
                        String[] user_list = intent.getStringArrayExtra("user_list");

                        String user_list_str = "";
                        for (int i = 0; i < user_list.length; i++) {
                            String user = user_list[i] + "";
                            if (0 == i) {
                                user_list_str = user;
                            } else {
                                user_list_str = user_list_str + "," + user;
                            }
                        }

                        Log.e("MultiMediaListener", "22退出房间:" + user_list_str);
                        // Code 27 sends UserRoomEnter_cb.
                        UnityPlayer.UnitySendMessage(mSDKName, "UserRoomEnter_cb", user_list_str);

                        break;
                    }

                    case 28: {
                        Log.e("MultiMediaListener", "成员退出房间:");
                        String[] user_list = intent.getStringArrayExtra("user_list");

                        String user_list_str = "";
                        for (int i = 0; i < user_list.length; i++) {
                            String user = user_list[i] + "";
                            if (0 == i) {
                                user_list_str = user;
                            } else {
                                user_list_str = user_list_str + "," + user;
                            }
                        }

                        Log.e("MultiMediaListener", "22成员退出房间:" + user_list_str);
                        UnityPlayer.UnitySendMessage(mSDKName, "UserRoomExit_cb", user_list_str);

                        break;
                    }

                    case 29: {
                        Log.e("MultiMediaListener", "有成员发送音频包:");
                        String[] user_list = intent.getStringArrayExtra("user_list");

                        String user_list_str = "";
                        for (int i = 0; i < user_list.length; i++) {
                            String user = user_list[i] + "";
                            if (0 == i) {
                                user_list_str = user;
                            } else {
                                user_list_str = user_list_str + "," + user;
                            }
                        }

                        Log.e("MultiMediaListener", "22有成员发送音频包:" + user_list_str);
                        UnityPlayer.UnitySendMessage(mSDKName, "UserRoomHasAudio_cb", user_list_str);

                        break;
                    }

                    case 30: {
                        Log.e("MultiMediaListener", "有成员停止发送音频包:");
                        String[] user_list = intent.getStringArrayExtra("user_list");

                        String user_list_str = "";
                        for (int i = 0; i < user_list.length; i++) {
                            String user = user_list[i] + "";
                            if (0 == i) {
                                user_list_str = user;
                            } else {
                                user_list_str = user_list_str + "," + user;
                            }
                        }

                        Log.e("MultiMediaListener", "22有成员停止发送音频包:" + user_list_str);
                        UnityPlayer.UnitySendMessage(mSDKName, "UserRoomNoAudio_cb", user_list_str);

                        break;
                    }

                    case 32: {
                        Log.e("MultiMediaListener", "房间因为网络等原因断开消息:");
                        UnityPlayer.UnitySendMessage(mSDKName, "Disconnect_cb", "");

                        break;
                    }

                    case 33: {
                        Log.e("MultiMediaListener", "语音房间管理:");
                        String SenderID = intent.getStringExtra("SenderID");
                        String ReceiverID = intent.getStringExtra("ReceiverID");

                        // -1000 marks a missing OperateType extra; that case is only logged and
                        // nothing is sent.
                        int OperateType = intent.getIntExtra("OperateType", -1000);
                        int Result = intent.getIntExtra("Result", -1000);
                        boolean OperateValue = intent.getBooleanExtra("OperateValue", false);

                        if (OperateType == -1000) {
                            Log.e("MultiMediaListener", "语音房间管理:-1000");
                        } else {

                            // The payload is "Result,SenderID,ReceiverID" plus ",1" or ",0" for
                            // OperateValue; for example Result 0, sender u1, receiver u2 and true
                            // give "0,u1,u2,1".
                            String Param = "" + Result + "," + SenderID + "," + ReceiverID;

                            // OperateType selects the message: 0 capture device, 1 play device, 2
                            // audio send, 3 audio receive, 4 mic, 5 speaker, 6 mic state, 7
                            // speaker state and 8 forbid; any other type sends nothing.
                            switch (OperateType) {
                                case 0: {
                                    if (OperateValue) {
                                        Log.e("MultiMediaListener", "控制采集设备硬件回调:打开");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementCapture_cb", Param + ",1");

                                    } else {
                                        Log.e("MultiMediaListener", "控制采集设备硬件回调:关闭");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementCapture_cb", Param + ",0");

                                    }
                                    break;
                                }
                                case 1: {
                                    if (OperateValue) {
                                        Log.e("MultiMediaListener", "控制播放设备硬件回调:打开");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementPlay_cb", Param + ",1");

                                    } else {
                                        Log.e("MultiMediaListener", "控制播放设备硬件回调:关闭");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementPlay_cb", Param + ",0");
                                    }
                                    break;
                                }
                                case 2: {
                                    if (OperateValue) {
                                        Log.e("MultiMediaListener", "控制上行回调:打开");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementAudioSend_cb", Param + ",1");

                                    } else {
                                        Log.e("MultiMediaListener", "控制上行回调:关闭");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementAudioSend_cb", Param + ",0");
                                    }
                                    break;
                                }
                                case 3: {
                                    if (OperateValue) {
                                        Log.e("MultiMediaListener", "控制下行回调:打开");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementAudioRec_cb", Param + ",1");

                                    } else {
                                        Log.e("MultiMediaListener", "控制下行回调:打开");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementAudioRec_cb", Param + ",0");

                                    }
                                    break;
                                }
                                case 4: {
                                    if (OperateValue) {
                                        Log.e("MultiMediaListener", "控制麦克风回调:打开");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementMic_cb", Param + ",1");

                                    } else {
                                        Log.e("MultiMediaListener", "控制麦克风回调:关闭");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementMic_cb", Param + ",0");

                                    }
                                    break;
                                }
                                case 5: {
                                    if (OperateValue) {
                                        Log.e("MultiMediaListener", "控制扬声器回调:打开");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementSpeaker_cb", Param + ",1");

                                    } else {
                                        Log.e("MultiMediaListener", "控制扬声器回调:关闭");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementSpeaker_cb", Param + ",0");
                                    }
                                    break;
                                }
                                case 6: {
                                    if (OperateValue) {
                                        Log.e("MultiMediaListener", "获取麦克风状态:打开");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementGetMicState_cb", Param + ",1");

                                    } else {
                                        Log.e("MultiMediaListener", "获取麦克风状态:关闭");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementGetMicState_cb", Param + ",0");
                                    }
                                    break;
                                }
                                case 7: {
                                    if (OperateValue) {
                                        Log.e("MultiMediaListener", "获取扬声器状态:打开");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementGetSpeakerState_cb", Param + ",1");

                                    } else {
                                        Log.e("MultiMediaListener", "获取扬声器状态:关闭");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementGetSpeakerState_cb", Param + ",0");
                                    }
                                    break;
                                }
                                case 8: {
                                    if (OperateValue) {
                                        Log.e("MultiMediaListener", "禁止操作麦克风及扬声器事件:打开");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementFobin_cb", Param + ",1");

                                    } else {
                                        Log.e("MultiMediaListener", "禁止操作麦克风及扬声器事件:关闭");
                                        UnityPlayer.UnitySendMessage(mSDKName, "ManagementFobin_cb", Param + ",0");

                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }

            }

            @Override
            public void LTBaseMultiMediaFail(int code, String errMsg) {
                // code and errMsg are not forwarded; Unity gets MultiMediaFail_cb with an empty
                // payload.
                Log.e("MultiMediaListener", "语音SDK异常:");
                UnityPlayer.UnitySendMessage(mSDKName, "MultiMediaFail_cb", "");
            }
        });
    }

    public String MultiMediaGetOpenId() {
        // Returns the SDK's open id string unchanged.
        return LTBaseSDK.getInstance(activity).LTBaseMultiMediaGetOpenId();
    }

}
