/*
 * Collects the SDK's shared constants: preference and meta-data key names, server path fragments,
 * role and login codes, per-channel platform ids and phone-info keys. Two static helpers build
 * pipe-separated hardware description strings. GetHeaderCpuInfo keeps its result in HeaderCpuInfo
 * once it has built a non-empty one, while GetHeaderpuInfo builds its string again on every call.
 * SDKVER and GWSDKVER are the only public fields that are not final, so other code can reassign
 * them at run time.
 */
package com.zenmelin.sdk.base;

import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.phonestate.LTPhoneState;

/**
 * SDK常量
 */
public class LTBaseConstant {

	public final static int LOGIN_USER_LIMIT_CDK = 3;

	public final static int LOGINLOADING_STYLE_DEFAULT = 0;
	public final static int LOGINLOADING_STYLE_GLOBAl = 1;

	/**
	 * The values are distinct single bits (1, 2, 4), so any set of them fits in one int: 1 | 4 = 5
	 * marks the _3 and _15 entries, and 5 & 2 == 0 shows that _7 is not in that set.
	 */
	public static final int SEND_CONTINUITY_STARTAPP_LOG_3 = 1;
	public static final int SEND_CONTINUITY_STARTAPP_LOG_7 = 2;
	public static final int SEND_CONTINUITY_STARTAPP_LOG_15 = 4;
	/**
	 * These log keys pair by suffix with the three bit values above.
	 */
	public static final String LTBASE_CONTINUITY_STARTAPP_LOG_3_LOGKEY = "login_day_3";
	public static final String LTBASE_CONTINUITY_STARTAPP_LOG_7_LOGKEY = "login_day_7";
	public static final String LTBASE_CONTINUITY_STARTAPP_LOG_15_LOGKEY = "login_day_15";

	public static final String LTBASE_HK_SP_STARTAPP_TIME_KEY = "ltbase_hk_startAppKey";
	public static final String LTBASE_HK_SP_CONTINUITYSTARTAPP_DAY_KEY = "ltbase_hk_continuity_startAppDay_Key";
	public static final String LTBASE_HK_SP_CONTINUITYSTARTAPP_LOG_DAY_KEY = "ltbase_hk_continuitystartApp_LogDay_Key";

	/**
	 * ================================================Meta Data
	 * ============================================================================
	 */
	public final static String LTBASESDK_META_DATA_IS_RepeatAgreementCallBack = "ltbase_isRepeatAgreementCallBack";
	public final static String LTBASESDK_META_DATA_ISAutoLoginUpgrade = "ltbase_isguestupgrade";
	public final static String LTBASESDK_META_DATA_ShowAutoLoginLoading = "ltbase_showloginloading";
	public final static String LTBASESDK_META_DATA_ShowAutoLoginStyle = "ltbase_showloginloadingstyle";
	public final static String LTBASESDK_META_DATA_localInit_agreement = "ltbase_localInit_agreement";
	/**
	 * This key text differs from LTBASESDK_SP_saveOaid, so a value stored under one key is not
	 * found under the other.
	 */
	public final static String LT_SP_KEY_OAID = "ltbase_sp_oaid_Key";
	public final static String LTBASESDK_OVERSEA_METADATA = "LTBaseIsOversea";
	public final static String LTBASESDK_OVERSEA_SHOW_TapJoyAd_FunName = "LTBaseToTapJoyAd";
	public final static String LTBASESDK_OVERSEA_OPEN_NaverCafeHome_FunName = "LTBaseOpenNaverCafeHome";
	/**
	 * 默认资源本地化国家
	 */
	public final static String LTBASESDK_META_DATA_Default_Locals_country = "ltbase_Default_Locals_country";
	/**
	 * 默认资源本地化语言
	 */
	public final static String LTBASESDK_META_DATA_Default_Locals_language = "ltbase_Default_Locals_language";
	/**
	 * These action names have mixed casing, with some starting lowercase, so any comparison
	 * against them must match the exact spelling.
	 */
	public final static String LTBASESDK_OVERSEA_OTHER_BIND_FACEBOOK = "FBBind";
	public final static String LTBASESDK_OVERSEA_OTHER_LOGIN_FACEBOOK = "FBLogin";
	public final static String LTBASESDK_OVERSEA_OTHER_LOGIN_HUAWEI = "HuaweiLogin";
	public final static String LTBASESDK_OVERSEA_OTHER_LOGIN_AppleSign = "appleLogin";
	public final static String LTBASESDK_OVERSEA_OTHER_LOGIN_GOOGLE = "GoogleLogin";
	public final static String LTBASESDK_OVERSEA_OTHER_LOGIN_TwitterSign = "TwitterLogin";
	public final static String LTBASESDK_OVERSEA_OTHER_BIND_GOOGLE = "GoogleBind";
	public final static String LTBASESDK_OVERSEA_OTHER_AUTHORIZE_APPLE = "appleAuthorize";
	public static final String LTBASESDK_OVERSEA_OTHER_BIND_TwitterSign = "TwitterBind";
	public static final String LTBASESDK_OVERSEA_OTHER_BIND_AppleSign = "appleBind";
	public static final String LTBASESDK_OVERSEA_OTHER_BIND_HUAWEI = "HuaweiBind";
	public final static String LTBASESDK_SP_localInit_bytes_HumeChannelID = "ltbase_sp_bytes_HumeChannelID";
	/**
	 * 是否同意用户协议
	 */
	public final static String LTBASESDK_SP_localInit_agreement_isagree = "ltbase_sp_localInitagreement_agreen";

