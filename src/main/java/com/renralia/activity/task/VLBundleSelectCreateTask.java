/*
 * Loads the bundle selection DTO through a new VLGetBundleSelectDao and hands the result to the
 * activity, with the base async task calling these hooks. It asks for the loading indicator to be
 * shown and removed, and for a retry dialog. When the after-purchase flag is set, it also shows
 * the purchase completion dialog.
 */
package com.renralia.activity.task;

import com.renralia.activity.VLBundleSelectActivity;
import com.renralia.activity.dialog.VLCompleteBundlePurchaseDialog;
import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.dao.VLGetBundleSelectDao;
import com.renralia.dto.VLBundleSelectDto;
import com.renralia.preference.VLBundleSelectPref;

/**
 * バンドル選択画面DTO生成タスク
 */
public class VLBundleSelectCreateTask extends AbstractVLDaoAsyncTask<VLBundleSelectDto> {
	VLBundleSelectActivity activity;
	
	public VLBundleSelectCreateTask(VLBundleSelectActivity activity) {
		super(activity);
		this.activity = activity;
	}
	
	/**
	 * getInstance builds a new task through this constructor, keeping the same activity.
	 */
	public VLBundleSelectCreateTask(VLBundleSelectCreateTask task) {
		super(task);
		this.activity = task.activity;
	}
	
	@Override
	protected void postExecute(VLBundleSelectDto resultDto) {
		activity.setBundleDto(resultDto);
		// The flag is cleared before the dialog opens, so a later reload of the data does not show
		// the completion dialog again for the same purchase.
		if(VLBundleSelectPref.isBuyAfterFlag()) {
			VLBundleSelectPref.setBuyAfterFlag(false);
			new VLCompleteBundlePurchaseDialog(activity).show();
		}
	}

	/**
	 * 処理毎のDAOオブジェクトを取得する
	 * @return 処理毎のDAOオブジェクト
	 */
	@Override
	protected AbstractVLCgiDao<VLBundleSelectDto> getDao() {
		return new VLGetBundleSelectDao();
	}

	/**
	 * 自身のインスタンスを取得する
	 * @return 自身のインスタンス
	 */
	@Override
	protected AbstractVLDaoAsyncTask<VLBundleSelectDto> getInstance() {
		return new VLBundleSelectCreateTask(this);
	}

	/**
	 * ローディングインジケータの表示が必要かを取得する
	 * @return ローディングインジケータ表示要の場合、trueを返す
	 */
	@Override
	protected boolean isSetIndicator() {
		return true;
	}

	/**
	 * ローディングインジケータの削除が必要かを取得する
	 * @return ローディングインジケータ除去要の場合、trueを返す
	 */
	@Override
	protected boolean isRemoveIndicator() {
		return true;
	}

	/**
	 * リトライダイアログの表示要否を取得する
	 * @return リトライダイアログ表示の場合、trueを返す
	 */
	@Override
	protected boolean isRetryDialog() {
		return true;
	}
}
