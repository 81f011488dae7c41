package com.zenmelin.sdk.base.channels;

import android.content.res.Configuration;

import org.json.JSONObject;

/**
 * A channel plug-in. LTBaseSDK loads the class that LTBase_Channels_Info names and forwards to it;
 * the channel reports through LTBaseUnionCallBack.
 */
public abstract class LTChannelsBaseInterface {

    public abstract void Init();

    public abstract boolean Login();

    public abstract void SwitchAccount();

    public abstract void Goto_UserCenter();

    public abstract void logout();

    /**
     * Reads the channel's charge settings (from the SDK's settings file) before Pay.
     */
    public abstract boolean Analysis_ChargrInfo(JSONObject ObjectInfo);

    public abstract boolean Pay();

    public abstract boolean Exit();

    public abstract void ShowFloatFrame();

    public abstract void CloseFloatFrame();

    public abstract boolean isSwitchAccountEnable();

    public abstract boolean isUserCenterEnable();

    public abstract boolean isLogoutEnable();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onRestart();

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void Destroyed();
}
