package com.renralia.activity.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLMessage;
import com.renralia.define.VLView;
import com.renralia.util.VLLogUtil;

/**
 * アプリ評価ポップアップ. Yes opens the store page; both answers go on to the next view.
 */
public class VLCommonReviewDialog extends AbstractVLDialog {

	/** 次の遷移先 */
	private VLView nextView;

	public VLCommonReviewDialog(AbstractVLActivity activity, VLView nextView) {
		super(activity);
		this.nextView = nextView;
	}

	@Override
	protected VLMessage getMessage() {
		return VLMessage.REVIEW_POPUP_MSG;
	}

	@Override
	protected VLMessage getOK() {
		return VLMessage.COMMON_YES;
	}

	@Override
	protected VLMessage getNG() {
		return VLMessage.COMMON_NO;
	}

	@Override
	protected void clickPositive() {
		activity.startActivity(nextView);
		try {
			// The store opens over the next view, so coming back lands there.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException e) {
			VLLogUtil.logD("no store app : ", e.getMessage());
		}
	}

	@Override
	protected void clickNegative() {
		activity.startActivity(nextView);
	}
}
