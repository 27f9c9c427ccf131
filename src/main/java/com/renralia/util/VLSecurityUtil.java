package com.renralia.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 通信データ・保存データの符号化クラス (UTF-8のBase64)
 */
public final class VLSecurityUtil {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	private VLSecurityUtil() {
	}

	/**
	 * 符号化する
	 * 
	 * @param value 元の文字列
	 * @return 符号化した文字列(nullはnull)
	 */
	public static String pass(String value) {
		if (value == null) {
			return null;
		}
		return Base64.encodeToString(value.getBytes(UTF8), Base64.NO_WRAP);
	}

	/**
	 * passの逆変換
	 * 
	 * @param value 符号化した文字列
	 * @return 元の文字列(nullはnull)
	 */
	public static String decode(String value) {
		if (value == null) {
			return null;
		}
		return new String(Base64.decode(value, Base64.NO_WRAP), UTF8);
	}
}
