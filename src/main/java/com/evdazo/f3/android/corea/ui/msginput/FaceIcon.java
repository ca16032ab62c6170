package com.evdazo.f3.android.corea.ui.msginput;

import com.evdazo.f3.ec690592.android.R;

import java.util.HashMap;
import java.util.Map;

/** The face tags that messages carry, and their images. */
public class FaceIcon {

	public static Map<String, Integer> iconMap = new HashMap<String, Integer>();

	static {
		iconMap.put("[face001]", R.drawable.face001);
		iconMap.put("[face002]", R.drawable.face002);
		iconMap.put("[face003]", R.drawable.face003);
	}
}
