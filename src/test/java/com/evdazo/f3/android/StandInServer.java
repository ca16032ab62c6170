package com.evdazo.f3.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpsExchange;

import java.io.ByteArrayInputStream;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import stubs.VendorServer;

/** Runs stubs/VendorServer for the tests, once, behind the JVM's proxy setting as the README does. */
public class StandInServer {

	/** The last body posted to each path. */
	public static final Map<String, byte[]> lastBody = new ConcurrentHashMap<String, byte[]>();
	/** The paths of the requests that came over TLS. */
	public static final Set<String> overTls = ConcurrentHashMap.newKeySet();
	/** While true, the server drops each request unanswered, as an unreachable server would. */
	public static volatile boolean down;
	private static int port;

	public static synchronized void start() throws Exception {
		if (port != 0) {
			return;
		}
		// before the stand-in's own TLS context, which fixes the JVM's default trust when it is made
		System.setProperty("javax.net.ssl.trustStore", VendorServer.TRUST_STORE.toString());
		final VendorServer vendor = new VendorServer(Paths.get("stubs", "vendor-data.properties"));
		port = VendorServer.serve(0, exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			lastBody.put(exchange.getRequestURI().getPath(), body);
			if (exchange instanceof HttpsExchange) {
				overTls.add(exchange.getRequestURI().getPath());
			}
			if (down) {
				exchange.close();
				return;
			}
			exchange.setStreams(new ByteArrayInputStream(body), null);
			vendor.handle(exchange);
		});
		for (String scheme : new String[] { "http", "https" }) {
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", String.valueOf(port));
		}
	}

	/** Runs the main looper until the condition holds, for up to five seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Runs the main looper for a second, for replies that must not come. */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
