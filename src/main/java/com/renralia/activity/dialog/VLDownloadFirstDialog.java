/*
 * Asks whether to download game data before the download screen goes on. Japanese shows Yes and No
 * buttons, while other languages get OK and a null negative label. Accepting starts the download
 * and turns off the tutorial download flag; declining opens the error screen.
 */
package com.renralia.activity.dialog;

import com.renralia.activity.VLDownloadActivity;
import com.renralia.define.VLLanguage;
import com.renralia.define.VLMessage;
import com.renralia.define.VLView;
import com.renralia.preference.VLTutorialPref;

/**
 * データ選択画面-ダウンロード画面用ダイアログ
 *
 */
public class VLDownloadFirstDialog extends AbstractVLDialog {

	/** ダウンロード画面アクティビティ */
	private VLDownloadActivity activity;

	/**
	 * コンストラクタ
	 * @param activity
	 */
	public VLDownloadFirstDialog(VLDownloadActivity activity) {
		super(activity);
		this.activity = activity;
	}

	/**
	 * メッセージ文字列を取得します。
	 * @return メッセージ文字列
	 */
	@Override
	protected VLMessage getMessage() {
		return VLMessage.MES_GAMEDATA_DOWNLOAD;
	}

	/**
	 * 肯定ボタンテキストを取得します。
	 * @return 肯定ボタンテキスト
	 */
	@Override
	protected VLMessage getOK() {
		// Only Japanese gets a Yes label; every other language gets OK.
		return VLLanguage.getLanguage() == VLLanguage.JAPANESE ? VLMessage.COMMON_YES : VLMessage.COMMON_OK;
	}

	/**
	 * 否定ボタンテキストを取得します。
	 * @return 否定ボタンテキスト
	 */
	@Override
	protected VLMessage getNG() {
		// This is the one case in this dialog where null is returned, for any language other than
		// Japanese.
		return VLLanguage.getLanguage() == VLLanguage.JAPANESE ? VLMessage.COMMON_NO : null;
	}

	/**
	 * 肯定ボタンクリック時の処理を実行します。
	 */
	@Override
	protected void clickPositive() {
		// The download is started first, and the tutorial download flag is switched off after that
		// call returns.
		activity.download();
		VLTutorialPref.offTutorialDownloadFlag();
	}

	/**
	 * 否定ボタンクリック時の処理を実行します。
	 */
	@Override
	protected void clickNegative() {
		activity.startActivity(VLView.ERROR);
	}

}
