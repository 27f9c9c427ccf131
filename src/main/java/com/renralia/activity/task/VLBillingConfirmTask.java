package com.renralia.activity.task;

import com.renralia.activity.VLBillingActivity;
import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.dao.IVLDao;
import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.define.VLMessage;
import com.renralia.dto.VLJSONObject;
import com.renralia.preference.VLBillingPref;

/**
 * Debug purchase without Google Play: asks CONFIRM_RECEIPT_DEBUG to grant the item held in
 * VLBillingPref. A give_status above 0 shows the success dialog; anything else the error dialog.
 */
public class VLBillingConfirmTask extends AbstractVLDaoAsyncTask<Boolean> {
	VLBillingActivity activity;

	public VLBillingConfirmTask(VLBillingActivity activity) {
		super(activity);
		this.activity = activity;
	}

	public VLBillingConfirmTask(VLBillingConfirmTask task) {
		super(task);
		this.activity = task.activity;
	}

	@Override
	protected void postExecute(Boolean given) {
		if (given.booleanValue()) {
			activity.showSuccessDialog();
		} else {
			activity.showErrorDialog(VLMessage.APPLI_ERROR.getString(), VLMessage.DATA_ERROR.getString());
		}
	}

	@Override
	protected IVLDao<Boolean> getDao() {
		return new ConfirmReceiptDebugDao();
	}

	@Override
	protected AbstractVLDaoAsyncTask<Boolean> getInstance() {
		return new VLBillingConfirmTask(this);
	}

	@Override
	protected boolean isSetIndicator() {
		return true;
	}

	@Override
	protected boolean isRemoveIndicator() {
		return true;
	}

	@Override
	protected boolean isRetryDialog() {
		return true;
	}

	/**
	 * Sends the item chosen for purchase; reads whether the server granted it.
	 */
	private static class ConfirmReceiptDebugDao extends AbstractVLCgiDao<Boolean> {

		@Override
		protected VLCgi getCgi() {
			return VLCgi.CONFIRM_RECEIPT_DEBUG;
		}

		@Override
		protected void putParam(VLJSONObject request) {
			super.putParam(request);
			request.put(VLCgiParam.GSTORY_TYPE_ID.getParam(), VLBillingPref.getGstoryTypeId());
			request.put(VLCgiParam.ITEM_ID.getParam(), VLBillingPref.getItemId());
			request.put(VLCgiParam.PRODUCT_NUMBER.getParam(), VLBillingPref.getProductNumber());
		}

		@Override
		protected Boolean read(VLJSONObject data) {
			if (data == null) {
				return null;
			}
			// An absent or zero give_status means not granted.
			return Boolean.valueOf(data.getStringToBoolean("give_status"));
		}
	}
}