	public final static String LTBASESDK_SP_saveOaid = "LTBASESAVEOAID";

	public final static String LTBASESDK_CLEARSPDATA_METADATA = "LTBaseClearData";
	/**
	 * 允许发送BI日志开关
	 */
	public final static String LTBASESDK_META_DATA_SEND_ANALYTICS_CUSTOMAOS = "ltbase_send_analytics";

	public static final String LTBASESDK_META_DATA_OPENGLVERSION = "ltbase_OpenGlVER";

	/**
	 * The two preference keys are separate, so a stored statistics URL and a stored init URL never
	 * overwrite each other.
	 */
	public final static String LT_SP_KEY_STATISURL = "ltbase_sp_statisUrl";
	public final static String LT_SP_KEY_INITURL = "ltbase_sp_initUrl";

	public static final String LT_STATISTICS_SDK_LOGDEVICEID = "lt_sdk_logdeviceid";

	/**
	 * SD卡路径
	 */
	public static final String SD_Path = "/DCIM/data/ltsd/";

	public static final String LTBase_LoadChannelsSdkid = "LTBaseSDK_loadchannels_sdkid";

	public static final String LTBase_SPKEY_Phone_MAC = "ltbase_phone_mac";

	/**
	 * SDKVER is not final, while SDKVERSIN is final and holds the same text, so reassigning SDKVER
	 * at run time leaves SDKVERSIN unchanged.
	 */
	public static String SDKVER = "2.1.9";
	public static String GWSDKVER = "10050.003";

	public static final String SDKVERSIN = "2.1.9";

	/**
	 * 游戏中心 类型环境区分
	 */
	public final static String GAME_NOTICE_TYPE_LOGIN_KEY = "login";
	public final static String GAME_NOTICE_TYPE_ACTIVITY_KEY = "activity";

	public final static String LTBASESDK_THIRD_LOGIN_QQ = "QQ";
	public final static String LTBASESDK_THIRD_LOGIN_WEIBO = "Weibo";
	public final static String LTBASESDK_THIRD_LOGIN_WECHAT = "Wechat";

	/**
	 * The channel classes pass this tag as the first argument of their Logs calls, so all of their
	 * output shares one tag.
	 */
	public final static String LTLogTag = "LTBaseSDKLog";

	/**
	 * These are the file names of the SDK's configuration files; each is a bare name with no
	 * directory part.
	 */
	public final static String SDKCFGNAME = "ltgame.cfg";

	public final static String SDKPROPCFG = "prop.cfg";

	public final static String SDKFLOATVIEWNAME = "floatingbar.cfg";

	/**
	 * Server path fragments begin with a slash and carry no host, so they are appended to a base
	 * address chosen elsewhere.
	 */
	public final static String LTGAME_GSC_NOTICE_URL = "/api/sdk/notice/list.htm";

    public final static String LTGAME_GSC_QUESTION_URL = "/api/sdk/question/link.htm";
	public final static String LTBASESDK_GSC_NOTICE_URL = "/api/sdk/notice/status.htm";

    public final static String LTBASESDK_GSC_NOTICE_GETACTIVITY_URL = "/api/sdk/inner/activity/get.htm";
    // 文件选择 回调码
    public static final int REQUEST_CODE_FILE_CHOOSER = 100000111;

	/**
	 * 角色操作类型
	 */
	public final static int GAME_ROLE_TYPE_LOGIN = 1;
	/**
	 * Role operation codes run 1 to 3, starting with GAME_ROLE_TYPE_LOGIN above.
	 */
	public final static int GAME_ROLE_TYPE_REGISTER = 2;
	public final static int GAME_ROLE_TYPE_LOGOUT = 3;

