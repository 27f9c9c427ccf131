/*
 * Server environments, each pairing a suffix for preference keys with the resource that holds its
 * domain. getDomain reads that resource on every call, so VLCgi.getBaseUrl follows whichever
 * environment the app context reports.
 */
package com.renralia.define;

import com.renralia.application.VLKoiApp;

/**
 * 接続環境の定数クラス
 */
public enum VLEnvironment {
	/** 本番環境 */
	ACTUAL("", VLResource.CONTENTS_DOMAIN),
	/** ステージング環境 */
	STAGING("_STAGING", VLResource.STAGING_DOMAIN),
	/** テスト環境 */
	TEST("_TEST", VLResource.TEST_DOMAIN);

	/**
	 * Empty for ACTUAL, so production preference keys carry no suffix.
	 */
	private String preferenceSuffix;
	private VLResource domain;

	private VLEnvironment(String preferenceSuffix, VLResource domain) {
		this.preferenceSuffix = preferenceSuffix;
		this.domain = domain;
	}

	/**
	 * プリファレンスのキーにつける接尾辞を取得(本番は空文字)
	 * 
	 * @return 接尾辞
	 */
	public String getPreferenceSuffix() {
		return preferenceSuffix;
	}

	/**
	 * 環境のドメインを取得
	 * 
	 * @return ドメイン(例 "http://localhost:18431")
	 */
	public String getDomain() {
		return VLKoiApp.getResourceString(domain);
	}
}
