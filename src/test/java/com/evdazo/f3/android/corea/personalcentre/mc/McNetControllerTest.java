package com.evdazo.f3.android.corea.personalcentre.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.evdazo.f3.android.StandInServer;
import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.corea.ui.msginput.CustomWebView;
import com.evdazo.f3.ec690592.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class McNetControllerTest {

	private final List<Response4Java<String>> replies = new ArrayList<Response4Java<String>>();
	private final HttpManager.ResultCallback<Response4Java<String>> callback = new HttpManager.ResultCallback<Response4Java<String>>() {
		@Override
		public void onError(Request request, Exception e) {
			throw new AssertionError(e);
		}

		@Override
		public void onResponse(Response4Java<String> response) {
			replies.add(response);
		}
	};

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
	}

	private Response4Java<String> reply() throws Exception {
		StandInServer.await(() -> !replies.isEmpty());
		return replies.get(0);
	}

	private static Map<?, ?> posted(String path) {
		return new Gson().fromJson(new String(StandInServer.lastBody.get(path), StandardCharsets.UTF_8), Map.class);
	}

	@Test
	public void aRequestPostsItsFieldsAsJsonToItsOwnPathAndGetsTheParsedReply() throws Exception {
		McNetController.getInitData("m7", callback, this);
		assertEquals("没有该接口的数据：/app/mc_card_set!initCardSet.action", reply().getMessage());
		assertEquals("{client=android, ecid=690592, termuserId=m7}",
				new java.util.TreeMap<Object, Object>(posted("/app/mc_card_set!initCardSet.action")).toString());
		assertTrue(StandInServer.overTls.contains("/app/mc_card_set!initCardSet.action"));
	}

	@Test
	public void purchaseBalanceInfoNewSignsItsFieldsAndBillingRefuses() throws Exception {
		McNetController.getPurchaseBalanceInfoNew("m7", "9.5", 1, callback, this);
		assertFalse(reply().success());
		// MD5 of "client=android&ecid=690592&shouldPayMoney=9.5&userId=m7"
		assertEquals("24367a4a25152e7503fcff63621e25d4", posted("/app/mc_purchase_use!getPayConfig").get("signature"));
	}

	@Test
	public void payPasswordAndPaymentPostRsaBodiesInBlocks() throws Exception {
		McNetController.savePayPwd("m7", "135790", "135790", "8888", callback, this);
		assertEquals("未支付：支付服务不可用", reply().getMessage());
		byte[] body = StandInServer.lastBody.get("/app/mc_member!savePayPassword");
		assertEquals(256, body.length);
		assertFalse(new String(body, StandardCharsets.ISO_8859_1).contains("135790"));

		McNetController.payOfflineConsumeOrder("m7", "o1", "135790", "ec", "7", callback, this);
		StandInServer.await(() -> replies.size() == 2);
		assertEquals(128, StandInServer.lastBody.get("/app/mc_recharge!payOfflineConsumeOrder").length);
		assertEquals(128, Base64.decode(McNetController.rsaEncodeByPubKeyBase64("abc"), Base64.DEFAULT).length);
	}

	@Test
	public void destroyAllTaskDropsRepliesStillPending() throws Exception {
		Object tag = new Object();
		McNetController.getManual("1", callback, tag);
		Thread.sleep(500);
		McNetController.destroyAllTask(tag);
		StandInServer.settle();
		assertTrue(replies.isEmpty());
	}

	@Test
	public void aliPayUrlNamesTheOrder() {
		assertEquals("https://api.vendor.example/app/mc_recharge!alipayOrder?client=android&ecid=690592&orderId=o1",
				McNetController.createAliPayUrl("o1"));
	}

	@Test
	public void viewCardDetailOpensTheExplanationWithItsTitle() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		McNetController.viewCardDetail(activity, "1", 2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		CustomWebView page = Robolectric.buildActivity(CustomWebView.class, intent).setup().get();
		assertEquals("http://wap.vendor.example/wx/mc_weixin!memberExplain.action?cardSetId=1&ecid=690592&type=2",
				shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		assertEquals("会员卡说明", ((TextView) page.findViewById(R.id.tv_title_bar_title)).getText().toString());
	}
}
