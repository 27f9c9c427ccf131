package com.renralia.define;

/**
 * バナー種別の定数クラス
 */
public enum VLBanner {
	/** 新着 */
	NEW(1),
	/** 旧作 */
	OLD(2),
	/** ポップアップ */
	POP(3),
	/** 動画 */
	MOVIE(4);

	private int id;

	private VLBanner(int id) {
		this.id = id;
	}

	/**
	 * バナーIDを取得
	 * 
	 * @return バナーID
	 */
	public int getId() {
		return id;
	}
}
