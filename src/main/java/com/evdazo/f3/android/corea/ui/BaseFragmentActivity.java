package com.evdazo.f3.android.corea.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import com.evdazo.f3.android.util.EasyToast;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.ec690592.android.R;

/** The app's FragmentActivity screens: the title bar, sign-in state and the results of shares. */
public class BaseFragmentActivity extends FragmentActivity {

	/** The broadcast that carries a WeChat share's result, in the "message" extra. */
	public static final String ACTION_WEIXIN_SHARE_RESULT = "com.evdazo.f3.ec690592.WEIXIN_SHARE_RESULT";

	protected QQBaseUiListener mQQBaseUiListener;
	protected BroadcastReceiver weiXinShareReceiver;

	public Button tbGetButtonLeft() {
		return (Button) findViewById(R.id.btn_title_bar_left);
	}

	public Button tbGetButtonRight() {
		return (Button) findViewById(R.id.btn_title_bar_right);
	}

	/** Signed in when a user id is stored; sign-in itself is another service, so this only says so. */
	public boolean isLogin(Context context) {
		if (!StringUtil.isNullOrEmpty(new PreferencesManager(context).getUserId(""))) {
			return true;
		}
		EasyToast.showShort(context, context.getString(R.string.global_please_login));
		return false;
	}

	protected void registerWeixinShareReceiver() {
		weiXinShareReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				EasyToast.showShort(context, intent.getStringExtra("message"));
			}
		};
		registerReceiver(weiXinShareReceiver, new IntentFilter(ACTION_WEIXIN_SHARE_RESULT));
	}

	/** The listener of a QQ share's result. */
	public class QQBaseUiListener {
		public void onError(String message) {
			EasyToast.showShort(BaseFragmentActivity.this, message);
		}
	}
}
