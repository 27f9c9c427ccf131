/*
 * Relative page paths, each starting with "/", that follow a server base URL; getUrl returns only
 * the path, not a full address.
 */
package com.renralia.define;

/**
 * サーバーのベースURLにつけるページのパスを管理する定数クラス
 */
public enum VLUrl {
	/** 利用規約 */
	POLICY_VIEW_LICENSE("/policy/license.html"),
	/** プライバシーポリシー */
	POLICY_VIEW_PRIVACY("/policy/privacy.html");

	private String url;

	private VLUrl(String url) {
		this.url = url;
	}

	/**
	 * ページのパスを取得
	 * 
	 * @return パス
	 */
	public String getUrl() {
		return url;
	}
}
