/*
 * Reports that a bundle purchase has finished, with only an OK label set here; OK moves to the
 * home screen.
 */
package com.renralia.activity.dialog;

import com.renralia.activity.VLBundleSelectActivity;
import com.renralia.define.VLMessage;
import com.renralia.define.VLView;

/**
 * バンドル所販購入完了ダイアログ
 *
 */
public class VLCompleteBundlePurchaseDialog extends AbstractVLDialog {

	/**
	 * Typed as VLBundleSelectActivity, so only that screen can build this dialog.
	 */
	private VLBundleSelectActivity activity;
	
	public VLCompleteBundlePurchaseDialog(VLBundleSelectActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected VLMessage getMessage() {
		return VLMessage.COMPLETE_BUNDLE_PURCHASE_MSG;
	}

	@Override
	protected VLMessage getOK() {
		return VLMessage.COMMON_OK;
	}

	@Override
	protected void clickPositive() {
		// ホーム画面へ遷移する。
		activity.startActivity(VLView.HOME);
	}

}
