/*
 * Posts the stack trace of the given throwable to APPLI_ERROR_REPORT and then opens ERROR. read
 * ignores the response, so any call that completes counts as success. isRetryDialog is false, so a
 * failed post makes the base class open ERROR directly with no retry prompt.
 */
package com.renralia.activity.task;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.dao.IVLDao;
import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.define.VLView;
import com.renralia.dto.VLJSONObject;

import android.util.Log;

/**
 * エラー報告タスク<br>
 * スタックトレースをサーバーに送り、エラー画面へ遷移する。(送信失敗時もエラー画面へ)
 */
public class VLErrorReportTask extends AbstractVLDaoAsyncTask<Boolean> {
	private Throwable error;

	public VLErrorReportTask(AbstractVLActivity activity, Throwable error) {
		super(activity);
		this.error = error;
	}

	public VLErrorReportTask(VLErrorReportTask task) {
		super(task);
		// Copied so the retry path in getInstance would send the same throwable.
		this.error = task.error;
	}

	@Override
	protected void postExecute(Boolean result) {
		activity.startActivity(VLView.ERROR);
	}

	@Override
	protected IVLDao<Boolean> getDao() {
		return new AbstractVLCgiDao<Boolean>() {
			@Override
			protected VLCgi getCgi() {
				return VLCgi.APPLI_ERROR_REPORT;
			}

			@Override
			protected void putParam(VLJSONObject request) {
				super.putParam(request);
				// Log.getStackTraceString includes the cause chain and returns an empty string for
				// a null throwable.
				request.put(VLCgiParam.STACK_TRACES.getParam(), Log.getStackTraceString(error));
			}

			@Override
			protected Boolean read(VLJSONObject data) {
				// TRUE is returned even when data is null, so only an exception from the call
				// itself counts as failure.
				return Boolean.TRUE;
			}
		};
	}

	@Override
	protected AbstractVLDaoAsyncTask<Boolean> getInstance() {
		return new VLErrorReportTask(this);
	}

	@Override
	protected boolean isSetIndicator() {
		return false;
	}

	@Override
	protected boolean isRemoveIndicator() {
		return false;
	}

	@Override
	protected boolean isRetryDialog() {
		return false;
	}
}
