/*
 * Static helpers that build the membership-card requests. Each request method fills a HashMap with
 * client=android and the fixed ecid, adds its own fields, turns the map into JSON with Gson and
 * hands it to HttpManager.postAsync with a callback and tag from the caller. Results reach the
 * caller only through that callback, and nothing here keeps state between calls. The tag groups
 * requests by caller so destroyAllTask can cancel them together, which is why screens pass
 * themselves as the tag and call destroyAllTask on destroy. Password and offline payment requests
 * are RSA-encrypted with PUBLIC_KEY and sent as bytes instead of JSON text.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.MD5Utils;
import com.evdazo.f3.android.util.RSAUtils;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.ec690592.android.R;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class McNetController {

	/*** public key */
	private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDsiBdCx1KOXsYyVCnukPWb15QeqpmtMrF6POd8hd0NGS3igUjPzOlhpJMn+pwoL/pzx55//SYrqM229g2hwQUHCjsefG3toeCuNJCiIbMAxKDe31W+3nKvVBq0tEwIQd8TWw4bgN/avpVaZKY3afFR9OegtRfcVjiX3AnRsaw8cQIDAQAB";
	
    /**
     * Kept as a String because every request map holds String values; the paged list requests send
     * it as pageSize.
     */
    private static final String PAGE_SIZE = "10";

    /**
     * Base for most endpoint URLs and for createAliPayUrl. getInitData, getCaptcha, getCard,
     * getManual and viewCardDetail build their URLs from their own literals, so editing this value
     * does not move them.
     */
    private static final String HOST_ADDRESS = "https://api.vendor.example/";

    /**
     * Cancels through HttpManager the requests started with this tag. Callers pass the same object
     * they gave the request methods, which for the screens here is the activity itself.
     */
    public static void destroyAllTask(Object tag){
    	HttpManager.cancelTag(tag);
    }
    
    /**
     * Encrypts the whole parameter string with PUBLIC_KEY and posts the raw cipher bytes, using
     * String.getBytes with the platform default charset. If encryption throws, the exception
     * propagates and no request is sent.
     */
    public static void postWithRsa(String serverUrl, String paramStr, HttpManager.ResultCallback callback, Object tag) throws Exception{
    	byte[] data = RSAUtils.encryptByPublicKey(paramStr.getBytes(), PUBLIC_KEY);
    	HttpManager.postAsync(serverUrl, data, callback, tag);
    }
    
    /**
     * Builds a link instead of posting. For orderId A1 the result is HOST_ADDRESS followed by
     * app/mc_recharge!alipayOrder?client=android&ecid=690592&orderId=A1. orderId is appended as
     * is, without URL encoding, so it must not hold characters such as & or =.
     */
    public static String createAliPayUrl(String orderId){
    	StringBuilder url = new StringBuilder(HOST_ADDRESS);
		url.append("app/mc_recharge!alipayOrder");
        url.append("?client=").append("android");
        url.append("&ecid=").append("690592");
        url.append("&orderId=").append(orderId);
        return url.toString();
    }
    
    /**
     * Sends the member id under termuserId. If memberId is null it is still put in the map, but
     * Gson by default leaves null map values out of the JSON, so the key is simply absent.
     */
    public static void getInitData(String memberId, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("termuserId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getInitData Params: " + paramStr);
        HttpManager.postAsync("https://api.vendor.example/app/mc_card_set!initCardSet.action", paramStr, callback, tag);
    }

    /**
     * operType goes out as its decimal string, so one method serves every captcha kind; getCard
     * sends operType 4 together with the captcha it submits.
     */
    public static void getCaptcha(String phone, HttpManager.ResultCallback callback, Object tag, int operType){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("operType", String.valueOf(operType));
        mapParams.put("phone", phone);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync("https://api.vendor.example/app/captcha!getCaptcha.action", paramStr, callback, tag);
    }

    /**
     * memberId goes out as cardSetId while mcMemberId goes out as memberId. phone is sent twice,
     * as phone and as membername, and operType is fixed at 4.
     */
    public static void getCard(String memberId, String mcMemberId, String phone, String captcha, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("cardSetId", memberId);
        mapParams.put("phone", phone);
        mapParams.put("captchaCode", captcha);
        mapParams.put("operType", "4");
        mapParams.put("membername", phone);
        mapParams.put("memberId", mcMemberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getCard Params: " + paramStr);
        HttpManager.postAsync("https://api.vendor.example/app/mc_member!getCard.action", paramStr, callback, tag);
    }

    /**
     * Sends the id under cardSetId. MemberShipCartManualInfoUI shows the data of the reply as
     * plain text.
     */
    public static void getManual(String memberid, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("cardSetId", memberid);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getManual Params: " + paramStr);
        HttpManager.postAsync("https://api.vendor.example/app/mc_card_set!getExplain.action", paramStr, callback, tag);
    }

    /**
     * Always asks for the first page, curPage 1 with pageSize 10, so callers cannot page further
     * through this method. The id goes out as cardSetId.
     */
    public static void getShops(String memberId, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("curPage", "1");
        mapParams.put("pageSize", PAGE_SIZE);
        mapParams.put("cardSetId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getShops Params: " + paramStr);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_store!page.action", paramStr, callback, tag);
    }

    /**
     * Sends both ids, userId and memberId, to the profile endpoint.
     */
    public static void getProfile(String userId, String memberId, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("userId", userId);
        mapParams.put("memberId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getProfile Params: " + paramStr);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_member!getProfile", paramStr, callback, tag);
    }

    /**
     * Maps each argument to the server's field name: name to memberName, desc to memberRemark,
     * phone to memberMobile and captch to captchaCode.
     */
    public static void submitProfile(String name, String desc, String phone, String captch, String memberId, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("memberId", memberId);
        mapParams.put("memberName", name);
        mapParams.put("memberRemark", desc);
        mapParams.put("memberMobile", phone);
        mapParams.put("captchaCode", captch);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->submitProfile Params: " + paramStr);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_member!saveProfile", paramStr, callback, tag);
    }

    /**
     * Sends only memberId and memberName, a narrower update than submitProfile that needs no
     * captcha.
     */
    public static void saveUserName(String name, String userID, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("memberId", userID);
        mapParams.put("memberName", name);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->submitProfile Params: " + paramStr);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_member!saveMemberName", paramStr, callback, tag);
    }

    public static void getMineBalance(String userId, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("memberId", userId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_member!getAccountBalance", paramStr, callback, tag);
    }

    /**
     * curIndex becomes curPage as a decimal string; curIndex 2 gives curPage 2 and pageSize 10.
     * status goes out as type. getPointHistory and getExperienceHistory page the same way on their
     * own endpoints.
     */
    public static void getOrderHistory(int curIndex, String userId, String status, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("memberId", userId);
        mapParams.put("type", status);
        mapParams.put("curPage", String.valueOf(curIndex));
        mapParams.put("pageSize", PAGE_SIZE);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_recharge!listRechargeRecord", paramStr, callback, tag);
    }

    public static void getPointHistory(int curIndex, String userId, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("memberId", userId);
        mapParams.put("curPage", String.valueOf(curIndex));
        mapParams.put("pageSize", PAGE_SIZE);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_point_log!listPointLog", paramStr, callback, tag);
    }

    public static void getExperienceHistory(int curIndex, String userId, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("memberId", userId);
        mapParams.put("curPage", String.valueOf(curIndex));
        mapParams.put("pageSize", PAGE_SIZE);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_experience_level!listExperience", paramStr, callback, tag);
    }

    /**
     * Carries only client and ecid, the two fields that every request here sends.
     */
    public static void getInitRechargeData(HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_recharge!getInitRechargeInfo", paramStr, callback, tag);
    }

    /**
     * payMethod is fixed at 1, so every order submitted here uses that pay method; rechargeId goes
     * out as rechargePointSetId.
     */
    public static void submitRechargeOrder(String rechargeId, String memberId , HttpManager.ResultCallback callback,Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("rechargePointSetId", rechargeId);
        mapParams.put("memberId", memberId);
        mapParams.put("payMethod", "1");//支付类型
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_recharge!submitRechargeOrder", paramStr, callback, tag);
    }

    /**
     * Sends the id as cardSetId, the same key getManual and getShops use.
     */
    public static void getExperienceLever(String memberId, HttpManager.ResultCallback callback,Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("cardSetId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_experience_level!page.action", paramStr, callback, tag);
    }

    /**
     * Sends the id under userId rather than memberId.
     */
    public static void getNoHanderOrder(String memberId, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("userId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_recharge!getWaitForConsumeOrder", paramStr, callback, tag);
    }

    public static void getGradeRights(HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_module_rights!getGradeRights", paramStr, callback, tag);
    }

    /**
     * Builds the JSON, encrypts it with PUBLIC_KEY and posts the bytes. Unlike
     * payOfflineConsumeOrder, an encryption failure propagates to the caller instead of reaching
     * the callback.
     */
    public static void savePayPwd(String memberId, String payPwd, String confirmPwd, String verifyCode, HttpManager.ResultCallback callback, Object tag) throws Exception{
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("userId", memberId);
        mapParams.put("payPassword", payPwd);
        mapParams.put("confirmPayPassword", confirmPwd);
        mapParams.put("captchaCode", verifyCode);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        byte[] data = RSAUtils.encryptByPublicKey(paramStr.getBytes(), PUBLIC_KEY);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_member!savePayPassword", data, callback, tag);
    }

    public static void getPurchaseBalanceInfo(String memberId, int orderType, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("termuserId", memberId);
        mapParams.put("orderType", String.valueOf(orderType));
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_purchase_use!init.action", paramStr, callback, tag);
    }

    /**
     * The four fields are signed first and signature is added afterwards, so the signature never
     * covers itself. Moving the put before md5Signature would change what gets signed.
     */
    public static void getPurchaseBalanceInfoNew(String memberId, String payMoney, int orderType, HttpManager.ResultCallback callback, Object tag) throws NoSuchAlgorithmException{
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("userId", memberId);
        mapParams.put("shouldPayMoney", payMoney);
        String signature = MD5Utils.md5Signature(mapParams);
        // A null or empty signature is sent as an empty string. This keeps the key in the JSON,
        // since Gson would drop a null value.
        if(StringUtil.isNullOrEmpty(signature)) signature = "";
        mapParams.put("signature", signature);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_purchase_use!getPayConfig", paramStr, callback, tag);
    }

    /**
     * Sends the id under termuserId, as getInitData does.
     */
    public static void getModuleRights(String userId, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("termuserId", userId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_module_rights!getLevelRightsByMember.action", paramStr, callback, tag);
    }

    /**
     * orderId goes out under the key id.
     */
    public static void getBalanceOrderDetail(String memberId, String orderId, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("memberId", memberId);
        mapParams.put("id", orderId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(HOST_ADDRESS + "app/mc_recharge!getRechargeDetail", paramStr, callback, tag);
    }

    /**
     * Goes through postWithRsa, which throws before any request exists. The catch therefore
     * reports the failure through callback.onError with a null Request, and does nothing more when
     * callback is null.
     */
    public static void payOfflineConsumeOrder(String memberId, String orderId, String payPwd, String ecName , String moduleType, HttpManager.ResultCallback callback, Object tag){
        HashMap<String,String> mapParams = new HashMap<String,String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "690592");
        mapParams.put("memberId", memberId);
        mapParams.put("id", orderId);
        mapParams.put("payPassword", payPwd);
        mapParams.put("moduleType", moduleType);
        mapParams.put("ecname", ecName);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        try {
			postWithRsa(HOST_ADDRESS + "app/mc_recharge!payOfflineConsumeOrder", paramStr, callback, tag);
		} catch (Exception e) {
			e.printStackTrace();
			if(null != callback){
				callback.onError(null, e);
			}
		}
    }

    /**
     * Opens a page in the app's viewer through Engine.viewUrl instead of posting. The int is
     * appended as a decimal; cardSetId C9 with 2 ends in
     * memberExplain.action?cardSetId=C9&ecid=690592&type=2. The title is read from the
     * membership_card_explain resource through context.
     */
    public static void viewCardDetail(Context context, String cardSetId, int membershipCardTypeDiscount) {
        StringBuilder url = new StringBuilder("http://wap.vendor.example/");
        url.append("wx/mc_weixin!memberExplain.action");
        url.append("?cardSetId=").append(cardSetId);
        url.append("&ecid=").append("690592");
        url.append("&type=").append(membershipCardTypeDiscount);
        Engine.viewUrl(context, url.toString(), context.getString(R.string.membership_card_explain));
    }

	/**
	 * Encrypts like postWithRsa but returns the cipher as Base64 text. Base64.DEFAULT wraps lines
	 * and ends with a newline. Returns null when encryption fails, so callers must check the
	 * result.
	 */
	public static String rsaEncodeByPubKeyBase64(String paramStr) {
		String result = null;
		try {
			byte[] data = RSAUtils.encryptByPublicKey(paramStr.getBytes(), PUBLIC_KEY);
			result = Base64.encodeToString(data, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
}
