/*
 * Provides message strings kept in resources. Each constant works out its key and loads its text
 * once, in its constructor, through VLKoiApp.getResourceString. Default keys are the lowercased
 * constant name plus the suffix of the current VLLanguage. Two constants choose a key directly by
 * language. DEBUG_CHECK_MSG and MAIL_ADDRESS override getString to build the text at call time.
 */
package com.renralia.define;

import com.renralia.application.VLKoiApp;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLStringUtil;

/**
 * リソースで管理しているメッセージを取得する列挙型
 * 
 */
public enum VLMessage implements IVLResource {
	/** "はい" */
	COMMON_YES,
	/** "いいえ" */
	COMMON_NO,
	/** "OK" */
	COMMON_OK,
	/** "終了" */
	COMMON_END,

	/** 通信エラー */
	CONNECT_ERROR,
	/** 通信リトライメッセージ */
	CONNECT_RETRY,
	/** アプリケーションエラー */
	APPLI_ERROR,
	/** データエラー */
	DATA_ERROR,
	/** 挿絵表示部の待ち時間表示メッセージ */
	PROGRESS_SCREEN_MSG,

	/** 画像保存 */
	/** 画像を保存 */
	IMG_SAVE_TITLE,
	/** 画像を保存しました。 */
	IMG_SAVE_COMPLETE,

	/** シェア機能 */
	/** メールタイトル文字列 */
	MAIL_SUBJECT,

	/** ダウンロード */
	/** ゲームデータのダウンロード失敗メッセージ */
	MES_GAMEDATA_DOWNLOAD,

	/** 強制Update */
	/** "新しいバージョンがあります" */
	FORCEUPDATE_MSG,

	/** 購入確認画面 */
	/** コイン購入確認メッセージ */
	PURCHASE_MSG,
	/** メーラー設定の案内メッセージ */
	MAILER_ACTIVATE_MSG,
	/** "〈WEBサイト〉" */
	EXPRESSION_WEBSITE_MSG,
	/** "〈一部店舗〉" */
	EXPRESSION_KOI_CAFE_MSG,

	/** メール登録 */
	/** メール登録完了後のダイアログ */
	MAIL_REGISTRATION_COMPLETE,
	/** メール登録不正メッセージ */
	INCORRECT_NAME_MSG,

	/** 評価ポップアップ */
	/** アプリの評価をお願いするメッセージ */
	REVIEW_POPUP_MSG,

	/** プッシュ通知 */
	/** プッシュ通知設定の案内メッセージ */
	NOTIFICATION_MESSAGE,

	/** メモリ設定クラス */
	/** 処理実行確認用メッセージ */
	CONNECT_MEMORY_CHECK,
	/**
	 * These use the default constructor, so each needs a resource entry under its lowercased name
	 * plus the language suffix.
	 */
	DOWNLOADING,
	NOW_LOADING,
	NEW_DATA_UPDATE,
	SD_CARD_STATE_ERROR,
	ALERT_TYPE_ERROR_MSG,
	ALERT_TYPE_RETRY_MSG,
	ALERT_TYPE_CONNECT_ERROR_MSG,
	ALERT_TYPE_STRAGE_FULL_ERROR_MSG,
	ALERT_TYPE_STRAGE_FULL_WARN_MSG,
	ALERT_TYPE_DESTROY_IMG_MSG,
	ALERT_TYPE_REDOWNLOAD_SCRIPT_MSG,
	ALERT_TYPE_REDOWNLOAD_IMG_MSG,

	/**
	 * Same default key rule as above.
	 */
	INQUIRE_REPORT,

	/** 名前未登録・禁止文字使用時のエラーメッセージ */
	INCORRECT_NAME_ERROR_MSG(
		(VLLanguage.getLanguage() == VLLanguage.ENGLISH) ? "incorrect_name_error_msg_en" : "explain_nothing"),
	/** メールアドレス不正時のエラーメッセージ */
	INCORRECT_MAIL_MSG(
		(VLLanguage.getLanguage() == VLLanguage.ENGLISH) ? "incorrect_mail_msg_en" : "explain_nothing"),

	/**
	 * Same default key rule; loaded once when the enum initializes.
	 */
	EXPRESSION_APPLI_MSG,
	EXPRESSION_STORE_MSG,

	/** デバッグパラメータ */
	DEBUG_CHECK_MSG {
		@Override
		public String getString() {
			// Adds the DLAP UID from user preferences to the cached resource text on each call.
			return super.getString() + VLUserPref.getDlapUid();
		}
	},

	/** メールアドレス */
	MAIL_ADDRESS {
		@Override
		public String getString() {
			// Ignores the cached resource text and returns the mail address saved in preferences
			// at call time.
			return VLUserPref.getMailAddress();
		}
	},

	/** セット(s)のアイテムタイトル */
	BUYS_SET_ITEM_TITLE,

	/** まとめ購入完了メッセージ */
	COMPLETE_BUNDLE_PURCHASE_MSG

	;

	private String key;
	private String string;

	private VLMessage() {
		// The key is set before the lookup, which receives this constant; e.g. COMMON_YES under
		// ENGLISH becomes "common_yes" + "_en".
		this.key = VLStringUtil.toLowerCase(name()) + VLLanguage.getSuffix();
		// Cached here, so getString returns the text as it stood when the enum initialized.
		this.string = VLKoiApp.getResourceString(this);
	}

	private VLMessage(String key) {
		// Explicit keys get no language suffix, since the caller has already chosen the key by
		// language.
		this.key = key;
		this.string = VLKoiApp.getResourceString(this);
	}

	@Override
	public String getKey() {
		return this.key;
	}

	public String getString() {
		return this.string;
	}
}
