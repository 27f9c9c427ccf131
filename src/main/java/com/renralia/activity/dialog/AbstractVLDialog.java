/*
 * Subclasses supply the texts and click actions, and show turns them into an AlertDialog. The
 * positive button calls clickPositive. A negative button is added only when getNG returns
 * non-null, and it calls clickNegative. The dialog closes itself after either button.
 */
package com.renralia.activity.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLMessage;

/**
 * 共通ダイアログ基底クラス (AlertDialogのラッパー)
 */
public abstract class AbstractVLDialog {

	/** 表示元画面 */
	protected AbstractVLActivity activity;

	/**
	 * コンストラクタ
	 * @param activity 表示元画面
	 */
	public AbstractVLDialog(AbstractVLActivity activity) {
		this.activity = activity;
	}

	/**
	 * メッセージを取得します。
	 * @return メッセージ
	 */
	protected abstract VLMessage getMessage();

	/**
	 * 肯定ボタンのテキストを取得します。
	 * @return 肯定ボタンのテキスト
	 */
	protected abstract VLMessage getOK();

	/**
	 * 否定ボタンのテキストを取得します。
	 * @return 否定ボタンのテキスト (null: 否定ボタンなし)
	 */
	protected VLMessage getNG() {
		return null;
	}

	/**
	 * 肯定ボタンクリック時の処理を実行します。
	 */
	protected abstract void clickPositive();

	/**
	 * 否定ボタンクリック時の処理を実行します。(既定: 閉じるのみ)
	 */
	protected void clickNegative() {
		// 閉じるのみ
	}

	/**
	 * 表示時の処理を実行します。(既定: なし)
	 */
	protected void showAction() {
		// なし
	}

	/**
	 * ダイアログを表示します。(UIスレッドから呼ぶこと)
	 */
	public void show() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(getMessage().getString());
		// Back and touches outside the dialog cannot close it, so it ends only through one of its
		// buttons.
		builder.setCancelable(false);
		builder.setPositiveButton(getOK().getString(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				clickPositive();
			}
		});
		// The default getNG returns null, which gives a one-button dialog.
		final VLMessage ng = getNG();
		if (ng != null) {
			builder.setNegativeButton(ng.getString(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					clickNegative();
				}
			});
		}
		builder.show();
		// This runs right after the dialog appears, not after a click.
		showAction();
	}
}
