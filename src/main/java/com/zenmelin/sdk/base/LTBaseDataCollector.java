package com.zenmelin.sdk.base;

import android.app.Activity;

import com.bh.sdk.LTGameUserData;
import com.zenmelin.sdk.base.bean.LTChargeInfo;
import com.zenmelin.sdk.base.bean.LTRoleInfo;
import com.zenmelin.sdk.base.utils.LTSDKUtils;

import java.util.HashMap;

/**
 * What the SDK knows of the game session: the newest activity, the role and the order being paid.
 */
public class LTBaseDataCollector {

    private static final LTBaseDataCollector instance = new LTBaseDataCollector();

    private Activity mActivity;
    private LTRoleInfo roleInfo;
    private LTChargeInfo chargeInfo;

    public static LTBaseDataCollector getInstance() {
        return instance;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    public LTRoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(LTRoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public LTChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    public void setChargeInfo(LTChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    /**
     * Checks a channel's sign-in: user_id and channel_token become the signed-in user of the
     * platform userPlatformId; without either it is a login failure.
     */
    public void loginCheck(HashMap<String, String> resp, String userPlatformId) {
        String uid = resp.get("user_id");
        String token = resp.get("channel_token");
        if (LTSDKUtils.isEmpty(uid) || LTSDKUtils.isEmpty(token)) {
            LTBaseUnionCallBack.LoginFail(LTBaseUnionCallBack.CODE_LOGIN_FAIL, "loginCheck: no user_id or channel_token");
            return;
        }
        LTBaseUnionCallBack.LoginSuccess(new LTGameUserData(uid, token, userPlatformId));
    }
}
