package com.evdazo.f3.android.corea.manager;

public class ClientConfig {

	/** The module server's root, with no trailing "/". */
	public static final String ModuleServer = "http://mod.vendor.example";

	/** The central server's default root, with no trailing "/". */
	public static final String Global_ServerDomain = "http://global.vendor.example";
}