	/**
	 * 根据PhoneState 获取的 手机数据根键
	 */
	public final static String PHONE_INFO_BASESIGN = "p_info_";
	/**
	 * Every key here begins with the same text as PHONE_INFO_BASESIGN, but written out literally,
	 * so changing the prefix means editing each key; only PHONE_INFO_HEADER_EXCODE is built from
	 * the constant itself.
	 */
	public final static String PHONE_INFO_GOOGLEADID = "p_info_adid";
	public final static String PHONE_INFO_OAID = "p_info_oaid";
	public final static String PHONE_INFO_ANDROIDID = "p_info_androidid";
	public final static String PHONE_INFO_UDID = "p_info_udid";
	public final static String PHONE_INFO_MAC = "p_info_mac";
	public final static String PHONE_INFO_PHONENUM = "p_info_phonenum";
	public final static String PHONE_INFO_IMEI = "p_info_imei";
	public final static String PHONE_INFO_CPUABI = "p_info_cpuabi";
	public final static String PHONE_INFO_CPUABILIST = "p_info_cpuabilist";
	public final static String PHONE_INFO_MODEL = "p_info_model";
	public final static String PHONE_INFO_ANDROID_VER = "p_info_androidversion";
	public final static String PHONE_INFO_BRAND = "p_info_brand";
	public final static String PHONE_INFO_FIRMWAREOS = "p_info_firmwareos";
	public final static String PHONE_INFO_SCREENSIZE = "p_info_screensize";
	public final static String PHONE_INFO_DEVICETYPE = "p_info_devicetype";
	public final static String PHONE_INFO_SERIAL = "p_info_serial";
	public final static String PHONE_INFO_PHONEINFOJSON = "p_info_phoneinfojson";
	public final static String PHONE_INFO_ISEMULATOR = "p_info_isemulator";
	public final static String PHONE_INFO_APKMD5 = "p_info_apkmd5";
	public final static String PHONE_INFO_APKSIGNKEY = "p_info_apksignkey";
	public final static String PHONE_INFO_SIMTYPE = "p_info_simtype";
	public final static String PHONE_INFO_CPUINFO = "p_info_cpuinfo";
	/**
	 * 包含用户设备信息
	 */
	public final static String PHONE_INFO_UA = "p_info_ua";
	/**
	 * Built by concatenation, this gives "p_info_excode".
	 */
	public final static String PHONE_INFO_HEADER_EXCODE = PHONE_INFO_BASESIGN + "excode";

	/**
	 * 各渠道在 loginCheck接口中 userPlatformId
	 */
	public final static String userPlatformIdQQ = "0331";

	/**
	 * These ids are unique among themselves and are passed as the platform id to loginCheck; the
	 * mumu channel keeps its own id, which is not listed here.
	 */
	public final static String userPlatformIdWEIBO = "0332";

	public final static String userPlatformIdFacebook = "0231";

	public final static String userPlatformIdTwitter = "0507";

	public final static String userPlatformIdGoogle = "0494";

	public final static String userPlatformIdHuawei = "0244";

	public final static String userPlatformIdAppleSign = "0493";

	public final static String userPlatformIdWECHAT = "0509";

	public final static String File_ImplicitLogon_newver = "RandomDeviceId";

	public static final String LT_Channel_Extend_PrivacyData = "LT_Extend_PrivacyData";

	/**
	 * CDN地址 缓存KEY
	 */
	public final static String SP_KEY_CDNPATHLIST = "sp_cdnPathlList_Key";
	/**
	 * 用户协议和隐私保护版本
	 */
	public final static String LT_SP_KEY_AGREEMWNT_VERSION = "sp_agreement_version_Key";
	/**
	 * 用户协议和隐私保护状态
	 */
	public final static String LT_SP_KEY_AGREEMWNT_Status = "sp_agreement_status_Key";

	/**
	 * 用户协议和隐私保护是否获取网络数据缓存
	 */
	public final static String LT_SP_KEY_AGREEMWNT_Data = "sp_agreement_data_Key";

	/**
	 * 登陆界面公告版本
	 */
	public final static String LT_SP_KEY_LOGINNOTICE_VERSION = "sp_loginNotice_version_Key";

	/**
	 * 用户隐式登录 缓存KEY
	 */
	public final static String LT_SP_KEY_ImplicitLogon = "ltbase_sp_ImplicitLogon";

	/**
	 * 隐式登录 ID
	 */
	public final static String LT_SP_KEY_ZenmeLinID = "ltbase_sp_ZenmeLinID";

	/**
	 * AppsFlyerID
	 */
	public final static String LT_SP_KEY_APPSFLYERID = "ltbase_sp_appsflyer_id_Key";
	/**
	 * Adjust ADID
	 */
	public final static String LT_SP_KEY_AJUSTADID = "ltbase_sp_adjustadid_id_Key";

