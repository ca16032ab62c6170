package com.evdazo.f3.android.corea.ui.msginput;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.ec690592.android.R;

/** Shows the "url" extra in a WebView and the "title" extra in the title bar. */
public class CustomWebView extends UI {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.framework_custom_webview);
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.tv_title_bar_title)).setText(getIntent().getStringExtra("title"));
		((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("url"));
	}
}
