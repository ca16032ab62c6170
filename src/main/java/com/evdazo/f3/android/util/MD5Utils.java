/*
 * Signs a parameter map with an MD5 digest that does not depend on the map's iteration order.
 */
package com.evdazo.f3.android.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class MD5Utils {

	/** The MD5 hex of the parameters sorted by key and joined as k=v&k=v. */
	public static String md5Signature(Map<String, String> params) throws NoSuchAlgorithmException {
		StringBuilder joined = new StringBuilder();
		// TreeMap sorts the keys, so {b=2, a=1} is joined as a=1&b=2.
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			if (joined.length() > 0) {
				joined.append('&');
			}
			joined.append(entry.getKey()).append('=').append(entry.getValue());
		}
		byte[] digest = MessageDigest.getInstance("MD5").digest(joined.toString().getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			// Each byte, negative ones too, becomes two lowercase hex digits, giving 32
			// characters.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
