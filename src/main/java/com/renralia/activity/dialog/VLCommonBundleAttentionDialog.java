/*
 * Asks the user to confirm buying a bundle set item with Yes and No buttons. Yes writes the
 * story's type id, item id and product number, plus the calling screen's name, to VLBillingPref
 * and then opens the billing screen.
 */
package com.renralia.activity.dialog;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLMessage;
import com.renralia.define.VLView;
import com.renralia.dto.VLBundleSelectStoryDto;
import com.renralia.preference.VLBillingPref;

/**
 * バンドル物販購入確認ダイアログ
 *
 */
public class VLCommonBundleAttentionDialog extends AbstractVLDialog {

	/**	画面 */
	private AbstractVLActivity activity;
	
	/**	バンドル所販ストーリーDTO */
	private VLBundleSelectStoryDto storyDto;
	
	/**	呼び出し元画面 */
	private VLView returnView;
	
	/**
	 * The story and the return view are not checked here; a null for either makes clickPositive
	 * throw NullPointerException.
	 */
	public VLCommonBundleAttentionDialog(AbstractVLActivity activity, VLBundleSelectStoryDto storyDto, VLView returnView) {
		super(activity);
		this.activity = activity;
		this.storyDto = storyDto;
		this.returnView = returnView;
	}

	/**
	 * メッセージを取得します。
	 * @return メッセージ
	 */
	@Override
	protected VLMessage getMessage() {
		return VLMessage.BUYS_SET_ITEM_TITLE;
	}

	/**
	 * 肯定メッセージを取得します。
	 * @return メッセージ
	 */
	@Override
	protected VLMessage getOK() {
		return VLMessage.COMMON_YES;
	}

	/**
	 * 否定メッセージを取得します。
	 * @return メッセージ
	 */
	@Override
	protected VLMessage getNG() {
		return VLMessage.COMMON_NO;
	}

	/**
	 * 肯定ボタンクリック時の処理を実行します。
	 */
	@Override
	protected void clickPositive() {
		//	Preferenceに情報を保存
		VLBillingPref.setGstoryTypeId(storyDto.getGstoryTypeId());
		VLBillingPref.setItemId(storyDto.getItemId());
		VLBillingPref.setProductNumber(storyDto.getProductNumber());
		// All four billing values are written before startActivity is called.
		VLBillingPref.setReturnViewName(returnView.getName());
		//	購入画面に遷移
		activity.startActivity(VLView.BILLING);
	}
}
