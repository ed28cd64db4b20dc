/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES encryption of text with a key of 16 hex digits; the cipher text is written in hex.
 */
public class DESEncryption {
	private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

	public static String encrypt16(String text, String key) {
		return HexFormat.of().formatHex(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8), key));
	}

	public static String unencrypt16(String text, String key) {
		return new String(run(Cipher.DECRYPT_MODE, HexFormat.of().parseHex(text), key), StandardCharsets.UTF_8);
	}

	private static byte[] run(int mode, byte[] input, String key) {
		if (key == null || key.length() != 16) {
			throw new IllegalArgumentException("the encryption key must be 16 hex digits");
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(mode, new SecretKeySpec(HexFormat.of().parseHex(key), "DES"));
			return cipher.doFinal(input);
		}
		catch (GeneralSecurityException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
