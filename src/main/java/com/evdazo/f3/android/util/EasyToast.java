/*
 * Shows short toasts; the resource-id form uses App.CONTEXT, so App.onCreate must have run first.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.widget.Toast;

import com.evdazo.f3.android.corea.manager.App;

public class EasyToast {

	public static void showShort(int resId) {
		showShort(App.CONTEXT, App.CONTEXT.getString(resId));
	}

	public static void showShort(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
