package com.evdazo.f3.android.corea.personalcentre.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.evdazo.f3.android.StandInServer;
import com.evdazo.f3.ec690592.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberShipCartTest {

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
	}

	private static <T extends Activity> ActivityController<T> open(Class<T> screen, String extra, String value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value);
		return Robolectric.buildActivity(screen, intent).setup();
	}

	private static TextView info(Activity activity) {
		return (TextView) activity.findViewById(R.id.info_tv);
	}

	@Test
	public void manualShowsTheCardsTextAndToastsTheMessage() throws Exception {
		final Activity activity = open(MemberShipCartManualInfoUI.class, "card_set_id", "1").get();
		StandInServer.await(() -> info(activity).length() > 0);
		assertEquals("凭本卡在全部门店消费享九折优惠，生日当月双倍积分。", info(activity).getText().toString());
		assertEquals("获取成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shopsShowsTheCountThatTheServerGives() throws Exception {
		final Activity activity = open(MemberShipCartShopsUI.class, "member_id", "1").get();
		StandInServer.await(() -> info(activity).length() > 0);
		assertEquals("店铺数量为:12", info(activity).getText().toString());
	}

	@Test
	public void aCardTheServerLacksToastsItsFailureAndShowsNothing() throws Exception {
		Activity activity = open(MemberShipCartManualInfoUI.class, "card_set_id", "99").get();
		StandInServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("会员卡不存在", ShadowToast.getTextOfLatestToast());
		assertEquals("", info(activity).getText().toString());
	}

	@Test
	public void withNoNetworkAFailedRequestToastsIt() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		StandInServer.down = true;
		try {
			open(MemberShipCartShopsUI.class, "member_id", "1");
			StandInServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
		} finally {
			StandInServer.down = false;
		}
		assertEquals(app.getString(R.string.global_failed_network), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingTheScreenCancelsItsRequest() throws Exception {
		ActivityController<MemberShipCartManualInfoUI> controller = open(MemberShipCartManualInfoUI.class, "card_set_id", "1");
		controller.pause().stop().destroy();
		StandInServer.settle();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("", info(controller.get()).getText().toString());
	}
}
