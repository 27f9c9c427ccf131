/*
 * Specialises VLCommonWebSiteDialog for the story selection screen by changing that screen's
 * countdown flag: false when the dialog is shown, true on the negative button, and null on the
 * positive button before the base behaviour runs.
 */
package com.renralia.activity.dialog;

import com.renralia.activity.VLStorySelectActivity;
import com.renralia.define.VLUrl;

public class VLStorySelectWebSiteDialog extends VLCommonWebSiteDialog {

	private VLStorySelectActivity activity;
	
	public VLStorySelectWebSiteDialog(VLStorySelectActivity activity, String url) {
		super(activity, url);
		this.activity = activity;
	}
	
	public VLStorySelectWebSiteDialog(VLStorySelectActivity activity, VLUrl url) {
		super(activity, url);
		this.activity = activity;
	}

	/**
	 * 肯定ボタンクリック時の処理を実行します。
	 * カウントダウンフラグをクリアし、基底クラスの処理を行います。
	 */
	@Override
	protected void clickPositive() {
		// The flag is cleared before the base class handling runs.
		activity.setCountdownFlag(null);
		super.clickPositive();
	}
	
	/**
	 * 否定ボタンクリック時の処理を実行します。
	 */
	@Override
	protected void clickNegative() {
		// The base negative handling is not called here; only the flag is set.
		activity.setCountdownFlag(true);
	}
	
	@Override
	protected void showAction() {
		activity.setCountdownFlag(false);
	}

}
