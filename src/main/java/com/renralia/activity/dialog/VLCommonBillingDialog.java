/*
 * On yes, copies the item's story type, item id and product number, plus the name of the screen to
 * return to, into VLBillingPref. It then opens the billing screen, where VLBillingConfirmTask
 * reads the item fields back for its request.
 */
package com.renralia.activity.dialog;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLMessage;
import com.renralia.define.VLView;
import com.renralia.dto.VLBillingDto;
import com.renralia.preference.VLBillingPref;

/**
 * 購入確認ダイアログ
 * YES stores the item in VLBillingPref and opens the billing screen.
 */
public class VLCommonBillingDialog extends AbstractVLDialog {

	/**	購入アイテムDTO */
	private VLBillingDto billingDto;

	/**	呼び出し元画面 */
	private VLView returnView;

	public VLCommonBillingDialog(AbstractVLActivity activity, VLBillingDto billingDto, VLView returnView) {
		super(activity);
		this.billingDto = billingDto;
		this.returnView = returnView;
	}

	@Override
	protected VLMessage getMessage() {
		return VLMessage.PURCHASE_MSG;
	}

	@Override
	protected VLMessage getOK() {
		return VLMessage.COMMON_YES;
	}

	@Override
	protected VLMessage getNG() {
		return VLMessage.COMMON_NO;
	}

	/**
	 * 購入情報をPreferenceに保存し、購入画面に遷移します。
	 */
	@Override
	protected void clickPositive() {
		// The preferences are written before startActivity so the billing screen finds them when
		// it starts.
		VLBillingPref.setGstoryTypeId(billingDto.getGstoryTypeId());
		VLBillingPref.setItemId(billingDto.getItemId());
		VLBillingPref.setProductNumber(billingDto.getProductNumber());
		// The return screen is kept only by name, so returnView must not be null when yes is
		// pressed.
		VLBillingPref.setReturnViewName(returnView.getName());
		activity.startActivity(VLView.BILLING);
	}
}
