package com.evdazo.f3.android.corea.manager;

import android.app.Application;
import android.content.Context;

public class App extends Application {

	/** The application context, for code that has none of its own. Constants reads it while it loads. */
	public static Context CONTEXT;

	@Override
	public void onCreate() {
		super.onCreate();
		CONTEXT = this;
		Constants.InitValue(this);
	}
}
