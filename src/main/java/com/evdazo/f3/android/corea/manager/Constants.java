/*
 * Holds the app's shared configuration in static fields: endpoint paths and full request URLs,
 * storage folders, broadcast action names, protocol codes, status values and a few mutable runtime
 * values. Most fields are built once, during class initialization, by joining strings taken from
 * App.CONTEXT, ClientConfig.ModuleServer and external storage. The first access to Constants
 * therefore needs App.CONTEXT to be set, and it fixes those values for the rest of the process.
 * InitValue copies the stored credentials, the device IMEI, the UDP settings and the registration
 * numbers from PreferencesManager into static fields, and it fills the module server cache. The
 * two server getters resolve their value lazily and keep it once it is non-empty. hasUpdate and
 * setUpdateStats share one static list of activity/module keys.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Constants {
	/**
	 * Evaluated during class initialization by calling getCacheDir() on App.CONTEXT. If
	 * App.CONTEXT is still null at that moment, initialization fails with a NullPointerException
	 * wrapped in ExceptionInInitializerError. The trailing separator lets the folder names below
	 * be appended directly.
	 */
	public static String PRIVATE_CATCHE_DIR = App.CONTEXT.getCacheDir()
			.toString()
			+ File.separator;
	/**
	 * Built from the private cache folder, so it resolves to "<cache dir>/snscRecord/". Like that
	 * folder, it is fixed once the class is initialized.
	 */
	public static String CATCHE_RECORD = PRIVATE_CATCHE_DIR + "snscRecord"
			+ File.separator;
	public static String CATCHE_RECORD_VIDOE = PRIVATE_CATCHE_DIR
			+ "snscRecordVidoe" + File.separator;
	public final static int TEST_CODE_SEND_DISTANCE = 180;
	/**
	 * Process-wide list of "<activity canonical name>_<moduleType>" keys. setUpdateStats keeps it
	 * free of duplicates. No method in this class removes entries, so a pair marked here stays
	 * marked unless other code clears the public list.
	 */
	public static List<String> hasUpdateModleList = new ArrayList<String>();
	/**
	 * Base for most module URLs here. It ends in "/", so the suffixes below are written without a
	 * leading slash. Each outer field that concatenates domainUrl copies its value once, at class
	 * initialization, so assigning a new domainUrl later does not change those fields. The nested
	 * getNewsB and getPicA classes instead read domainUrl when they are first used.
	 */
	public static String domainUrl = ClientConfig.ModuleServer + "/";

	/**
	 * Builds a customer service request URL from domainUrl, the "Csa/" folder, a method name such
	 * as CSA_SEND_MESSAGE, and the first extra argument as the module type. Only mObjects[0] is
	 * read, and calling with no extra argument throws ArrayIndexOutOfBoundsException. Example:
	 * with domainUrl "<server>/", GetCsaUrl("sendmessage", 12) returns
	 * "<server>/Csa/sendmessage?ModuleType=12".
	 */
	public static String GetCsaUrl(String url, Object... mObjects) {
		return domainUrl + CSA_INTERFACE_FOLDER + url
				+ "?ModuleType=" + mObjects[0];
	}

	/**
	 * Filled from preferences by InitValue. Both start as empty strings, so a read before
	 * InitValue sees "" rather than null.
	 */
	public static String userId = "", password = "";
	public static String imei = "";

	/**
	 * Both act as lazy caches. An empty value means "not resolved yet" and makes the matching
	 * getter below read preferences again.
	 */
	public static String MODULE_INTERFACE_SERVER = "";
	public static String MAIN_INTERFACE_SERVER = "";
	/**
	 * Has no trailing slash, so each path built from it adds its own leading "/", for example
	 * "/FrameworkA/GetAppConfig".
	 */
	public static String MAIN_INTERFACE_FOLDER = "/FrameworkA";

	public static String getCentralInterfaceServer(Context aMContext) {
		if (StringUtil.isNullOrEmpty(MAIN_INTERFACE_SERVER)) {
			PreferencesManager pre = new PreferencesManager(aMContext);
			if (!pre.getCentralServer().equalsIgnoreCase("")) {
				MAIN_INTERFACE_SERVER = pre.getCentralServer();
				if(!MAIN_INTERFACE_SERVER.contains("http"))
				{
					MAIN_INTERFACE_SERVER = "http://" + MAIN_INTERFACE_SERVER;
				}
			} else {
				// If this fallback is null or empty, the cache stays unresolved and the next call
				// reads preferences again.
				MAIN_INTERFACE_SERVER = ClientConfig.Global_ServerDomain;
			}
		}
		return MAIN_INTERFACE_SERVER;
	}

	/**
	 * Follows the same lazy pattern as getCentralInterfaceServer, but reads the HTTP main server
	 * preference and falls back to ClientConfig.ModuleServer. InitValue calls this method, so the
	 * cache is filled whenever InitValue has run and a usable value was found.
	 */
	public static String getModuleInterfaceServer(Context aMContext) {
		if (StringUtil.isNullOrEmpty(MODULE_INTERFACE_SERVER)) {
			PreferencesManager pre = new PreferencesManager(aMContext);
			if (!pre.getHttpMainServer().equalsIgnoreCase("")) {
				MODULE_INTERFACE_SERVER = pre.getHttpMainServer();
				if(!MODULE_INTERFACE_SERVER.contains("http"))
				{
					MODULE_INTERFACE_SERVER = "http://" + MODULE_INTERFACE_SERVER;
				}
			} else {
				MODULE_INTERFACE_SERVER = ClientConfig.ModuleServer;
			}
		}
		return MODULE_INTERFACE_SERVER;
	}

	/********************************服务器文件地址***********************************/
	final static String PUSHA_INTERFACE_FOLDER = "/PushA/";
	/**
	 * The push folders end with "/", so endpoint names are appended without a leading slash,
	 * giving for example "/PushA/ReceiveNMS". Like the FrameworkA paths, these hold no scheme or
	 * host.
	 */
	final static String PUSHB_INTERFACE_FOLDER = "/PushB/";
	public static String PUSH_BAIDU_BINGING = MAIN_INTERFACE_FOLDER
			+ "/UpdateBaiduPushParams"; // 上传百度推送的参数
	public static String GET_THIRD_PART_CONFIG = MAIN_INTERFACE_FOLDER
			+ "/GetThirdPartConfig";// 获取百度推送的参数,友盟,易推的参数等
	public static String INTERFACE_GET_CLIENTPARAM = MAIN_INTERFACE_FOLDER
			+ "/GetAppConfig";// 获取程序参数
	public static String USER_CENTRE_NEW_INTERFACE_FOR_ECPARAMS = MAIN_INTERFACE_FOLDER
			+ "/GetECClientParams";// 获取用户参数
	/**
	 * Unlike the relative paths around it, this one already includes ClientConfig.ModuleServer. It
	 * is a complete URL, fixed at class initialization.
	 */
	public static String USER_LOGIN_AUTHORIZE = ClientConfig.ModuleServer
			+ MAIN_INTERFACE_FOLDER + "/LoginAuthorize";
	public static String INTERFACE_ASYNC_USER = MAIN_INTERFACE_FOLDER
			+ "/RegistMobileClient";
	public static String INTERFACE_GET_REG_VERIFICATIONCODE = MAIN_INTERFACE_FOLDER
			+ "/GetRegVerificationCode";// 得到验证码
	public static String INTERFACE_SSUBMITADVICETOECECC = MAIN_INTERFACE_FOLDER
			+ "/SubmitAdviceToECECC";// 用户反馈
	public static String INTERFACE_CHECKVERSION = MAIN_INTERFACE_FOLDER
			+ "/CheckClientVersion";// 检测版本更新
	public static String INTERFACE_SUBMITSYSTEMLOG = MAIN_INTERFACE_FOLDER
			+ "/SubmitSystemLog";
	public static String INTERFACE_SUBMITERRORLOG = MAIN_INTERFACE_FOLDER
			+ "/AppLog";

	/**
	 * Ends in "?", so query parameters are appended directly.
	 */
	public static final String GET_SHORT_LINK = "http://t.vendor.example/shorturl/create?";

	/**
	 * Stays empty until InitValue finds a non-empty UDP server preference. The port keeps 8080
	 * unless a positive stored port replaces it.
	 */
	public static String TT_UDP_SERVER = "";
	public static int TT_UDP_PORT = 8080;

	public static String INTERFACE_RECEIVENMS = PUSHA_INTERFACE_FOLDER
			+ "ReceiveNMSContent";// 获取消息正文
	public static String INTERFACE_ReceiveNMS_XMLINFO = PUSHA_INTERFACE_FOLDER
			+ "ReceiveNMS";// 获取消息列表
	/**
	 * Ends with "fileid=", so the file id is appended as the query value, for example
	 * "/PushA/File?fileid=42".
	 */
	public static String INTERFACE_GETFILE = PUSHA_INTERFACE_FOLDER
			+ "File?fileid=";// 获取文件
	public static String INTERFACE_UPLOADUSERLOG = PUSHA_INTERFACE_FOLDER
			+ "SubmitUserLog";// 上传客户端使用情况
	public static String INTERFACE_ASYNC_MSGTYPE = PUSHA_INTERFACE_FOLDER
			+ "SyncMsgType";// 同步分类ID
	public static String INTERFACE_ASYNC_COMAPP = PUSHA_INTERFACE_FOLDER
			+ "SyncCompanyApp";// 同步企业应用ID
	public static String INTERFACE_GET_MSGTYPE = PUSHA_INTERFACE_FOLDER
			+ "GetMsgTypeInfo";// 获取分类信息
	public static String INTERFACE_SET_MSGTYPE = PUSHA_INTERFACE_FOLDER
			+ "MsgTypeSet";// 设置消息类型
	/**
	 * These SendA paths are written out in full rather than built from SENDA_INTERFACE_FOLDER, so
	 * changing that folder constant does not affect them.
	 */
	public static String INTERFACE_GET_UPLOADFILE_INFO = "/SendA/GetUploadFileInfo";// 提交文件后获取参数
	public static String INTERFACE_UPLOADFILE_BREAKPOINT = "/SendA/UploadFileBreakPoint";// 上传文件断点
	public static String INTERFACE_SENDF3 = "/SendA/SendF3";// 发送F3消息
	final static String SENDA_INTERFACE_FOLDER = "/SendA/";
	/**
	 * Built-in registration numbers for each carrier. InitValue may overwrite all three from
	 * preferences.
	 */
	public static String REGIST_SEND_MESSAGE_PHONENUM_CMCC = "106500000000000000";
	public static String REGIST_SEND_MESSAGE_PHONENUM_UNICOM = "106900000000";
	public static String REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = "106900000000";

	/* 拉封面数据地址 */
	final static String COVERA_INTERFACE_FOLDER = "/Covera/";
	/**
	 * Resolves to "/Covera/GetCoverMessage", a relative path like the push paths.
	 */
	public static String COVERA_INTERFACE_GETCOVERMESSAGE = COVERA_INTERFACE_FOLDER
			+ "GetCoverMessage";

	/****************************************PushB********************************************/
	public static String PUSHB_INTERFACE_RECEIVENMS = PUSHB_INTERFACE_FOLDER
			+ "ReceiveNMSContent";
	public static String PUSHB_INTERFACE_ReceiveNMS_XMLINFO = PUSHB_INTERFACE_FOLDER
			+ "ReceiveNMS";
	public static String PUSHB_INTERFACE_GETFILE = PUSHB_INTERFACE_FOLDER
			+ "File?fileid=";
	public static String PUSHB_INTERFACE_UPLOADUSERLOG = PUSHB_INTERFACE_FOLDER
			+ "SubmitUserLog";
	public static String PUSHB_INTERFACE_ASYNC_MSGTYPE = PUSHB_INTERFACE_FOLDER
			+ "SyncMsgType";
	public static String PUSHB_INTERFACE_ASYNC_COMAPP = PUSHB_INTERFACE_FOLDER
			+ "SyncCompanyApp";
	/**
	 * These notice paths share no folder constant with the PushB paths above. Each is a full
	 * relative path starting at "/sys/notice/message".
	 */
	public static String PUSHB_GET_NEWEST_MESSAGE = "/sys/notice/message/newest";
	public static String PUSHB_GET_NEWEST_UNREAD = "/sys/notice/message/unread";
	public static String PUSHB_GET_NEWSET_UNRECEIVE = "/sys/notice/message/unReceive";
	public static String PUSHB_GET_NEWEST_IS_RECEIVE = "/sys/notice/message/setReceive";
	public static String PUSHB_GET_NEWEST_SET_READED = "/sys/notice/message/setread";
	public static String PUSHB_GET_MESSAGE_LIST = "/sys/notice/message/list";
	public static String PUSHB_INTERFACE_GET_MSGTYPE = PUSHB_INTERFACE_FOLDER
			+ "GetMsgTypeInfo";
	public static String PUSHB_INTERFACE_SET_MSGTYPE = PUSHB_INTERFACE_FOLDER
			+ "MsgTypeSet";
	public static String PUSHB_INTERFACE_SyncPushNotification = PUSHB_INTERFACE_FOLDER
			+ "SyncPushNotification";
	public static String PUSHB_INTERFACE_GetECParams = PUSHB_INTERFACE_FOLDER
			+ "GetECParams";

	public static final int TT_CHECK_RECEIVE_MESSAGE_INTERVAL = 150; // 检查是否有新消息接收

	// udp配置信息
	public final static int TT_UDP_DELAYTIME = 10;
	public final static int TT_UDP_DETECT_INNERVAL = 30;

	/**
	 * A broadcast receiver matches only when its filter uses exactly the same action string. Any
	 * change to one of these values must therefore be made identically on the sending and
	 * receiving sides.
	 */
	public final static String TT_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec690592.android.braodcast_action_receive_msg";// 发送广播通知有新消息需要接收
	public final static String TT_BROADCAST_ACTION_SEND_MSG_FAIL = "com.evdazo.tt.ec690592.android.braodcast_action_send_msg_fail";
	public final static String TT_BROADCAST_ACTION_SEND_MSG_DONE = "com.evdazo.tt.ec690592.android.braodcast_action_send_msg_done";
	public final static String UDP_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec690592.udp_braodcast_action_receivenms";// 发送广播通知有新消息需要接收
	public final static String UDP_BROADCAST_ACTION_BIND = "com.evdazo.tt.ec690592.udp_braodcast_action_bind";
	public final static String UDP_BROADCAST_ACTION_BIND_RESP = "com.evdazo.tt.ec690592.udp_braodcast_action_bind_resp";
	public final static String UDP_BROADCAST_ACTION_ACTIVE_ESP = "com.evdazo.tt.ec690592.udp_braodcast_action_active_resp";
	public static final int TT_UDPCOMMAND_BIND = 1;
	/**
	 * Each response code equals its command with the sign bit set: 1 | 0x80000000 = -2147483647, 2
	 * gives -2147483646, 3 gives -2147483645 and 5 gives -2147483643.
	 */
	public static final int TT_UDPCOMMAND_BIND_RESP = -2147483647;
	public static final int TT_UDPCOMMAND_UNBIND = 2;
	public static final int TT_UDPCOMMAND_UNBIND_RESP = -2147483646;
	public static final int TT_UDPCOMMAND_RECEIVE_MSG = 3;
	public static final int TT_UDPCOMMAND_RECEIVE_MSG_RESP = -2147483645;
	public static final int TT_UDPCOMMAND_ACTIVE = 5;
	public static final int TT_UDPCOMMAND_ACTIVE_RESP = -2147483643;
	/************************LOG*****************************/
	public final static String COMMAND_UPLOAD_ERROR_LOG = "CMD_UPLOAD_SYSTEM_LOG";

	public static final int TT_UDPMSG_FORMAT_MESGRES = 2;// 发送MESID
	public static final int TT_UDPMSG_FORMAT_IPPUSH = 3;// 发送用户ID

	/**************** 公共配置 *******************/
	public static String SDCARD = Environment.getExternalStorageDirectory().toString();
	/**
	 * SDCARD is read once at class initialization. This root and every folder derived from it keep
	 * that storage path for the life of the process.
	 */
	public final static String TT_ROOT = SDCARD + File.separator + "F3" + File.separator + "ec690592v25" + File.separator;
	public static final String NEW_VOICE = TT_ROOT + "new_voice" + File.separator;
	public static final String NEW_PIC = TT_ROOT + "new_pic" + File.separator;
	public static final String TT_MUSIC = TT_ROOT + "music" + File.separator;
	public static final String TT_STORE = TT_ROOT + "store" + File.separator;
	public static final String TT_CRASH = TT_ROOT + "crash" + File.separator;
	public static final String TT_TEMP = TT_ROOT + "temp" + File.separator;
	public static final String TT_VOICE = TT_ROOT + "audio" + File.separator;
	public static final String TT_APK = TT_ROOT + "apk" + File.separator;
	public static final String NEW_VIDEO = TT_ROOT + "new_video" + File.separator;
	public final static String TT_IMG_CACHE_FOLDE = TT_ROOT + "Cache" + File.separator;
	public final static String TT_COMPANY_APP_FOLDER = TT_ROOT + "com_app" + File.separator;
	public final static String TT_HELP_FOLDER = TT_ROOT + "help" + File.separator;
	public static final String TT_CACHE_FOLDE_RNAME = "LocalCache";
	/**
	 * Built from TT_STORE, so it resolves to "<SDCARD>/F3/ec690592v25/store/LocalCache/".
	 */
	public final static String TT_LOCAL_CACHE = TT_STORE + TT_CACHE_FOLDE_RNAME + File.separator;
	public static final String TEMPPIC = "temp.jpg";
	/**
	 * TT_DOWNLOAD_ROOT and YY_ROOT below produce the same string, "<SDCARD>/F3Download/".
	 * VIDEOC_MP3_FILE, YY_FILE and YY_PICTURE therefore all sit under one folder.
	 */
	public final static String TT_DOWNLOAD_ROOT = SDCARD + File.separator
			+ "F3Download" + File.separator;
	public final static int TT_GET_MESSAGE_NOTIFY_DAYSPAN = 3; // 定时拉取服务器新短信间隔（天）
	public final static int TT_GET_MESSAGE_NOTIFY_INTERVAL = 60; // 定时拉取服务器新短信间隔
	public final static String TT_DOWNLOADTHREADNAME = "download_ttmessage_thread"; // 下载短信处理线程名称

	public final static int TT_UDP_LOGIN_INTERVAL = 20; // 下发login信息的间隔

	public final static String VIDEOC_MP3_FILE = TT_DOWNLOAD_ROOT + "mp3File" + File.separator;

	public static final String YY_ROOT = SDCARD + File.separator + "F3Download" + File.separator;
	public static final String YY_FILE = YY_ROOT + "file" + File.separator;
	public static final String YY_PICTURE = YY_ROOT + "picture" + File.separator;

	final static String SHELLB_INTERFACE_FOLDER = "shellb/";
	final static String SHELLD_INTERFACE_FOLDER = "shelld/";
	/**
	 * Resolves to "<domainUrl>shellb/getshellad". SHELLD_GET_GETSHELLD differs only in its folder.
	 */
	public static final String SHELLB_GET_GETSHELLD = domainUrl
			+ SHELLB_INTERFACE_FOLDER + "getshellad";
	public static final String SHELLD_GET_GETSHELLD = domainUrl
			+ SHELLD_INTERFACE_FOLDER + "getshellad";

	/**
	 * Nested holder whose fields are initialized only when getNewsB is first used. It reads
	 * domainUrl at that time rather than when Constants itself was initialized.
	 */
	public static class getNewsB {
		public static final String module_newsb_INTERFACE_SERVER = domainUrl
				+ "newsb/";
		public static final String GET_NEWSB_CATAGORY_PATH = module_newsb_INTERFACE_SERVER
				+ "GetCatagory";
		public static final String GET_NEWSB_CAROUSEL_PATH = module_newsb_INTERFACE_SERVER
				+ "GetCarousel";
		public static final String GET_NEWSB_LIST_PATH = module_newsb_INTERFACE_SERVER
				+ "GetNewsListByPage";
		public static final String GET_NEWSB_CONTENT_PATH = module_newsb_INTERFACE_SERVER
				+ "GetNewsContent";
	}

	/* 新闻拉取数据 */
	public final static String MODULE_NEWS_INTERFACE_SERVER = domainUrl
			+ "newsa/";
	public static final String GET_NEWS_CATAGORY_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetCatagory";
	public static final String GET_NEWS_LIST_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetNewsList";
	public static final String GET_NEWS_GetNewsContent_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetNewsContent";
	public static final String GET_NEWS_GetFile_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetFile";
	// WeiboA拉取地址
	public static String WEIBOA_INTERFACE_GET_WEIBOLIST = domainUrl
			+ "WeiboA/Home/GetWeiboList";
	/** 鸡头数据 */
	public static final String SHELLC_GET_CONTENT = domainUrl
			+ "ShellC/GetShellAD";
	// 拉取评论内容地址
	public static final String ARTICLEC_GET_MESSAGE_LIST = domainUrl
			+ "ArticleC/GetMessageList";
	// 图牛拉取地址
	public static final String TDCODEA_GET_MESSAGE = domainUrl
			+ "TDCodeA/GetSingleMessage?msgid=";
	// LBSA拉取地址
	public static final String LBSA_INTERFACE_GETMAP = domainUrl
			+ "lbsawap/list.htm?ecid=";
	/**
	 * Like the other outer module URLs, this joins domainUrl with a mixed-case folder and method
	 * name, fixed at class initialization.
	 */
	public static final String SHAKEA_GET_CONTENT = domainUrl
			+ "ShakeA/GetMessageContent";
	public static final String SHAKEA_GET_MESSAGE = domainUrl
			+ "ShakeA/GetShakeMessage";
	public static final String ARTICLED_GET_CONTENT = domainUrl
			+ "ArticleD/GetSingleMessage";
	// ArticleA拉取文章与收藏地址
	public static final String ARTICLEA_GET_DETAIL = domainUrl
			+ "ArticleA/GetArticleDetail";
	public static final String ARTICLEA_COLLECT = domainUrl
			+ "ArticleA/CollectArticle";
	// 拉取notifyTrans
	final static String CSA_INTERFACE_FOLDER = "Csa/";
	/**
	 * These are method names for GetCsaUrl's url argument, not paths. For example,
	 * CSA_PUSH_MESSAGE yields "<domainUrl>Csa/pushmessage?ModuleType=<type>".
	 */
	public static final String CSA_NOTIFY_TRANS = "NotifyTrans";
	public static final String CSA_GET_CUSTOM_SERVICE = "getcustomerservice";
	public static final String CSA_GET_LEAVE_MESSAGE = "getmessage";
	public static final String CSA_PUSH_MESSAGE = "pushmessage";
	public static final String CSA_SEND_MESSAGE = "sendmessage";
	public static final String CSA_UPLOAD_File = "uploadfile";

	// SNSB拉取地址
	public static final String SNSB_SERVER_PORT = "80";
	/**
	 * The port constant above is not part of this string; the URL carries whatever port domainUrl
	 * has. The upload URLs already hold a fixed ECID query, so any further parameter must start
	 * with "&".
	 */
	public static final String SNSB_SERVER_DOMAIN = domainUrl + "SNSa/api/";
	public static final String SNSB_INTERFACE_UPLOAD = SNSB_SERVER_DOMAIN
			+ "UploadFile?ECID=690592";
	public static final String SNSB_INTERFACE_UPLOADFILE = SNSB_SERVER_DOMAIN
			+ "UploadVideo?ECID=690592";

	// SNSC拉取地址
	public static final String SNSC_SERVER_PORT = "80";
	public static final String SNSC_SERVER_DOMAIN = domainUrl + "SNSC/api/";
	public static final String SNSC_INTERFACE_UPLOAD = SNSC_SERVER_DOMAIN
			+ "UploadFile?ECID=690592";
	public static final String SNSC_INTERFACE_UPLOADFILE = SNSC_SERVER_DOMAIN
			+ "UploadVideo?ECID=690592";

	/**
	 * A relative path with no host, unlike the SNSC fields above, which include domainUrl.
	 */
	public static String GET_SNSC_ALL_AT_LIST = "/snsc/api/GetUserRelations";
	public static String VIDEOB_FIRST_PATH = domainUrl
			+ "VideoB/";
	public static String INTERFACE_VIDEOB_GET_LIVE_LIST = VIDEOB_FIRST_PATH
			+ "GetVideoList"; // 获取直播视频
	public static String INTERFACE_VIDEOB_ADD_PLAYNUM = VIDEOB_FIRST_PATH
			+ "SetVideoAction"; // 增加播放量

	// PicA拉取地址
	public static class getPicA {
		/**
		 * Follows the same lazy rule as getNewsB: the value is built from domainUrl when getPicA
		 * is first used.
		 */
		public static final String module_pica_INTERFACE_SERVER = domainUrl
				+ "pica/";
		public static final String GET_PICA_CATAGORY_PATH = module_pica_INTERFACE_SERVER
				+ "GetCategory";
		public static final String GET_PICA_LIST_PATH = module_pica_INTERFACE_SERVER
				+ "GetList";
		public static final String GET_PICA_DETAIL_PATH = module_pica_INTERFACE_SERVER
				+ "GetDetailList";
		public static final String GET_PICA_ADDCOUNT_PATH = module_pica_INTERFACE_SERVER
				+ "AddCount";
	}

	// ECA拉取电商数据
	public static final String ECA_INTERFACE_PATH = domainUrl
			+ "ecomA/";
	public static final String GET_ECA_CATAGORY_PATH = ECA_INTERFACE_PATH
			+ "GetCategory";
	public static final String GET_ECA_Carousel_PATH = ECA_INTERFACE_PATH
			+ "GetCarousel";
	public static final String GET_ECA_LIST_PATH = ECA_INTERFACE_PATH
			+ "GetProductList";
	public static final String GET_ECA_DETAIL_PATH = ECA_INTERFACE_PATH
			+ "GetProductDetail";
	public static final String GET_ECA_FILE_PATH = ECA_INTERFACE_PATH
			+ "GetFile";
	/**
	 * Ends in "ModuleType=", so the module type value is appended. The complaint and order-number
	 * paths below follow the same pattern.
	 */
	public static final String GET_ECA_COLLECT_PATH = ECA_INTERFACE_PATH
			+ "ManageFavorites?ModuleType=";
	public static final String GET_ECA_COLLECT_PRODUCT_PATH = ECA_INTERFACE_PATH
			+ "GetFavorites";// 获取收藏商品列表
	public static final String GET_ECA_ORDER_LIST_PATH = ECA_INTERFACE_PATH
			+ "GetOrderList";
	public static final String REPORT_FALSE_PRODUCT_PATH = ECA_INTERFACE_PATH
			+ "AddComplaints?ModuleType=";
	public static final String GET_ECA_ORDER_NO_PATH = ECA_INTERFACE_PATH
			+ "AddOrder?ModuleType=";
	/**
	 * Ends in "orderid=", so an order id is appended.
	 */
	public static final String SUBMIT_ORDER_PATH = ECA_INTERFACE_PATH
			+ "alipay/Trade?orderid=";
	public static final String GET_ORDER_DETAIL_PATH = ECA_INTERFACE_PATH
			+ "GetOrderDetail";
	/**
	 * Built on ClientConfig.ModuleServer rather than domainUrl, so it supplies its own leading
	 * slash. It ends in "?" so parameters can be appended.
	 */
	public static final String GET_AUTHORITY = ClientConfig.ModuleServer
			+ "/frameworka/getecinfo?";
	public static final String UPDATEECCLIENTVISITINFO = ClientConfig.ModuleServer
			+ "/FrameworkA/UpdateECClientVisitInfo";
	/**
	 * Bare method names with no folder or host.
	 */
	public static final String METHOD_GETCIRCLES = "GetCirclesList";
	public static final String JOIN_CIRCLE = "JoinCircles";
	public static final String QUIT_CIRCLE = "QuitCircle";
	public static final String METHOD_UPDATEUSERBYUID = "UpdateUserByUID";
	public static final String METHOD_GETCMTSBYMID = "GetCmtsByMID";
	public static final String METHOD_GETUSERBYID = "GetUserByUID";
	public static final String METHOD_GETCONTACTS = "GetUsersByCID";
	public static final String METHOD_AUDIT_GETCONTACTS = "AuditUserList";
	// 有效，已注册成功
	public static final int REGISTER_STATUS_SUCCESS = 9;
	// 虚，未注册
	public static final int REGISTER_STATUS_VIRTUAL = 1;
	// 无效，未注册，未审核
	public static final int REGISTER_STATUS_INVALID = 0;
	/**
	 * The registration types 1, 2 and 3 have the same values as ForceLoginType, AdviceLoginType
	 * and WithoutLoginType below.
	 */
	public static final int REGISTER_TYPE_FORCE = 1;
	public static final int REGISTER_TYPE_ADVICE = 2;
	public static final int REGISTER_TYPE_VIRTUAL = 3;
	public final static String METHOD_USERREGCLIENT = "UserRegClient";
	public final static String METHOD_SENDVERIFYCODE = "SendVerifyCode";
	public final static String METHOD_GETMESSAGES = "GetMessages";
	public final static String METHOD_SENDMESSAGE = "SendMessage";
	public final static String NativeTypeWeibo = "1";// 原生类型

	// 从本地设置读取用户和服务器参数
	public static void InitValue(Context context) {
		// Each call creates a fresh PreferencesManager and overwrites userId and password. Calling
		// InitValue again after the stored login changes refreshes both.
		PreferencesManager pre = new PreferencesManager(context);
		userId = pre.getUserId("");
		password = pre.getUserPassword("");
		imei = Engine.getIMEI(context);
		// The UDP server is replaced only when a non-empty preference exists. An empty preference
		// leaves the previous value, initially "", in place.
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			TT_UDP_SERVER = pre.getUDPMainServer();
		}
		// A stored port of 0 or less counts as unset, and TT_UDP_PORT keeps its current value
		// (8080 by default).
		if (pre.getUDPMainServerPort() > 0) {
			TT_UDP_PORT = pre.getUDPMainServerPort();
		}
		// The three registration numbers depend on the UDP server preference, not on their own
		// preferences. With a non-empty UDP server, each is replaced by whatever its preference
		// returns. With an empty one, all three keep their current values.
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_CMCC = pre.getRegToicpCMCC();
		}
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_UNICOM = pre.getRegToicpUNICOM() ;
		}
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = pre.getRegToicpTELECOM();
		}
		// Resolves and caches MODULE_INTERFACE_SERVER now. The central server is not touched here;
		// it resolves on its first getCentralInterfaceServer call.
		getModuleInterfaceServer(context);
	}

	/**
	 * Converts moduleType with "" + moduleType, so hasUpdate(a, 7) and hasUpdate(a, "7") check the
	 * same key.
	 */
	public static boolean hasUpdate(Activity context, int moduleType) {
		return hasUpdate(context, "" + moduleType);
	}

	public static boolean hasUpdate(Activity context, String moduleType) {
		// The key is the activity's canonical class name, then "_", then the module type, for
		// example "com.example.MainActivity_7". Anonymous and local classes have no canonical
		// name, so getCanonicalName() returns null for them. Their keys begin with "null_" and are
		// shared by every such activity.
		return hasUpdateModleList.contains(context.getClass().getCanonicalName() + "_" + moduleType);
	}

	public static void setUpdateStats(Activity context, int moduleType) {
		setUpdateStats(context, "" + moduleType);
	}

	// 记录该页面与模块已更新
	public static void setUpdateStats(Activity context, String moduleType) {
		// Uses the same key format as hasUpdate. The contains check keeps each key at most once,
		// however often this is called.
		String key = context.getClass().getCanonicalName() + "_" + moduleType;
		if (!hasUpdateModleList.contains(key)) {
			hasUpdateModleList.add(key);
		}
	}

	/**
	 * Interface fields are implicitly public static final. These URLs are fixed literals and
	 * depend on neither domainUrl nor ClientConfig.
	 */
	public interface Videoc {
		String MODULE_VIDEOC_ROOT = "http://wxwap.vendor.example/";
		String HOME = "http://wxwap.vendor.example/video/video!listLayOut.action";
		String MODULE_VIDEOC_DETAIL = "http://wxwap.vendor.example/video!getVideoDetail.action";
		String MODULE_VIDEOC_CATEGORY = "http://wxwap.vendor.example/video/category!list.action?";
	}

	public interface Usercentre {
		String base = "http://wxwap.vendor.example/";
		String WEWAP_HOST_URL = "http://wxwap.vendor.example/";
		String CG5_HOST_URL = "http://b5.vendor.example/";
		String WECHAT_HOST_URL = "http://wechat.vendor.example/";
		/**
		 * Built from base, so changing base also moves this URL.
		 */
		String getCaptcha = base + "getCaptcha.action";
	}

	/**
	 * Nested holder built on ClientConfig.ModuleServer instead of domainUrl and initialized on
	 * first use. SHAREROOT and ecb_moduleType can be reassigned; the other fields are fixed at
	 * that point.
	 */
	public static class getEcb {
		public static String SHAREROOT = ClientConfig.ModuleServer
						+ "/EComB/detail.html?";
		/**
		 * A single public static value that starts at 0 and is shared by every reader. A value set
		 * by one caller is what all later readers see.
		 */
		public static int ecb_moduleType = 0;
		public static final String MODULE_ECB_BASE_URL = ClientConfig.ModuleServer
						+ "/EComB/ashx/";
		public static final String MODULE_ECB_TRACK = ClientConfig.ModuleServer
						+ "/EComB/WuLiu.html?";
		public static final String MODULE_ECB_GET_COUNSLINGLIST = MODULE_ECB_BASE_URL
				+ "Consultation.ashx";// 获取咨询列表
		public static final String MODULE_ECB_UPDATE_ADDRESS = MODULE_ECB_BASE_URL
				+ "AddAddress.ashx";// 修改地址
		public static final String MODULE_ECB_GET_HOME_SHOPLIST = MODULE_ECB_BASE_URL
				+ "GetProductList.ashx";// 获取首页商品
		public static final String MODULE_ECB_GET_HOME_BANNERLIST = MODULE_ECB_BASE_URL
				+ "GetBannerList.ashx";// 获取首页banner
		/**
		 * Resolves to the same URL as MODULE_ECB_GET_HOME_BANNERLIST. Likewise,
		 * MODULE_ECB_CATEGORY_SHOPLIST equals MODULE_ECB_SHOW_SHOPDETAIL, and
		 * MODULE_ECB_GETGOODSANDMONEY equals MODULE_ECB_ORDER_JIFENPAYALL. Editing one field of
		 * such a pair does not change the other.
		 */
		public static final String MODULE_ECB_SHOW_BANNERLIST = MODULE_ECB_BASE_URL
				+ "GetBannerList.ashx";
		public static final String MODULE_ECB_SHOW_SHOPDETAIL = MODULE_ECB_BASE_URL
				+ "GetProductByID.ashx";
		public static final String MODULE_ECB_CARD_DELETE = MODULE_ECB_BASE_URL
				+ "ShoppingCarDelete.ashx";
		public static final String MODULE_ECB_CATEGORY_SHOPLIST = MODULE_ECB_BASE_URL
				+ "GetProductByID.ashx";
		public static final String MODULE_ECB_SEARCH_SHOPDLIST = MODULE_ECB_BASE_URL
				+ "Search.ashx";
		public static final String MODULE_ECB_SHOW_WAPDETAIL = MODULE_ECB_BASE_URL
				+ "GetProductinfoByID.ashx";
		public static final String MODULE_ECB_CATEGORY_LIST = MODULE_ECB_BASE_URL
				+ "GetSortList.ashx";
		public static final String MODULE_ECB_CARD_ADD = MODULE_ECB_BASE_URL
				+ "AddProToCar.ashx";
		public static final String MODULE_ECB_CARD_GETCARDLIST = MODULE_ECB_BASE_URL
				+ "GetShoppingCar.ashx";
		public static final String MODULE_ECB_SELECT_SHOP = MODULE_ECB_BASE_URL
				+ "GetAttribute.ashx";
		public static final String MODULE_ECB_ORDER_GETORDERLIST = MODULE_ECB_BASE_URL
				+ "GetMyOrder.ashx";
		public static final String MODULE_ECB_ORDER_GETDETAILLIST = MODULE_ECB_BASE_URL
				+ "GetOrderProductList.ashx";
		public static final String MODULE_ECB_LOGISTICS_PRICE = MODULE_ECB_BASE_URL
				+ "GetFreightTemplate.ashx";
		public static final String MODULE_ECB_ORDER_GETDETAILJIFEN = MODULE_ECB_BASE_URL
				+ "JiFenPay.ashx";
		public static final String MODULE_ECB_ORDER_JIFENPAYALL = MODULE_ECB_BASE_URL
				+ "OrderSubmit.ashx";//积分支付
		public static final String MODULE_ECB_ORDER_VIP_PAY = MODULE_ECB_BASE_URL
				+ "OrderSubmitAndVIP.ashx";//VIP买断
		public static final String MODULE_ECB_CARD_SUBMIT = MODULE_ECB_BASE_URL
				+ "ShoppingCarSubmit.ashx";
		public static final String MODULE_ECB_ORDER_GETAMOUNT = MODULE_ECB_BASE_URL
				+ "GetOrder.ashx";
		public static final String MODULE_ECB_GETGOODSANDMONEY = MODULE_ECB_BASE_URL
				+ "OrderSubmit.ashx";
		public static final String MODULE_ECB_PAY_ON_DELIVERY = MODULE_ECB_BASE_URL
				+ "OrderPayOnDelivery.ashx";
		public static final String MODULE_ECB_ALIPY = MODULE_ECB_BASE_URL + "AlipayTrade.ashx";
		public static final String MODUEL_ECB_YLZF = ClientConfig.ModuleServer
						+ "/EcomB/Order.html";
		public static final String MODUEL_ECB_QUIT_ORDER = ClientConfig.ModuleServer
						+ "/EComB/ashx/CancelMyOrders.ashx";
	}

	/**
	 * 0xa is 10, while the carrier codes below run from 0 to 3. msisdnType keeps its default of 0,
	 * which equals AllPhone, until it is assigned.
	 */
	public static final int InnerPhone = 0xa;// 内部注册电话
	public static final int MobilePhone = 0x01;// 移动
	public static final int UnicomPhone = 0x02;// 联通
	public static final int telecomPhone = 0x03;// 电信
	public static final int AllPhone = 0x00;// 全网

	public static final int WithoutLoginType = 3;// 直接进入获取写信
	public static final int ForceLoginType = 1;// 强制登陆获取二维码
	public static final int AdviceLoginType = 2;// 有网络登陆或者二维码
	public static final int platform = 0x05;// 平台号
	/**
	 * Starts at 0, which is none of the three login types above, so it reads as unset until
	 * assigned.
	 */
	public static int loginType = 0x00;
	public static int msisdnType;
	public static final int DELETE_MSG_HOW_DATE = 15;
	public static final int DELETE_MSG_HOW_RECORDS = 100;

	/********** edit页面属性 ***********/
	public static final int MSG_EDIT_TYPE_NEW = 0;
	/**
	 * Edit modes run 0 to 4 with no gaps, so any two modes can be told apart by value alone.
	 */
	public static final int MSG_EDIT_TYPE_DRAFT = 1;
	public static final int MSG_EDIT_TYPE_REPLY = 2;
	public static final int MSG_EDIT_TYPE_VIEW = 3;
	public static final int MSG_EDIT_TYPE_FORWARD = 4;

	/******************公共案例信息*/
	public static final int COMMON_MEG_EDIT = 0;
	public static final int MADE_NEW_EDIT = 1;

	public static final int NEW_EDIT_FILE_TYPE_PIC = 1;
	public static final int NEW_EDIT_FILE_TYPE_VOICE = 2;
	public static final int NEW_EDIT_FILE_TYPE_VIDEO = 3;
	public static final int NEW_EDIT_FILE_TYPE_ATTA = 4;

	public final static int LIST_VIEW_TYPE_LIST = 0;
	public final static int LIST_VIEW_TYPE_ICON = 1;

	/********** inbox页面属性 ***********/
	public static final int COMPANYTYPE_ALL = 0;
	public static final int COMPANYTYPE_COMPANY = 1;
	public static final int COMPANYTYPE_PERSONAL = 2;
	/**
	 * The two package types are 2 and 5, not consecutive values, so neither can be derived from
	 * the other.
	 */
	public static final int PACKAGETYPE_WITH_PICTURE = 2;
	public static final int PACKAGETYPE_WITHOUT_PICTURE = 5;
	/********** 消息 ***********/
	public static final int MSGTYPE_STATUS_OPEN = 0;// 开通消息
	/**
	 * The three message-type states are 0, 1 and 2, listed beside their meanings.
	 */
	public static final int MSGTYPE_STATUS_BLOCK = 1;// 屏蔽
	public static final int MSGTYPE_STATUS_DELETE = 2;// 销毁

	public static final String BROADCAST_REFRESH_INBOX_LIST = "com.evdazo.tt.ec690592.REFRESH_INBOX_LIST";// 刷新新增消息的列表
	public static final String BROADCAST_REFRESH_OUTBOX_LIST = "com.evdazo.tt.ec690592.REFRESH_OUTBOX_LIST";// 刷新发件箱的列表
	public static final String BROADCAST_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec690592.REFRESH_INBOX_PROGRESS";// 刷新下载进度
	public static final String BROADCAST_REFRESH_COMPANYAPP_LIST = "com.evdazo.tt.ec690592.REFRESH_COMPANYAPP_LIST";// 公众应用列表

	/**
	 * Its prefix differs from the other actions in this block. Senders and receivers must still
	 * use this exact string.
	 */
	public static final String BROADCAST_TAB_CHANGE = "com.ddo.pet.BROADCAST_TAB_CHANGE";
	public static final String BROADCAST_SETTING_CHANGED = "com.evdazo.tt.ec690592.BROADCAST_SETTING_CHANGED";
	/********** 全局 ***********/
	public static final int COMPANY_APP_STATUS_NO_GET = 0;// 未拉取企业信息
	/**
	 * The company-app states are 0 (not fetched) and 10 (fetched), with no values in between.
	 */
	public static final int COMPANY_APP_STATUS_GOT = 10;// 已拉取企业信息
	/********** 广播 ***********/
	/** 刷新当前用户相关列表，主要是熊好友列表 **/
	public static final String BROADCAST_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec690592.refresh_inbox_list_byuser";
	/** 异步用户相关信息成功时 **/
	public static final String BROADCAST_ASYNC_USER_SUCCESS = "com.evdazo.tt.ec690592.ASYNC_USER_SUCCESS";
	/** 刷新设置信息 **/
	public static final String BROADCAST_REFRESH_SETTING_LIST = "com.evdazo.tt.ec690592.REFRESH_SETTING_LIST";
	/** 刷新通知信息 **/
	public static final String BROADCAST_REFRESH_NOFIGY = "com.evdazo.tt.ec690592.broadcast_refresh_nofigy";
	/** 异步消息全局ID信息成功时 **/
	public static final String BROADCAST_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec690592broadcast_get_msgtype_success";
	/** 异步消息全局ID成功时 **/
	public static final String BROADCAST_ASYNC_SERVERINFO_SUCCESS = "com.evdazo.tt.ec690592.broadcast_async_serverinfo_success";
	/** app.java添加tab广播 **/
	public static final String BROADCAST_CREATED_ACTIVITY = "com.evdazo.tt.ec690592.BROADCAST_CREATED_ACTIVITY";

	public static final String BROADCAST_PUSHB_REFRESH_NO_RECEIVER = "com.evdazo.tt.ec690592.pushb.broadcast_refresh_no_receiver";// 刷新接收信息
	public static final String BROADCAST_PUSHB_REFRESH_ICON = "com.evdazo.tt.ec690592.pushb.broadcast_refresh_icon";// 刷新华为标识
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec690592.pushb.refresh_inbox_list_byuser";// 刷新通讯录列表
	public static final String BROADCAST_PUSHB_REFRESH_NOFIGY = "com.evdazo.tt.ec690592.pushb.broadcast_refresh_nofigy";// 刷新推送列表
	public static final String BROADCAST_PUSHB_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec690592.pushb.broadcast_get_msgtype_success";// 成功接收队列
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST = "com.evdazo.tt.ec690592.pushb.refresh_inbox_list";// 刷新收件箱列表
	/**
	 * Carries no package prefix, unlike the actions around it. Its receivers must register this
	 * exact bare string.
	 */
	public static final String BROADCAST_CHAT_ADD_SUCCESS = "BROADCAST_CHAT_ADD_SUCCESS";
	public static final String BROADCAST_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec690592.android.braodcast_action_received_new_message";// 刷新收件箱列表
	public static final String BROADCAST_PUSHB_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec690592.android.braodcast_pushb_action_received_new_message";// 刷新收件箱列表
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec690592.pushb.refresh_inbox_progress";// 刷新进度条

	public static final String BROADCAST_PUSHB_ACTION_RECEIVENMS = "com.evdazo.tt.ec690592.android.braodcast_pushb_action_receive_msg";// 发送广播通知有新消息需要接收

	public static final String BROADCAST_OPEN_PUSHB = "com.evdazo.tt.ec690592.android.braodcast_action_open_pushb";
	public static final String BROADCAST_OPEN_CLIENT = "com.evdazo.tt.ec690592.android.braodcast_action_open_client";
	public static final String BROADCAST_APPWIDGET_UPWARD = "com.evdazo.tt.ec690592.android.service.UpwardService";
	public static final String BROADCAST_APPWIDGET_DOWNWARD = "com.evdazo.tt.ec690592.android.service.DownwardService";
	public static final String PROTOCOL_ADDRESS = "http://bo.vendor.example/Mod/BackOffice/web/SNSA/Agreement.html";

	/**
	 * The open flag is 1 and the closed flag is 0.
	 */
	public final static int IPPUSH_FLAG_OPEN = 1; // IP推送开启
	public final static int IPPUSH_FLAG_CLOSE = 0; // IP推送关闭

	/********** about ***********/
	public static final int SETTING_ITEM_RECOMMEND = 10;
	/**
	 * Setting items are spaced by 10, from 10 to 50.
	 */
	public static final int SETTING_ITEM_SUGGEST = 20;
	public static final int SETTING_ITEM_UPDATE = 30;
	public static final int SETTING_ITEM_HELP = 40;
	public static final int SETTING_ITEM_ABOUT = 50;

	/********* message & status ***********/
	public final static int MSG_STATUS_WRITING = 10;
	/**
	 * The values are not in declaration order. MSG_STATUS_SEND_READED (45) is greater than
	 * MSG_STATUS_SEND_FAIL (40), so ordering by value puts "read" after "failed". The download
	 * states continue from 50 to 90.
	 */
	public final static int MSG_STATUS_SENDING = 20;
	public final static int MSG_STATUS_SEND_DONE = 30;
	public final static int MSG_STATUS_SEND_ARRIVED = 35;
	public final static int MSG_STATUS_SEND_READED = 45;
	public final static int MSG_STATUS_SEND_FAIL = 40;

	public final static int MSG_STATUS_DOWNLOADING = 50;
	public final static int MSG_STATUS_DOWNLOAD_FAIL = 60;
	public final static int MSG_STATUS_DOWNLOAD_DONE_ERROR = 70;
	public final static int MSG_STATUS_DOWNLOAD_DONE = 80;
	public final static int MSG_STATUS_READED = 90;
}
