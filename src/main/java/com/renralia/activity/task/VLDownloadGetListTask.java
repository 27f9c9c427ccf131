/*
 * Fetches the downloadable file list through VLGetDownloadListDao and keeps only the files whose
 * listed version is newer than the version VLDownloadPref stores for that file name. If none
 * remain, the activity moves on. Otherwise the activity gets the count, and a VLDownloadFileTask
 * starts with those files. No loading indicator is shown or removed here, but a retry dialog is
 * requested.
 */
package com.renralia.activity.task;

import com.renralia.activity.VLDownloadActivity;
import com.renralia.dao.IVLDao;
import com.renralia.dao.VLGetDownloadListDao;
import com.renralia.dto.VLDownloadFileDto;
import com.renralia.preference.VLDownloadPref;

import java.util.ArrayList;
import java.util.List;

public class VLDownloadGetListTask extends AbstractVLDaoAsyncTask<List<VLDownloadFileDto>> {
	VLDownloadActivity activity;
	
	public VLDownloadGetListTask(VLDownloadActivity activity) {
		super(activity);
		this.activity = activity;
	}
	
	/**
	 * getInstance builds a new task through this constructor, keeping the same activity.
	 */
	public VLDownloadGetListTask(VLDownloadGetListTask task) {
		super(task);
		this.activity = task.activity;
	}
	
	@Override
	protected void postExecute(List<VLDownloadFileDto> resultList) {
		List<VLDownloadFileDto> downloadList = new ArrayList<VLDownloadFileDto>();
		for(VLDownloadFileDto dto : resultList) {
			// Strictly greater: a listed version 3 against a stored 3 is skipped, while a listed 4
			// against a stored 3 is downloaded.
			if(dto.getVersion() > VLDownloadPref.getVersion(dto.getFileName())) {
				downloadList.add(dto);
			}
		}
		// With nothing newer, the activity moves on without starting any download.
		if(downloadList.size() == 0) {
			activity.move();
		} else {
			// The count is set before the download task starts; for example, if 2 of 5 listed
			// files are newer, the count is 2.
			activity.setMaxDownloadCount(downloadList.size());
			if(downloadList.size() > 0) {
				new VLDownloadFileTask(activity, downloadList).execute();
			}
		}
	}

	/**
	 * 処理毎のDAOオブジェクトを取得する
	 * @return 処理毎のDAOオブジェクト
	 */
	@Override
	protected IVLDao<List<VLDownloadFileDto>> getDao() {
		return new VLGetDownloadListDao();
	}

	/**
	 * 自身のインスタンスを取得する
	 * @return 自身のインスタンス
	 */
	@Override
	protected AbstractVLDaoAsyncTask<List<VLDownloadFileDto>> getInstance() {
		return new VLDownloadGetListTask(this);
	}

	/**
	 * ローディングインジケータの表示が必要かを取得する
	 * @return ローディングインジケータ表示要の場合、trueを返す
	 */
	@Override
	protected boolean isSetIndicator() {
		return false;
	}

	/**
	 * ローディングインジケータの削除が必要かを取得する
	 * @return ローディングインジケータ除去要の場合、trueを返す
	 */
	@Override
	protected boolean isRemoveIndicator() {
		return false;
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
