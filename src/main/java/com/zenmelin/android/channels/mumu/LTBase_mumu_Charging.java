/*
 * Adapts the SDK's generic channel interface to the external channel Api. Init shows the splash
 * and registers mHubAction. Login, Pay and Exit only start the Api's flows and return true at
 * once; their outcomes arrive later through mHubAction's callbacks. Those callbacks turn Api
 * result codes into LTBaseUnionCallBack calls, treating code 0 as success, and hand a successful
 * login's uid and token to LTBaseDataCollector.loginCheck. Pay sends whatever NotifyUrl
 * Analysis_ChargrInfo last stored, and Destroyed unregisters the listener; the remaining UI and
 * lifecycle hooks are empty, and all three enable checks return false.
 */
package com.zenmelin.android.channels.mumu;

import android.content.res.Configuration;

import com.zenmelin.sdk.base.LTBaseConstant;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.LTBaseUnionCallBack;
import com.zenmelin.sdk.base.channels.LTChannelsBaseInterface;
import com.zenmelin.sdk.utils.Log.Logs;
import com.netease.yofun.external.Api;
import com.netease.yofun.external.HubAction;
import com.netease.yofun.external.data.PayInfo;
import com.netease.yofun.external.data.UserInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LTBase_mumu_Charging extends LTChannelsBaseInterface {

	private static final String Log_Tag = " LTBase_mumu_Charging >> ";

	/**
	 * Passed as the platform id to loginCheck, together with the user id and channel token from
	 * onLogin; it plays the same role as the per-channel userPlatformId constants in
	 * LTBaseConstant.
	 */
	private static final String userPlatformId = "0492";

	/**
	 * Set only by Analysis_ChargrInfo from the key mumu_notify_url and copied into every PayInfo;
	 * it stays null until that key has been read at least once.
	 */
	private String NotifyUrl;

	/**
	 * Registered with the Api in Init and removed in Destroyed; every Api result reaches the SDK
	 * through these callbacks rather than through the return values of Login, Pay or Exit.
	 */
	private HubAction mHubAction = new HubAction() {
		@Override
		public void onInit(final int code, final String msg) {
			Logs.f(LTBaseConstant.LTLogTag, Log_Tag + " mHubAction onInit code = " + code + " msg = " + msg);

			// Init success is reported whatever code arrives; a non-zero code is only logged.
			LTBaseUnionCallBack.InitSuccess();
		}

		@Override
		public void onSplash() {
			Logs.i(LTBaseConstant.LTLogTag, Log_Tag + " mHubAction onSplash ");

		}

		@Override
		public void onLogin(final int code, final String msg, final UserInfo userInfo) {
			Logs.i(LTBaseConstant.LTLogTag, Log_Tag + " mHubAction onLogin code = " + code + " msg = " + msg);
			// Only code 0 counts as a login; userInfo is read only on this branch.
			if (code == 0) {
				Logs.i(LTBaseConstant.LTLogTag, Log_Tag + " mHubAction onLogin userInfo = " + userInfo.toString());

				HashMap<String, String> resp = new HashMap<>();

				resp.put("user_id", userInfo.getUid());
				resp.put("channel_token", userInfo.getToken());

				// loginCheck receives the uid as user_id and the token as channel_token, tagged
				// with this channel's platform id.
				LTBaseDataCollector.getInstance().loginCheck(resp, userPlatformId);
			} else {
				// Every failing code, whatever its value, is reported as fixed code 10 with an
				// empty message.
				LTBaseUnionCallBack.LoginFail(10, "");
			}
		}

		@Override
		public void onPay(final int code, final String msg, final PayInfo payInfo) {
			Logs.i(LTBaseConstant.LTLogTag, Log_Tag + " mHubAction onPay code = " + code + " msg = " + msg);
			if (code == 0) {
				Logs.i(LTBaseConstant.LTLogTag, Log_Tag + " mHubAction onPay payInfo = " + payInfo.toString());

				LTBaseUnionCallBack.PaymentSuccess();
			} else {
				// Every non-zero pay code is reported as fixed code 102.
				LTBaseUnionCallBack.PaymentFail(102);
			}
		}

		@Override
		public void onLogout() {
			Logs.i(LTBaseConstant.LTLogTag, Log_Tag + " mHubAction onLogout ");

			LTBaseUnionCallBack.LogoutSuccess();
		}

		@Override
		public void onQuit(final boolean exit) {
			Logs.i(LTBaseConstant.LTLogTag, Log_Tag + " mHubAction onQuit realQuit = " + exit);

			// Only a confirmed quit (exit true) ends the game; when exit is false, nothing beyond
			// the log happens.
			if (exit) {
				LTBaseUnionCallBack.exitGame();
			}
		}
	};

	@Override
	public void Destroyed() {
		// Unregistering stops further callbacks from reaching the SDK through this instance.
		if (mHubAction != null) {
			Api.getInstance().unregister(mHubAction);
		}
	}

	@Override
	public void Goto_UserCenter() {

	}

	@Override
	public void Init() {
		Logs.i(LTBaseConstant.LTLogTag, Log_Tag + " Init");

		// Uses the activity held by LTBaseDataCollector, so that activity must already be set when
		// Init runs.
		Api.getInstance().splashCreate(LTBaseDataCollector.getInstance().getmActivity());

		Api.getInstance().register(mHubAction);
	}

	@Override
	public void SwitchAccount() {

	}

	@Override
	public boolean Login() {
		Logs.i(LTBaseConstant.LTLogTag, Log_Tag + " Login start ");

		// Returns true straight away; the login result comes later through onLogin.
		Api.getInstance().login(LTBaseDataCollector.getInstance().getmActivity());

		return true;
	}

	@Override
	public boolean Pay() {
		Logs.i(LTBaseConstant.LTLogTag, Log_Tag + " Pay start ");

		// Integer.parseInt throws NumberFormatException, and Float.parseFloat throws
		// NumberFormatException or NullPointerException, when the charge info strings are
		// non-numeric or null, so Pay then never reaches the Api.
		int tempCount = Integer.parseInt(LTBaseDataCollector.getInstance().getChargeInfo().getPropCount());
		float tempPrice = Float.parseFloat(LTBaseDataCollector.getInstance().getChargeInfo().getCombinePrice());

		Logs.i(LTBaseConstant.LTLogTag, Log_Tag + " Pay Count = " + tempCount + " price = " + tempPrice);

		PayInfo mPayInfo = new PayInfo();
		mPayInfo.setGameOrderId(LTBaseDataCollector.getInstance().getChargeInfo().getOrderId());
		mPayInfo.setGoodsId(LTBaseDataCollector.getInstance().getChargeInfo().getPropId());
		mPayInfo.setGoodsName(LTBaseDataCollector.getInstance().getChargeInfo().getPropName());
		mPayInfo.setGoodsCount(tempCount);
		// The cast drops any fraction, so a combine price of "6.5" becomes 6, and that same whole
		// number is used as goods, order and actual price.
		mPayInfo.setGoodsPrice((int) tempPrice);
		mPayInfo.setOrderPrice((int) tempPrice);
		mPayInfo.setActualPrice((int) tempPrice);
		mPayInfo.setCurrency("CNY");
		mPayInfo.setNotifyUrl(NotifyUrl);
		// The game order id is sent twice: as the game order id and again as the reserved field.
		mPayInfo.setReserved(LTBaseDataCollector.getInstance().getChargeInfo().getOrderId());

		Logs.i(LTBaseConstant.LTLogTag, Log_Tag + " Pay PayInfo = " + mPayInfo.toString());

		Api.getInstance().pay(LTBaseDataCollector.getInstance().getmActivity(), mPayInfo);

		Api.getInstance().setDebugMode(true);

		return true;
	}

	@Override
	public boolean Exit() {
		Logs.i(LTBaseConstant.LTLogTag, Log_Tag + " Exit start ");

		Api.getInstance().quit(LTBaseDataCollector.getInstance().getmActivity());

		return true;
	}

	@Override
	public void CloseFloatFrame() {

	}

	@Override
	public void ShowFloatFrame() {

	}

	@Override
	public void logout() {

	}

	@Override
	public boolean isLogoutEnable() {
		return false;
	}

	@Override
	public boolean isUserCenterEnable() {
		return false;
	}

	@Override
	public boolean isSwitchAccountEnable() {
		return false;
	}

	@Override
	public boolean Analysis_ChargrInfo(JSONObject ObjectInfo) {

		try {
			// getString throws when the key is missing, so NotifyUrl keeps its earlier value; the
			// method returns true either way.
			NotifyUrl = ObjectInfo.getString("mumu_notify_url");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return true;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onRestart() {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

}
