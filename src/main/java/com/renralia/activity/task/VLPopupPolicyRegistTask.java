/*
 * Registers the user's agreement to the terms with the server, then clears the first-activation
 * flag in app preferences. getDao builds an anonymous CGI DAO that adds the agreement field to the
 * common request parameters, and read turns any non-null response data into TRUE. postExecute
 * ignores that value. getInstance makes a new task from this one through the copy constructor.
 */
package com.renralia.activity.task;

import com.renralia.activity.VLTopActivity;
import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.dao.IVLDao;
import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLJSONObject;
import com.renralia.preference.VLAppPref;

/**
 * 利用規約同意登録タスク<br>
 * 同意をサーバーに登録し、初回起動フラグを下ろす。
 */
public class VLPopupPolicyRegistTask extends AbstractVLDaoAsyncTask<Boolean> {

	public VLPopupPolicyRegistTask(VLTopActivity activity) {
		super(activity);
	}

	public VLPopupPolicyRegistTask(VLPopupPolicyRegistTask task) {
		super(task);
	}

	@Override
	protected void postExecute(Boolean result) {
		// The result is not checked, so the flag is cleared whenever postExecute is called,
		// whatever value it gets.
		VLAppPref.offFirstActivateFlag();
	}

	@Override
	protected IVLDao<Boolean> getDao() {
		return new AbstractVLCgiDao<Boolean>() {
			@Override
			protected VLCgi getCgi() {
				return VLCgi.APPLI_POPUP_POLICY_REGIST;
			}

			@Override
			protected void putParam(VLJSONObject request) {
				super.putParam(request);
				// The agreement is always sent as the string "1". It is added after
				// super.putParam, so the common parameters are in the request first.
				request.put(VLCgiParam.AGREEMENT_PARAM.getParam(), "1");
			}

			@Override
			protected Boolean read(VLJSONObject data) {
				return data == null ? null : Boolean.TRUE;
			}
		};
	}

	@Override
	protected AbstractVLDaoAsyncTask<Boolean> getInstance() {
		return new VLPopupPolicyRegistTask(this);
	}

	@Override
	protected boolean isSetIndicator() {
		return true;
	}

	@Override
	protected boolean isRemoveIndicator() {
		// The indicator is set for this call but not removed when the call ends.
		return false;
	}

	@Override
	protected boolean isRetryDialog() {
		return true;
	}
}
