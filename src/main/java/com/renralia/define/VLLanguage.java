/*
 * Fixes the display language once, from the LANGUAGE resource value read when the class first
 * loads. The chosen constant then supplies four suffix forms, for storage keys, domains,
 * remarketing tags and ADX.
 */
package com.renralia.define;

import com.renralia.application.VLKoiApp;

/**
 * 表示言語に関する定数クラス
 * 
 */
public enum VLLanguage {
	/** 言語：日本語 */
	JAPANESE(""),
	/** 言語：英語 */
	ENGLISH("en");

	private static final VLLanguage LANGUAGE;
	static {
		final String name = VLKoiApp.getResourceString(VLResource.LANGUAGE);
		// The resource value must match a constant name exactly, "JAPANESE" or "ENGLISH"; any
		// other value makes Enum.valueOf throw IllegalArgumentException during class
		// initialization.
		LANGUAGE = Enum.valueOf(VLLanguage.class, name);
	}

	private String suffix;
	private String domainSuffix;
	private String remarketingSuffix;
	private String adxSuffix;

	private VLLanguage(String suffix) {
		// JAPANESE passes an empty suffix, so all four forms stay empty and the default keys and
		// domains have nothing added.
		if ("".equals(suffix)) {
			this.suffix = suffix;
			this.domainSuffix = suffix;
			this.remarketingSuffix = suffix;
			this.adxSuffix = suffix;
		} else {
			// ENGLISH gives "_en", ".en", "-en" and the bare "en" for ADX.
			this.suffix = "_" + suffix;
			this.domainSuffix = "." + suffix;
			this.remarketingSuffix = "-" + suffix;
			this.adxSuffix = suffix;
		}
	}

	/**
	 * 表示言語を取得
	 * 
	 * @return 設定された表示言語
	 */
	public static VLLanguage getLanguage() {
		return LANGUAGE;
	}

	/**
	 * map/listなどの格納キーにつける接尾辞を取得
	 * 
	 * @return キーの接尾辞
	 */
	public static String getSuffix() {
		return LANGUAGE.suffix;
	}

	/**
	 * ドメインにつける接尾辞を取得
	 * 
	 * @return ドメインの接尾辞
	 */
	public static String getDomainSuffix() {
		return LANGUAGE.domainSuffix;
	}

	/**
	 * リマーケティングタグ用の接尾辞を取得
	 * 
	 * @return リマーケティングタグ用の接尾辞
	 */
	public static String getRemarketingSuffix() {
		return LANGUAGE.remarketingSuffix;
	}

	/**
	 * ADX用の接尾辞を取得
	 * 
	 * @return ADX用の接尾辞
	 */
	public static String getAdxSuffix() {
		return LANGUAGE.adxSuffix;
	}
}
