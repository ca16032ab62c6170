/*
 * Checks Constants against stored preferences: app start copies the stored user, UDP, number and
 * server settings into static fields, each interface server falls back to its ClientConfig
 * default, the CSA url takes a fixed form, and update flags are kept per activity.
 */
package com.evdazo.f3.android.corea.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Writes to the same preferences file that PreferencesManager reads.
	 */
	private SharedPreferences.Editor stored() {
		return app.getSharedPreferences("f3_preferences", Context.MODE_PRIVATE).edit();
	}

	/**
	 * Clears the two static server fields before each test, and is also called between cases so
	 * each server lookup starts from empty fields.
	 */
	@Before
	public void forgetServers() {
		Constants.MAIN_INTERFACE_SERVER = "";
		Constants.MODULE_INTERFACE_SERVER = "";
	}

	@Test
	public void appStartFillsTheStoredUserAndServerSettings() {
		// Fills the file, then runs App.onCreate by hand, which needs the test application to be
		// an App.
		stored().putString("user_id", "u1").putString("user_password", "pw").putString("udp_main_server", "udp.example")
				.putInt("udp_main_server_port", 9000).putString("reg_toicp_cmcc", "1065001")
				.putString("reg_toicp_unicom", "1069001").putString("reg_toicp_telecom", "1069002")
				.putString("http_main_server", "mod.example").commit();
		((App) app).onCreate();
		assertEquals("u1", Constants.userId);
		assertEquals("pw", Constants.password);
		assertEquals("", Constants.imei);
		assertEquals("udp.example", Constants.TT_UDP_SERVER);
		assertEquals(9000, Constants.TT_UDP_PORT);
		assertEquals("1065001", Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
		assertEquals("1069001", Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM);
		assertEquals("1069002", Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC);
		assertEquals("http://mod.example", Constants.MODULE_INTERFACE_SERVER);
	}

	@Test
	public void interfaceServersTakeTheStoredOneElseTheirOwnDefault() {
		stored().putString("central_server", "central.example").commit();
		assertEquals("http://central.example", Constants.getCentralInterfaceServer(app));

		forgetServers();
		stored().remove("central_server").putString("http_main_server", "http://mod.example").commit();
		assertEquals(ClientConfig.Global_ServerDomain, Constants.getCentralInterfaceServer(app));
		assertEquals("http://mod.example", Constants.getModuleInterfaceServer(app));

		forgetServers();
		stored().remove("http_main_server").commit();
		assertEquals(ClientConfig.ModuleServer, Constants.getModuleInterfaceServer(app));
	}

	@Test
	public void csaUrlJoinsTheModuleServerFolderAndType() {
		// Expected as the module default's root, then the send-message path, then ModuleType with
		// the number.
		assertEquals("http://mod.vendor.example/Csa/sendmessage?ModuleType=7",
				Constants.GetCsaUrl(Constants.CSA_SEND_MESSAGE, 7));
	}

	@Test
	public void updateStatsAreKeptPerActivityAndModuleType() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		assertFalse(Constants.hasUpdate(activity, 31));
		Constants.setUpdateStats(activity, 31);
		// The int and String forms of a module type are expected to name the same flag, while 32
		// stays separate.
		assertTrue(Constants.hasUpdate(activity, "31"));
		assertFalse(Constants.hasUpdate(activity, 32));
	}
}
