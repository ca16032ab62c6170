/*
 * onCreate reads the page's arguments and stored font step, listens for font-step broadcasts and
 * posts the detail request. The reply may arrive before or after the views exist, so both the
 * reply and onCreateView call showDetail. The host must be ArticleDetailUINew, which gets the
 * collected state per page index and the share request. Requests are tagged with the fragment, so
 * onDestroy's cancelTag keeps pending replies from reaching a destroyed fragment.
 */
package com.evdazo.f3.android.module.articlea;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.util.EasyToast;
import com.evdazo.f3.android.util.NetUtils;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec690592.android.R;

import java.util.HashMap;

/**
 * One page of ArticleDetailUINew: loads its article from the module server and shows it at the
 * saved font step.
 */
public class ArticleFragment extends Fragment {

	/** The body's text size in sp at the font steps 1 to 4; the title is 4sp larger. */
	private static final int[] FONT_SIZES = { 14, 16, 18, 20 };

	/**
	 * Null until the detail reply succeeds; collectArticle and shareArticle do nothing before
	 * then.
	 */
	public ArticleDetail detail;
	private int index;
	private int moduleType;
	private int fontSize;
	private String articleId;
	private String imageUrl;
	private String version;
	private PreferencesManager mPreferencesManager;
	private TextView mTitleTv;
	private TextView mContentTv;

	private final BroadcastReceiver mFontSizeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// An intent without the extra keeps the current step.
			resetFontSize(intent.getIntExtra("fontSize", fontSize));
		}
	};

	private final HttpManager.ResultCallback<Response4Java<ArticleDetail>> mDetailCallback = new HttpManager.ResultCallback<Response4Java<ArticleDetail>>() {
		@Override
		public void onError(Request request, Exception e) {
			showNetworkError();
		}

		@Override
		public void onResponse(Response4Java<ArticleDetail> response) {
			// A failed reply leaves detail null and only shows the server's message.
			if (response.success()) {
				detail = response.getData();
				showDetail();
				((ArticleDetailUINew) getActivity()).setCollectImage(index, detail.isCollected());
			} else {
				EasyToast.showShort(getActivity(), response.getMessage());
			}
		}
	};

	/**
	 * Keeps the values in the arguments bundle, which the system restores with a recreated
	 * fragment, unlike fields.
	 */
	public static ArticleFragment newInstance(int index, String articleId, String imageUrl, String version, int moduleType) {
		ArticleFragment fragment = new ArticleFragment();
		Bundle args = new Bundle();
		args.putInt("index", index);
		args.putString("articleId", articleId);
		args.putString("imageUrl", imageUrl);
		args.putString("version", version);
		args.putInt("moduleType", moduleType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		index = args.getInt("index");
		articleId = args.getString("articleId");
		imageUrl = args.getString("imageUrl");
		version = args.getString("version");
		moduleType = args.getInt("moduleType");
		mPreferencesManager = new PreferencesManager(getActivity());
		// The step is stored per module type, under a key such as ArticleA_3_fontsize for type 3,
		// and starts at 2.
		fontSize = mPreferencesManager.getInt("ArticleA_" + moduleType + "_fontsize", 2);
		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// the fragment.
		getActivity().registerReceiver(mFontSizeReceiver, new IntentFilter("change_font_size"));
		HttpManager.postAsync(Constants.ARTICLEA_GET_DETAIL, params(), mDetailCallback, this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.module_articlea_fragment, container, false);
		mTitleTv = (TextView) view.findViewById(R.id.article_title);
		mContentTv = (TextView) view.findViewById(R.id.article_content);
		// Applies a step that may have changed while no views existed.
		resetFontSize(fontSize);
		showDetail();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(mFontSizeReceiver);
		HttpManager.cancelTag(this);
	}

	/**
	 * Takes a step from 1 to 4: step 2 gives 16sp for the body and 20sp for the title. Before the
	 * views exist it only records the step for onCreateView; any other value throws
	 * ArrayIndexOutOfBoundsException once views exist.
	 */
	public void resetFontSize(int size) {
		fontSize = size;
		if (mContentTv != null) {
			mTitleTv.setTextSize(FONT_SIZES[size - 1] + 4);
			mContentTv.setTextSize(FONT_SIZES[size - 1]);
		}
	}

	/** Collects the article for the stored user, or uncollects it when it is collected. */
	public void collectArticle() {
		if (detail == null) {
			return;
		}
		// The request asks for the opposite of the current state; the local state changes only
		// after the server confirms.
		final boolean collect = !detail.isCollected();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("articleId", articleId);
		params.put("userId", mPreferencesManager.getUserId(""));
		params.put("collect", String.valueOf(collect));
		HttpManager.postAsync(Constants.ARTICLEA_COLLECT, new Gson().toJson(params),
				new HttpManager.ResultCallback<Response4Java<String>>() {
					@Override
					public void onError(Request request, Exception e) {
						showNetworkError();
					}

					@Override
					public void onResponse(Response4Java<String> response) {
						// The server's message is shown whether or not it succeeded.
						EasyToast.showShort(getActivity(), response.getMessage());
						if (response.success()) {
							detail.collected = collect;
							((ArticleDetailUINew) getActivity()).setCollectImage(index, collect);
						}
					}
				}, this);
	}

	public void shareArticle() {
		if (detail != null) {
			((ArticleDetailUINew) getActivity()).showShareDialog(detail.title, detail.description, detail.link, imageUrl);
		}
	}

	/**
	 * Builds a flat JSON object of strings: moduleType is sent as text, and userId as an empty
	 * string when no user is stored.
	 */
	private String params() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("articleId", articleId);
		params.put("version", version);
		params.put("moduleType", String.valueOf(moduleType));
		params.put("userId", mPreferencesManager.getUserId(""));
		return new Gson().toJson(params);
	}

	private void showDetail() {
		if (detail != null && mTitleTv != null) {
			mTitleTv.setText(detail.title);
			mContentTv.setText(detail.content);
		}
	}

	private void showNetworkError() {
		// An error while the network is up shows nothing.
		if (!NetUtils.isNetworkAvailable(getActivity())) {
			EasyToast.showShort(R.string.global_failed_network);
		}
	}

	/** An article as the module server gives it. */
	public static class ArticleDetail {
		/**
		 * Filled by Gson from fields of the same names in the reply's data object.
		 */
		String title;
		String description;
		String content;
		String link;
		boolean collected;

		public boolean isCollected() {
			return collected;
		}
	}
}
