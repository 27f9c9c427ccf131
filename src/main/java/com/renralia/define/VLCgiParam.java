/*
 * Gives the request parameter names used in CGI calls, one per constant, read through getParam. A
 * constant with no argument takes its name from the constant name via VLStringUtil.toLowerCase, as
 * the class comment describes. A constant with an argument uses that string exactly. The
 * lead-banner names are built when the enum initializes by adding a VLBanner constant's id to a
 * fixed prefix, so they change if that id changes.
 */
package com.renralia.define;

import com.renralia.util.VLStringUtil;

/**
 * CGIへの指定文字列を管理するクラス
 * value指定しない項目は項目名を小文字にした文字列
 */
public enum VLCgiParam {
	/** Json送信データ */
	JSON_SEND_DATA("ada"),
	/** メンテナンスフラグ */
	MAINTENANCE_FLAG,
	/** アップデートフラグ */
	UPDATE_FLAG,
	/** DLAP・UID */
	DLAP_UID,
	/** メインID */
	MAIN_ID,
	/** サブID */
	SUB_ID,
	/** DeviceIdentifier */
	DEVICE_IDENTIFIER_KEY,
	/** メールアドレス */
	MAILTO,
	/** キャラメールフラグ */
	CHARA_MAIL_FLAG,
	/** メールマガジンフラグ */
	MAIL_MAG_FLAG,
	/** BGMフラグ */
	BGM_FLAG,
	/** バナーパターンタイプ */
	BANNER_PATTERN_TYPE,
	/** アプリの言語コード */
	TF,
	/** アプリのデバイストークン(Push通知用) */
	PUSH_TOKEN,
	/** アプリのバージョン */
	APL_VER,
	/** OSのバージョン */
	OS_VER,
	/** 端末名 */
	DEVICE_NAME,
	/** スタックトレース */
	STACK_TRACES,
	/** リザルト */
	RESULT,
	/** アプリバージョン */
	APPVER,
	/** 規約同意フラグ */
	AGREEMENT_PARAM("agreement_flag"),
	/** 言語コード */
	LANGUAGE_CODE,
	/** 国コード */
	COUNTRY_CODE,
	/** 端末日時 */
	DEVICE_TIME,
	/** 初回ダウンロードのファイル名 */
	FIRST_DL_FILE_NAME("file_name"),
	/**
	 * Explicit short name, used as given instead of being derived from the constant.
	 */
	FIRST_DL_DATA_VERSION("ver"),
	/**
	 * These constants have no argument, so each name comes from lowercasing its constant name.
	 */
	NEXT_GSTORY_TYPE_ID,
	NEXT_SCENARIO_ID,
	NEXT_SCENARIO_NAME,
	NEXT_START_STORY_FLAG,
	NEXT_SCENARIO_SEASON_ID,
	NEXT_SCENARIO_SCORE,
	NEXT_SCENARIO_BRANCH_SCORE,
	/** 名前 */
	FIRST_NAME,
	/**
	 * Takes its name from the constant, like FIRST_NAME above.
	 */
	LAST_NAME,
	/** メールアドレス */
	MAIL_ADDRESS,
	/**
	 * ダウンロードファイル最終更新日
	 */
	DOWNLOAD_FILE_LAST_UPDATE,
	/**
	 * キャンペーン広告表示フラグ
	 */
	CAMPAIGN_DISPLAY_FLAG,
	/**
	 * Each banner lead gets three names, for image path, url and text, built from the same
	 * prefixes plus the banner's id.
	 */
	LEAD_NEW_IMG_PATH("lead_img_path_" + VLBanner.NEW.getId()),
	LEAD_NEW_URL("lead_url_" + VLBanner.NEW.getId()),
	LEAD_NEW_TEXT("lead_txt_" + VLBanner.NEW.getId()),
	LEAD_OLD_IMG_PATH("lead_img_path_" + VLBanner.OLD.getId()),
	LEAD_OLD_URL("lead_url_" + VLBanner.OLD.getId()),
	LEAD_OLD_TEXT("lead_txt_" + VLBanner.OLD.getId()),
	LEAD_POP_IMG_PATH("lead_img_path_" + VLBanner.POP.getId()),
	LEAD_POP_URL("lead_url_" + VLBanner.POP.getId()),
	LEAD_POP_TEXT("lead_txt_" + VLBanner.POP.getId()),
	/**
	 * 広告のポップアップ表示期間
	 */
	POP_DISP_SPAN,
	/** エクストラシーズンID */
	EXTRA_SEASON_ID,
	/** エクストラ表示フラグ */
	EXTRA_FLAG,
	/** シーズン */
	SEASON,
	/**
	 * Derived from the constant name, so renaming the constant changes the parameter that is sent.
	 */
	SEASON_IMAGE_FILE_NAME,
	/** シーズンID */
	SEASON_ID,
	/** キャラ */
	CHARA,
	/** シーズンキャラID */
	SEASON_CHARA_ID,
	CHARA_IMAGE_FILE_NAME,
	ROADMAP_CHARA_IMAGE_FILE_NAME,
	/** ジャンル */
	GENRE,
	GENRE_ID,
	GENRE_IMAGE_FILE_NAME,
	PROLOGUE_FLAG,
	PROLOGUE_SCENARIO_ID,
	/** ストーリー */
	STORY,
	/** ストーリータイプID */
	GSTORY_TYPE_ID,
	STORY_INTRODUCTION_IMAGE_FILE_NAME,
	/** 表示フラグ */
	DISPLAY_FLAG,
	STORY_FREE_IMAGE_FILE_NAME,
	FREE_DISPLAY_FLAG,
	STORY_BUY_IMAGE_FILE_NAME,
	BUY_FLAG,
	PAYMENT_FLAG,
	ITEM_ID,
	PRODUCT_NUMBER,
	ORDER_ID,
	DISPLAY_MARK_FILE_NAME,
	SORT_NUMBER,
	/** 人気順 */
	RANKING_SORT,
	RANKING_FLAG,
	STORY_IMAGE_FILE_NAME,
	END_PRODUCT_NUMBER,
	END_DISPLAY_FLAG,
	END_PAYMENT_FLAG,
	END_ITEM_ID,
	END_BUY_FLAG,
	END_BUY_IMAGE_FILE_NAME,
	TIPS_DISPLAY_FLAG,
	SALE_FLAG,
	END_SALE_FLAG,
	PAYMENT_SUB_FLAG,
	/** バナー */
	BANNER,
	/* 動画バナーリンク設定用 */
	LEAD_MOVIE_IMG_PATH("lead_img_path_" + VLBanner.MOVIE.getId()),
	/**
	 * Same prefix scheme as the other banner leads, using the MOVIE banner's id.
	 */
	LEAD_MOVIE_URL("lead_url_" + VLBanner.MOVIE.getId()),
	LEAD_MOVIE_TEXT("lead_txt_" + VLBanner.MOVIE.getId()),
	TIPS_TYPE,
	/** ページカウント */
	PAGE_NO,
	/**
	 * 絞込みクエリ
	 */
	WHERE_STR,
	/** メール登録 */
	MAIL,
	/** シナリオID */
	SCENARIO_ID,
	/** プレビュー */
	RESERVE_ID("reserve_id"),
	/**
	 * The explicit string is used unchanged rather than the derived form.
	 */
	OPEN_PATTERN_ID("open_pattern_id"),
	/** 端末時間 */
	CURRENT_TIME,
	LAST_TIME,
	TUTORIAL_HOME_FLAG,
	CONTENTS_ID,
	/** レシートデータ */
	RECEIPT_DATA("jElement")

	;

	/**
	 * Fixed for good by whichever constructor the constant uses.
	 */
	private String param;

	private VLCgiParam() {
		// Built from the constant name, so renaming a constant changes the parameter name on the
		// wire.
		param = VLStringUtil.toLowerCase(name());
	}

	private VLCgiParam(String param) {
		// Used verbatim, with no lowercasing.
		this.param = param;
	}

	public String getParam() {
		return param;
	}
}
