/*
 * A tap reports the target index to the DialogClickListener, tries the target app, and always
 * closes the dialog. WeChat's missing-app message goes out as a broadcast, which
 * BaseFragmentActivity's receiver toasts once registered, and QQ's goes to its listener. A started
 * share reports the type and link to the UpdatePointListen.
 */
package com.evdazo.f3.android.util.udview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evdazo.f3.android.corea.listener.DialogClickListener;
import com.evdazo.f3.android.corea.ui.BaseFragmentActivity;
import com.evdazo.f3.ec690592.android.R;

/**
 * Shows the share targets, WeChat (0) and QQ (1). A choice hands the title, description and link
 * to that app with an ACTION_SEND intent; where the app is missing, its result channel says so.
 */
public class ShareCommonDialog extends Dialog implements View.OnClickListener {

	public interface UpdatePointListen {
		void OnUpdatePointListen(int pointType, String shareInfo);
	}

	/**
	 * Indexed by the target number, so index 0 must stay WeChat's package and index 1 QQ's.
	 */
	private static final String[] PACKAGES = { "com.tencent.mm", "com.tencent.mobileqq" };

	private final String mTitle;
	private final String mDesc;
	private String mUrl;
	private final int mType;
	private final TextView mUrlTv;
	private DialogClickListener mCallBack;
	private BaseFragmentActivity.QQBaseUiListener mQqShareListener;
	private UpdatePointListen mUpdateListen;

	public ShareCommonDialog(Context context, String title, String desc, String imageUrl, String url, int type) {
		super(context);
		mTitle = title;
		mDesc = desc;
		mUrl = url;
		mType = type;
		setTitle(R.string.share_to);
		setContentView(R.layout.util_share_dialog);
		((TextView) findViewById(R.id.share_title)).setText(title);
		mUrlTv = (TextView) findViewById(R.id.share_url);
		mUrlTv.setText(url);
		findViewById(R.id.share_weixin).setOnClickListener(this);
		findViewById(R.id.share_qq).setOnClickListener(this);
	}

	public void setCallBack(DialogClickListener callBack) {
		mCallBack = callBack;
	}

	public void setQqShareListener(BaseFragmentActivity.QQBaseUiListener listener) {
		mQqShareListener = listener;
	}

	/** The link that is shared. */
	public void setShareWapUrl(String url) {
		mUrl = url;
		mUrlTv.setText(url);
	}

	public void setUpdateListen(UpdatePointListen listen) {
		mUpdateListen = listen;
	}

	@Override
	public void onClick(View v) {
		// Any view other than the WeChat button counts as QQ.
		int which = v.getId() == R.id.share_weixin ? 0 : 1;
		if (mCallBack != null) {
			mCallBack.onClick(which);
		}
		// setPackage limits the intent to that one app; the text is the description, a newline,
		// then the link.
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(PACKAGES[which])
				.putExtra(Intent.EXTRA_SUBJECT, mTitle).putExtra(Intent.EXTRA_TEXT, mDesc + "\n" + mUrl);
		Context context = getContext();
		if (intent.resolveActivity(context.getPackageManager()) == null) {
			// The clicked view must be a Button, whose label fills the format argument of the
			// app-missing string.
			String message = context.getString(R.string.share_app_missing, ((Button) v).getText());
			if (which == 0) {
				// With no registered receiver, or no QQ listener, the message goes nowhere.
				context.sendBroadcast(new Intent(BaseFragmentActivity.ACTION_WEIXIN_SHARE_RESULT).putExtra("message", message));
			} else if (mQqShareListener != null) {
				mQqShareListener.onError(message);
			}
		} else {
			context.startActivity(intent);
			if (mUpdateListen != null) {
				// Reported only once the target app has been started, with the link as last set.
				mUpdateListen.OnUpdatePointListen(mType, mUrl);
			}
		}
		dismiss();
	}

	/**
	 * Drops the listeners so the dialog no longer holds the caller's objects.
	 */
	public void release() {
		dismiss();
		mCallBack = null;
		mQqShareListener = null;
		mUpdateListen = null;
	}
}
