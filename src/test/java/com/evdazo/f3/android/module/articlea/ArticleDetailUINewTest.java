package com.evdazo.f3.android.module.articlea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdazo.f3.android.StandInServer;
import com.evdazo.f3.android.corea.ui.BaseFragmentActivity;
import com.evdazo.f3.ec690592.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailUINewTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
	}

	private ActivityController<ArticleDetailUINew> open(int moduleType, int position) throws Exception {
		Intent intent = new Intent(app, ArticleDetailUINew.class).putExtra("module_type", moduleType)
				.putExtra("position", position).putExtra("articleIdArray", new String[] { "a1", "a2", "a3" })
				.putExtra("versionArray", new String[] { "1", "1", "1" })
				.putExtra("imageUrlArray", new String[] { "i1", "i2", "i3" });
		final ActivityController<ArticleDetailUINew> controller = Robolectric.buildActivity(ArticleDetailUINew.class, intent).setup();
		StandInServer.await(() -> page(controller.get(), position).detail != null);
		return controller;
	}

	private static ArticleFragment page(ArticleDetailUINew activity, int position) {
		return (ArticleFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vPager + ":" + position);
	}

	private static String text(ArticleDetailUINew activity, int position, int id) {
		return ((TextView) page(activity, position).getView().findViewById(id)).getText().toString();
	}

	private static int image(ArticleDetailUINew activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static void signIn(String userId) {
		RuntimeEnvironment.getApplication().getSharedPreferences("f3_preferences", Context.MODE_PRIVATE).edit()
				.putString("user_id", userId).commit();
	}

	@Test
	public void opensAtTheGivenPositionAndPagesToTheOthers() throws Exception {
		final ArticleDetailUINew activity = open(7, 1).get();
		assertEquals("会员日活动预告", text(activity, 1, R.id.article_title));
		((ViewPager) activity.findViewById(R.id.vPager)).setCurrentItem(2);
		StandInServer.await(() -> page(activity, 2) != null && page(activity, 2).detail != null);
		assertEquals("门店营业时间调整", text(activity, 2, R.id.article_title));
	}

	@Test
	public void fontStepsStopAtFourAndOneAreSavedPerModuleAndFollowedByMadePages() throws Exception {
		ArticleDetailUINew activity = open(8, 0).get();
		float step2 = ((TextView) page(activity, 0).getView().findViewById(R.id.article_content)).getTextSize();
		for (int i = 0; i < 3; i++) {
			activity.findViewById(R.id.enlarge_btn).performClick();
		}
		StandInServer.settle();
		assertFalse(activity.findViewById(R.id.enlarge_btn).isEnabled());
		assertEquals(R.drawable.module_articlea_large_forbid_btn, image(activity, R.id.enlarge_btn));
		TextView other = (TextView) page(activity, 1).getView().findViewById(R.id.article_content);
		assertEquals(step2 * 20 / 16, other.getTextSize(), 0.5f);
		for (int i = 0; i < 4; i++) {
			activity.findViewById(R.id.ensmall_btn).performClick();
		}
		assertFalse(activity.findViewById(R.id.ensmall_btn).isEnabled());
		assertTrue(activity.findViewById(R.id.enlarge_btn).isEnabled());
		assertEquals(R.drawable.module_articlea_small_forbid_btn, image(activity, R.id.ensmall_btn));

		ArticleDetailUINew again = open(8, 0).get();
		assertEquals(step2 * 14 / 16, ((TextView) page(again, 0).getView().findViewById(R.id.article_content)).getTextSize(), 0.5f);
		assertTrue(open(9, 0).get().findViewById(R.id.ensmall_btn).isEnabled());
	}

	@Test
	public void collectAsksToSignInThenCollectsAndUncollectsOnTheServer() throws Exception {
		ArticleDetailUINew signedOut = open(7, 0).get();
		signedOut.findViewById(R.id.collect_btn).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

		signIn("reader1");
		final ArticleDetailUINew activity = open(7, 0).get();
		activity.findViewById(R.id.collect_btn).performClick();
		StandInServer.await(() -> page(activity, 0).detail.isCollected());
		assertEquals(R.drawable.module_articlea_collect_btn_p, image(activity, R.id.collect_btn));
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

		final ArticleDetailUINew reopened = open(7, 0).get();
		assertEquals(R.drawable.module_articlea_collect_btn_p, image(reopened, R.id.collect_btn));
		reopened.findViewById(R.id.collect_btn).performClick();
		StandInServer.await(() -> !page(reopened, 0).detail.isCollected());
		assertEquals(R.drawable.module_articlea_collect_btn_n, image(reopened, R.id.collect_btn));
	}

	@Test
	public void shareOpensTheDialogAndAChoiceHandsItOnOrSaysTheAppIsMissing() throws Exception {
		ArticleDetailUINew activity = open(7, 1).get();
		activity.findViewById(R.id.share_btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("会员日活动预告", ((TextView) dialog.findViewById(R.id.share_title)).getText().toString());
		assertEquals("http://mod.vendor.example/ArticleA/Share?id=a2", ((TextView) dialog.findViewById(R.id.share_url)).getText().toString());
		dialog.findViewById(R.id.share_weixin).performClick();
		StandInServer.settle();
		assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.iv_title_bar_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
		assertEquals("QQ未安装", ShadowToast.getTextOfLatestToast());

		ComponentName weixin = new ComponentName("com.tencent.mm", "com.tencent.mm.ShareActivity");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(weixin);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("text/plain");
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(weixin, filter);
		activity.findViewById(R.id.share_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.share_weixin).performClick();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.tencent.mm", sent.getPackage());
		assertEquals("会员日活动预告", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("每月八日会员日\nhttp://mod.vendor.example/ArticleA/Share?id=a2", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backFinishesAndLeavingReleasesTheDialogAndTheReceiver() throws Exception {
		ActivityController<ArticleDetailUINew> controller = open(7, 0);
		controller.get().findViewById(R.id.share_btn).performClick();
		controller.get().findViewById(R.id.btn_title_bar_left).performClick();
		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
				new Intent(BaseFragmentActivity.ACTION_WEIXIN_SHARE_RESULT)).isEmpty());
	}
}
