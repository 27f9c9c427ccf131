/*
 * Names the settings stored in resources, such as app name, retry limit, timeout, domains and
 * default selection ids. Each constant's key is its lowercased constant name with no language
 * suffix.
 */
package com.renralia.define;

import com.renralia.util.VLStringUtil;

/**
 * リソースで管理している設定値を取得する列挙型
 * 
 */
public enum VLResource implements IVLResource {
	/** アプリ名 */
	APP_NAME,

	/** 再接続試行回数 */
	RETRY_LIMIT,

	/** タイムアウト設定 */
	TIMEOUT,

	/** メモリーサイズ境界値 */
	BORDER_MEMORY,

	/** フォントファイルパス */
	FONT_FILE_PATH,

	/** 表示言語 */
	LANGUAGE,

	/** コンテンツ保管ドメイン */
	CONTENTS_DOMAIN,

	/** コンテンツのサブドメイン */
	CONTENTS_SUB_DOMAIN,

	/** コンテンツのパッケージ */
	CONTENTS_PACKAGE,

	/** ステージング環境のドメイン */
	STAGING_DOMAIN,

	/** テストサーバーのドメイン */
	TEST_DOMAIN,

	/** アセットフォルダ参照時に使用するver.ディレクトリ名 */
	VERSION_DIR,

	/** ストーリー選択のデフォルト状態のシーズンID */
	STORY_SELECT_DEFAULT_SEASON_ID,

	/** ストーリー選択のデフォルト状態のジャンルID */
	STORY_SELECT_DEFAULT_GENRE_ID,

	/** ストーリー選択のデフォルト状態のチュートリアルジャンルID */
	STORY_SELECT_DEFAULT_TUTORIAL_GENRE_ID,

	/** ストーリー選択のデフォルト状態のキャラクターID */
	STORY_SELECT_DEFAULT_CHARA_ID,

	/** ローディング画面のインディケーターのオフセットY */
	VIEW_INDICATOR,

	/** エクストラ画面のシーズンID */
	EXTRA_SEASON_ID,

	/** まとめ購入画面のシーズンID */
	BUNDLE_SEASON_ID

	;

	private String key;

	private VLResource() {
		// E.g. RETRY_LIMIT becomes "retry_limit"; unlike VLMessage no language suffix is added,
		// and VLLanguage itself reads LANGUAGE through this key.
		key = VLStringUtil.toLowerCase(name());
	}

	private VLResource(String key) {
		this.key = key;
	}

	/**
	 * Read by the resource lookups that take an IVLResource, such as VLKoiApp.getResourceString.
	 */
	@Override
	public String getKey() {
		return this.key;
	}

}
