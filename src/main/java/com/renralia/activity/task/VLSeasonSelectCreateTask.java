/*
 * Fetches the season list through VLGetSeasonListDao and passes the resulting name-to-value map to
 * the season selection activity in postExecute. The activity is kept in a field so that the copy
 * made by getInstance delivers to the same screen. The indicator is set and removed, and a retry
 * dialog is enabled.
 */
package com.renralia.activity.task;

import com.renralia.activity.VLSeasonSelectActivity;
import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.dao.VLGetSeasonListDao;

import java.util.Map;

/**
 * シーズン選択画面のシーズン一覧取得タスク
 */
public class VLSeasonSelectCreateTask extends AbstractVLDaoAsyncTask<Map<String, String>> {
	/**
	 * Typed reference to the screen, kept beside the base class's copy so postExecute can call
	 * setSeasonMap without a cast.
	 */
	private VLSeasonSelectActivity activity;

	public VLSeasonSelectCreateTask(VLSeasonSelectActivity activity) {
		super(activity);
		this.activity = activity;
	}

	/**
	 * Copy constructor used by getInstance.
	 */
	public VLSeasonSelectCreateTask(VLSeasonSelectCreateTask task) {
		super(task);
		// Shares the same activity, so a rerun started through getInstance still updates the
		// screen that started the first task.
		this.activity = task.activity;
	}

	@Override
	protected void postExecute(Map<String, String> seasonMap) {
		// The map goes to the activity unchanged and is not checked for null here.
		activity.setSeasonMap(seasonMap);
	}

	@Override
	protected AbstractVLCgiDao<Map<String, String>> getDao() {
		return new VLGetSeasonListDao();
	}

	@Override
	protected AbstractVLDaoAsyncTask<Map<String, String>> getInstance() {
		return new VLSeasonSelectCreateTask(this);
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