	/**
	 * Two separate preference keys, one for each consent-style setting, so each is stored and read
	 * on its own.
	 */
	public final static String LT_SP_KEY_MarketingPurposes = "ltbase_sp_marketingPurposes_Key";
	public final static String LT_SP_KEY_PersonalizedDiscounts = "ltbase_sp_personalizedDiscounts_Key";

	/**
	 * URL锚点辅助字符
	 */
	public final static String urlagreementAnchor = "event=agreement";
	/**
	 * These anchor strings are matched against URL text; the three event= anchors carry a full
	 * key=value pair.
	 */
	public final static String urlCloseAnchor = "event=close";
	public final static String urlOpenUrlAnchor = "event=openurl";

	/**
	 * Unlike the anchors above, this one ends with "=", so the text after it in a URL forms its
	 * value.
	 */
	public final static String urlOpenBrowserAnchor = "event_open_browser=";

	public final static char[] KeyItem = {'a', 'c', 'e', 'g', 'i', 'k', 'm', 'o', 'q', 's', 'u', 'w', 'y',
			'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '*', '#', '^', '&', '$', '@'};

	/**
	 * ================================================PHone State Header
	 * ============================================================================
	 */
	private static String HeaderCpuInfo = "";

	/**
	 * 获取CPU 信息
	 */
	public static String GetHeaderCpuInfo() {
		// An empty HeaderCpuInfo means the string has not been built yet; once it is built, later
		// calls return the stored string without querying LTPhoneState.
		if (LTSDKUtils.isEmpty(HeaderCpuInfo)) {
			String cpuInfo = LTPhoneState.getInstance().getCPUName();
			if (LTSDKUtils.isEmpty(cpuInfo)) {
				// Substituting "0" keeps the last segment non-empty, so the result always has four
				// pipe-separated parts even without a CPU name.
				cpuInfo = "0";
			}

			try {
				// The order is total memory, CPU count, maximum CPU frequency, then CPU name, each
				// separated by "|".
				HeaderCpuInfo = LTPhoneState.getInstance().getTotalMemorySize() + "|" + LTPhoneState.getInstance().getCPUNumber() + "|" + LTPhoneState.getInstance().getMaxCPUFreq() + "|" + cpuInfo;
			} catch (Exception e) {
				// On failure HeaderCpuInfo stays empty, so this call returns "" and the next call
				// tries again.
				e.printStackTrace();
			}
		}

		return HeaderCpuInfo;
	}

	/**
	 * 获取GPU 信息
	 */
	public static String GetHeaderpuInfo() {
		// The result is not cached, and getGpuInfo is fetched again for each part, so every call
		// queries LTPhoneState anew.
		if (LTPhoneState.getInstance().getGpuInfo() != null) {
			try {
				// The string is vendor, renderer and version joined by "|".
				return LTPhoneState.getInstance().getGpuInfo().getGl_vendor() + "|" + LTPhoneState.getInstance().getGpuInfo().getGl_renderer()
						+ "|" + LTPhoneState.getInstance().getGpuInfo().getGl_version();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Returns "" both when there is no GPU info and when building the string throws.
		return "";
	}

    /**
     * 用户请求游戏 根路径
     */
    public final static String bUrl = "/gameClient/main.do";
    /**
     * 订单查询路径
     */
    public final static String bSearchOrders = "/search/searchOrders.do";


    /**
     * Holds the same path text as UcenterMennu; the two are separate constants, so changing one
     * does not change the other.
     */
    public final static String AccountIndex = "/ucenter/menu";

    /**
     * 个性化 UCenter 菜单
     */
    public final static String UcenterMennu = "/ucenter/menu";

    /**
     * These login-flow page paths, like the ucenter and pcenter paths around them, are relative
     * fragments with no host or file extension.
     */
    public final static String AccountLoginUrl = "/login/login_first";

    public final static String cdkPromptUrl = "/login/prompt_cdkey";

    public final static String experienceOverUrl = "/ucenter/experience_over";

    public final static String AccountBindUrl = "/login/login_bindphone";

    public final static String AccountQuestionUrl = "/question/question_index";

    public final static String AccountPromptUrl = "/login/login_prompt";

    public final static String AccountSwittchLoginUrl = "/login/login_switch";

    public final static String AccountUpgradeUrl = "/login/upgrade_tip";

    public final static String PayUpgradeUrl = "/pcenter/upgrade";

    /**
     * 我的财富首页
     */
    public final static String PcenterIndexUrl = "/pcenter/index";
    /**
     * 用户中心隐私保护页面
     */
    public final static String UCENTER_PRIVACY_Url = "/ucenter/privacy";

    /**
     * 认证
     */
    public final static String IdentityAuthUrl = "/login/identity_authentication";
}
