/*
 * Reads and writes the app's settings in one private preferences file, f3_preferences, which
 * ConstantsTest also fills directly. Getters with no default argument return the empty string, or
 * 0 for the UDP port, when nothing is stored.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdazo.f3.ec690592.android.R;

/** The stored user and server settings. */
public class PreferencesManager {

	private final Context mContext;
	private final SharedPreferences mPreferences;

	public PreferencesManager(Context context) {
		// The context is kept only to resolve the default title colour.
		mContext = context;
		mPreferences = context.getSharedPreferences("f3_preferences", Context.MODE_PRIVATE);
	}

	public String getCentralServer() {
		return mPreferences.getString("central_server", "");
	}

	public String getHttpMainServer() {
		return mPreferences.getString("http_main_server", "");
	}

	public String getUserId(String def) {
		return mPreferences.getString("user_id", def);
	}

	public String getUserPassword(String def) {
		return mPreferences.getString("user_password", def);
	}

	public String getUDPMainServer() {
		return mPreferences.getString("udp_main_server", "");
	}

	public int getUDPMainServerPort() {
		return mPreferences.getInt("udp_main_server_port", 0);
	}

	public String getRegToicpCMCC() {
		return mPreferences.getString("reg_toicp_cmcc", "");
	}

	public String getRegToicpUNICOM() {
		return mPreferences.getString("reg_toicp_unicom", "");
	}

	public String getRegToicpTELECOM() {
		return mPreferences.getString("reg_toicp_telecom", "");
	}

	public int getInt(String key, int def) {
		return mPreferences.getInt(key, def);
	}

	public void savePreference(String key, int value) {
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// following read already sees the new value.
		mPreferences.edit().putInt(key, value).apply();
	}

	public int getTitleBgColor() {
		return mPreferences.getInt("title_bg_color", mContext.getResources().getColor(R.color.title_bg));
	}
}
