/*
 * Loads the extra-select data with VLGetExtraSelectDao behind the loading indicator and passes the
 * non-null result to the screen's setExtraDto. Failures go through the base class's retry dialog
 * and retry limit.
 */
package com.renralia.activity.task;

import com.renralia.activity.VLExtraSelectActivity;
import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.dao.VLGetExtraSelectDao;
import com.renralia.dto.VLExtraSelectDto;

/**
 * 特別編セレクト画面のデータを取得し、画面に渡す
 */
public class VLExtraSelectCreateTask extends AbstractVLDaoAsyncTask<VLExtraSelectDto> {
	/**
	 * Kept as VLExtraSelectActivity so postExecute can call setExtraDto; the copy constructor
	 * carries it to retries.
	 */
	VLExtraSelectActivity activity;

	public VLExtraSelectCreateTask(VLExtraSelectActivity activity) {
		super(activity);
		this.activity = activity;
	}

	public VLExtraSelectCreateTask(VLExtraSelectCreateTask task) {
		super(task);
		this.activity = task.activity;
	}

	@Override
	protected void postExecute(VLExtraSelectDto resultDto) {
		activity.setExtraDto(resultDto);
	}

	@Override
	protected AbstractVLCgiDao<VLExtraSelectDto> getDao() {
		// Each attempt gets a new DAO, so a retry does not reuse the state of a failed one.
		return new VLGetExtraSelectDao();
	}

	@Override
	protected AbstractVLDaoAsyncTask<VLExtraSelectDto> getInstance() {
		return new VLExtraSelectCreateTask(this);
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
}
