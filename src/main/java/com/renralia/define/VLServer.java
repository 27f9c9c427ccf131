/*
 * External server paths appended to VLCgi's base URL, so CROSSING_LICENSE gives base +
 * "/crossing".
 */
package com.renralia.define;

/**
 * 外部サーバーのベースURLを管理する定数クラス
 */
public enum VLServer {
	/** ライセンス・規約のサーバー */
	CROSSING_LICENSE("/crossing");

	private String path;

	private VLServer(String path) {
		this.path = path;
	}

	/**
	 * サーバーのベースURLを取得
	 * 
	 * @return URL
	 */
	public String getUrl() {
		return VLCgi.getBaseUrl() + path;
	}
}
