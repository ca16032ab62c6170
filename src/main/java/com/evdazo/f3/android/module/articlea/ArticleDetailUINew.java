/*
 * Shows a swipeable series of articles, one ArticleFragment per page, built from three parallel
 * string arrays passed in the Intent and starting at the "position" extra. Toolbar actions for
 * font size, collecting and sharing are handed to the fragment currently on screen, which is
 * looked up by the tag FragmentPagerAdapter gives it. The font size step stays within 1 to 4, is
 * saved per module type and is broadcast on each change. The collect icon is kept in step with the
 * current page during scrolling and through setCollectImage.
 */
package com.evdazo.f3.android.module.articlea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.evdazo.f3.android.corea.listener.DialogClickListener;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.ui.BaseFragmentActivity;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.udview.ShareCommonDialog;
import com.evdazo.f3.ec690592.android.R;

import java.util.Arrays;
import java.util.List;

public class ArticleDetailUINew extends BaseFragmentActivity implements ShareCommonDialog.UpdatePointListen {

	int moduleType = 0;
    /**
     * Font size step, kept between 1 and 4; 2 is the default when nothing is saved.
     */
    private int fontSize = 2;
	ImageView btnLarge;
	ImageView btnSmall;
	public ImageView collectImage;
	private ViewPager mPager;
	ArticleFragmentAdapter articleFragmentAdapter;
	private int startPosition = 0;
	/**
	 * Parallel arrays from the launching Intent: index i of each describes the article on page i.
	 */
	private String[] articleIdArray = null;
	private String[] versionArray = null;
	private String[] imageUrlArray = null;
	private List<String> articleIdList = null;
	private List<String> versionList = null;
	private List<String> imageUrlList = null;
	public InputMethodManager imm;
	PreferencesManager manager = null;
	/**
	 * True until the first setBtnState call, which comes from onCreate, so that first call skips
	 * showChangeFontState.
	 */
	private boolean isFirstIn = true;
	private ImageView mTopRightiv;

	
	private ShareCommonDialog mShareDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.module_articlea_detail);
		
		manager  = new PreferencesManager(getApplicationContext());
		btnLarge = (ImageView) findViewById(R.id.enlarge_btn);
		btnSmall = (ImageView) findViewById(R.id.ensmall_btn);
		
		 // The module type defaults to 7 when the extra is absent, and it also forms the
		 // preference key for the font size.
		 moduleType = getIntent().getIntExtra("module_type", 7);
		 startPosition = getIntent().getIntExtra("position", 0);
		 fontSize = manager.getInt("ArticleA_"+moduleType+"_fontsize", 2);
		 imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		articleIdArray = getIntent().getStringArrayExtra("articleIdArray");
		versionArray = getIntent().getStringArrayExtra("versionArray");
		imageUrlArray = getIntent().getStringArrayExtra("imageUrlArray");

		// Arrays.asList throws on a null array, so all three extras must be present. getItem reads
		// each list at the same position while getCount uses only articleIdList, so the other two
		// lists must be at least as long.
		articleIdList = Arrays.asList(articleIdArray);
		versionList = Arrays.asList(versionArray);
		imageUrlList = Arrays.asList(imageUrlArray);
		mQQBaseUiListener = new QQBaseUiListener();
		registerWeixinShareReceiver();
		
		mTopRightiv = (ImageView) findViewById(R.id.iv_title_bar_right);
		tbGetButtonRight().setVisibility(View.GONE);
		mTopRightiv.setVisibility(View.VISIBLE);
		mTopRightiv.setImageResource(R.drawable.framework_webview_three_point);
		mTopRightiv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// FragmentPagerAdapter tags each page it adds as "android:switcher:<pager
				// id>:<position>", so this finds the fragment on screen. The result is null if
				// that page has not been created.
				Fragment fragement = getSupportFragmentManager().findFragmentByTag("android:switcher:"
						+ mPager.getId() + ":" + mPager.getCurrentItem());
				((ArticleFragment) fragement).shareArticle();
			}
		});
		tbGetButtonLeft().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArticleDetailUINew.this.finish();
			}
		});
		
		// Runs before mPager is set, which works because setBtnState does not touch the pager.
		// This call also saves the loaded size and broadcasts it.
		setBtnState(fontSize);
		collectImage = (ImageView) findViewById(R.id.collect_btn);
		mPager = (ViewPager) findViewById(R.id.vPager);
		articleFragmentAdapter = new ArticleFragmentAdapter(getSupportFragmentManager());
		mPager.setAdapter(articleFragmentAdapter);
		mPager.setCurrentItem(startPosition);
		mPager.setOnPageChangeListener(new ArticlePageChangeListener());

		View vRoot = findViewById(R.id.title_bar);
		if (null != vRoot) {
			PreferencesManager manager = new PreferencesManager(this);
			vRoot.setBackgroundColor(manager.getTitleBgColor());
		}
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		sendBroadcast(new Intent(Constants.BROADCAST_CREATED_ACTIVITY));
		super.onPostCreate(savedInstanceState);
	}

	/**
	 * At 4 the size is not raised and only the buttons are set to their limit state. Otherwise,
	 * for example 3 becomes 4, the current page is resized, and setBtnState disables the enlarge
	 * button. Any failure, such as a page that has not been created yet, is caught and printed.
	 */
	public void enLargeFont(View v) {
		try {
			if (fontSize != 4) { 
				fontSize++;
				Fragment fragement = getSupportFragmentManager().findFragmentByTag(
						"android:switcher:" + mPager.getId() + ":" + mPager.getCurrentItem());
				((ArticleFragment) fragement).resetFontSize(fontSize);
				setBtnState(fontSize);
			} else {
				btnLarge.setEnabled(false);
				btnLarge.setImageResource(R.drawable.module_articlea_large_forbid_btn);
				btnSmall.setEnabled(true);
				btnSmall.setImageResource(R.drawable.module_articlea_ensmall_btn);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Mirrors enLargeFont, with the lower limit 1 in place of the upper limit 4.
	 */
	public void enSmallFont(View v) {
		try {
			if (fontSize != 1) {
				fontSize--;
				Fragment fragement = getSupportFragmentManager().findFragmentByTag(
						"android:switcher:" + mPager.getId() + ":" + mPager.getCurrentItem());
				((ArticleFragment) fragement).resetFontSize(fontSize);
				setBtnState(fontSize);
			} else {
				btnLarge.setEnabled(true);
				btnLarge.setImageResource(R.drawable.module_articlea_enlarge_btn);
				btnSmall.setEnabled(false);
				btnSmall.setImageResource(R.drawable.module_articlea_small_forbid_btn);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Stores the size under "ArticleA_<moduleType>_fontsize", for example "ArticleA_7_fontsize",
	 * and sets both buttons from the limits 1 and 4. It then sends the size in a
	 * "change_font_size" broadcast for pages to pick up. The fragment itself is resized by the
	 * callers, not here.
	 */
	private void setBtnState(int fontsize) {
		try {
			fontSize = fontsize;

			manager.savePreference("ArticleA_"+moduleType+"_fontsize", fontSize);
			LogManager.d("TT", "\u5b58\u8d77\u6765\u7684fontsize = "+fontSize);
			if (fontsize <= 1) {
				btnSmall.setEnabled(false);
				btnSmall.setImageResource(R.drawable.module_articlea_small_forbid_btn);
			} else {
				btnSmall.setImageResource(R.drawable.module_articlea_ensmall_btn);
				btnSmall.setEnabled(true);
			}

			if (fontsize >= 4) {
				btnLarge.setImageResource(R.drawable.module_articlea_large_forbid_btn);
				btnLarge.setEnabled(false);
			} else {
				btnLarge.setEnabled(true);
				btnLarge.setImageResource(R.drawable.module_articlea_enlarge_btn);
			}
			if (isFirstIn) {
				isFirstIn = false;
			} else {
				showChangeFontState(fontsize);
			}
			
			// 通知页面改变字体大小
			Intent intent =new Intent("change_font_size");
			intent.putExtra("fontSize", fontSize);
			sendBroadcast(intent);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showChangeFontState(int fontsize) {
		switch (fontsize) {
		default:
			break;
		}
	}

	/**
	 * Acts only when isLogin passes; the current page does the collecting.
	 */
	public void collectArticle(View v) {
		if (isLogin(this)) {
			try {
				Fragment fragement = getSupportFragmentManager().findFragmentByTag(
						"android:switcher:" + mPager.getId() + ":" + mPager.getCurrentItem());
				((ArticleFragment) fragement).collectArticle();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void shareArticle(View v) {
		try {
			Fragment fragement = getSupportFragmentManager().findFragmentByTag(
					"android:switcher:" + mPager.getId() + ":" + mPager.getCurrentItem());
			((ArticleFragment) fragement).shareArticle();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a new dialog on each call, replacing the reference that onDestroy releases.
	 */
	public void showShareDialog(String activityName, String webDesc, String webUrl, String articleImg) {
		mShareDialog = new ShareCommonDialog(ArticleDetailUINew.this, activityName, webDesc, articleImg, webUrl, 4);
		mShareDialog.setCallBack(mShareItemClickListener);
		mShareDialog.setQqShareListener(mQQBaseUiListener);
		mShareDialog.setShareWapUrl(webUrl);
		mShareDialog.setUpdateListen(this);
		mShareDialog.show();
	}
	
	private DialogClickListener mShareItemClickListener = new DialogClickListener() {
		
		@Override
		public void onClick(int which) {
		}
	};

	@Override
	public void OnUpdatePointListen(int pointType, String shareInfo){}

	public class ArticlePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			// Runs on every scroll step and sets the collect icon from the current page's detail,
			// so the icon follows the page being shown. A page whose detail is not yet set throws,
			// and the exception is caught.
			try {
				Fragment fragement = getSupportFragmentManager().findFragmentByTag(
						"android:switcher:" + mPager.getId() + ":" + mPager.getCurrentItem());
				if (((ArticleFragment) fragement).detail.isCollected()) {
					collectImage.setImageResource(R.drawable.module_articlea_collect_btn_p);
				} else {
					collectImage.setImageResource(R.drawable.module_articlea_collect_btn_n);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onPageSelected(int arg0) {
		}

	}

	/**
	 * Creates one ArticleFragment per article, where the position picks the id, image URL and
	 * version from the parallel lists.
	 */
	class ArticleFragmentAdapter extends FragmentPagerAdapter {
		public ArticleFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public ArticleFragment getItem(int position) {
			return ArticleFragment.newInstance(position, articleIdList.get(position), imageUrlList.get(position),
					versionList.get(position), moduleType);
		}

		@Override
		public int getCount() {
			return articleIdList.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return "";
		}
	}
	
	/**
	 * Pages call this with their own index. The icon changes only if that page is the current one,
	 * so pages off screen cannot overwrite it.
	 */
	public void setCollectImage(int index, boolean isCollect){
		try {
			if(mPager.getCurrentItem() == index){
				if (isCollect) {
					collectImage.setImageResource(R.drawable.module_articlea_collect_btn_p);
				} else {
					collectImage.setImageResource(R.drawable.module_articlea_collect_btn_n);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		// Unregisters the share receiver if it was set, and releases the last share dialog if one
		// was shown.
		super.onDestroy();
		if(null != weiXinShareReceiver){
    		unregisterReceiver(weiXinShareReceiver);
    	}
		
		if(mShareDialog != null){
			mShareDialog.release();
		}
	}
}
