/*
 * Reads the device id and opens a link in the app's own web screen.
 */
package com.evdazo.f3.android.corea.manager;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.evdazo.f3.android.corea.ui.msginput.CustomWebView;

public class Engine {

	/** The device id, or "" where the platform refuses it. */
	public static String getIMEI(Context context) {
		// Any failure of the telephony service, a refused permission among them, yields the same
		// empty string as a null id.
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			return "";
		}
	}

	public static void viewUrl(Context context, String url, String title) {
		// CustomWebView reads these two extras under the same keys.
		Intent intent = new Intent(context, CustomWebView.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}
}
