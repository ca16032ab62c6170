/*
 * Converts dp to whole pixels, rounding: 3dp at density 1.5 gives 5px.
 */
package com.evdazo.f3.android.util;

import android.content.Context;

public class Util {

	public static int dp2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
