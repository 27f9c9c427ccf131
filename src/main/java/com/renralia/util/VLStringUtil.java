/*
 * Small string helpers that accept null: lowercasing that does not depend on the locale, joining
 * that skips null parts, and making variant image file names by putting a suffix before the last
 * extension.
 */
package com.renralia.util;

import java.util.Locale;

/**
 * 文字列操作クラス
 */
public final class VLStringUtil {

	private VLStringUtil() {
	}

	/**
	 * ロケールに依存せず小文字にする
	 */
	public static String toLowerCase(String str) {
		// Locale.ENGLISH avoids locale-specific case rules such as the Turkish dotless i.
		return (str == null) ? null : str.toLowerCase(Locale.ENGLISH);
	}

	/**
	 * 文字列を連結する(nullは空文字)
	 */
	public static String concatenate(String... strs) {
		StringBuilder sb = new StringBuilder();
		for (String s : strs) {
			if (s != null) {
				sb.append(s);
			}
		}
		return sb.toString();
	}

	/**
	 * ON時の画像ファイル名を取得 (a.png -> a_on.png)
	 */
	public static String getOnImageFileName(String fileName) {
		return insertSuffix(fileName, "_on");
	}

	/**
	 * 課金時の画像ファイル名を取得 (a.png -> a_cs.png)
	 */
	public static String getCsImageFileName(String fileName) {
		return insertSuffix(fileName, "_cs");
	}

	private static String insertSuffix(String fileName, String suffix) {
		if (fileName == null) {
			return null;
		}
		// The last dot is used, so "a.b.png" becomes "a.b_on.png". A name without a dot gets the
		// suffix at the end, so "a" becomes "a_on".
		int dot = fileName.lastIndexOf('.');
		if (dot < 0) {
			return fileName + suffix;
		}
		return fileName.substring(0, dot) + suffix + fileName.substring(dot);
	}
}
