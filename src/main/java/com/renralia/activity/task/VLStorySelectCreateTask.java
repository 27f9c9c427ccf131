/*
 * Fetches the story selection data through VLGetStorySelectDao and gives the resulting DTO to the
 * story selection activity in postExecute. The typed activity reference passes from task to copy
 * through the copy constructor that getInstance uses. The indicator is set and removed, and a
 * retry dialog is enabled.
 */
package com.renralia.activity.task;

import com.renralia.activity.VLStorySelectActivity;
import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.dao.VLGetStorySelectDao;
import com.renralia.dto.VLStorySelectDto;

/**
 * ストーリー選択画面DTO生成タスク
 */
public class VLStorySelectCreateTask extends AbstractVLDaoAsyncTask<VLStorySelectDto> {
	/**
	 * Typed reference so postExecute can call setStorySelectDto directly.
	 */
	private VLStorySelectActivity activity;

	public VLStorySelectCreateTask(VLStorySelectActivity activity) {
		super(activity);
		this.activity = activity;
	}

	/**
	 * getInstance用のコピーコンストラクタ
	 */
	public VLStorySelectCreateTask(VLStorySelectCreateTask task) {
		super(task);
		this.activity = task.activity;
	}

	@Override
	protected void postExecute(VLStorySelectDto resultDto) {
		// The view's getState includes whether this DTO is non-null, so storing it here makes the
		// view rebuild its draw list on the next isDrawFlag check.
		activity.setStorySelectDto(resultDto);
	}

	@Override
	protected AbstractVLCgiDao<VLStorySelectDto> getDao() {
		return new VLGetStorySelectDao();
	}

	@Override
	protected AbstractVLDaoAsyncTask<VLStorySelectDto> getInstance() {
		return new VLStorySelectCreateTask(this);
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
