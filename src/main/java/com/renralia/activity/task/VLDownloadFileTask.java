/*
 * Each task fetches only the head of its list; postExecute then starts a new task on the rest, so
 * files download one after another. Each file has its own retry chain that starts at zero. The
 * body is written to a ".tmp" file and renamed over the target, so a broken transfer never
 * replaces a stored file. For example, three files make three tasks, each recording one version
 * and calling addDownloadCount once.
 */
package com.renralia.activity.task;

import com.renralia.activity.VLDownloadActivity;
import com.renralia.application.VLKoiApp;
import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.dao.IVLDao;
import com.renralia.define.VLCgi;
import com.renralia.define.VLResource;
import com.renralia.dto.VLDownloadFileDto;
import com.renralia.preference.VLDownloadPref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * ダウンロードファイル取得タスク<br>
 * 先頭の1ファイルを取得して保存し、バージョンを記録してカウントアップした後、残りを新しいタスクで続ける。
 * (1ファイル毎に区切ることで、進捗表示のタスクがファイル取得の間に進む)
 */
public class VLDownloadFileTask extends AbstractVLDaoAsyncTask<VLDownloadFileDto> {
	private VLDownloadActivity activity;
	private List<VLDownloadFileDto> downloadList;

	/**
	 * コンストラクタ
	 * @param activity     ダウンロード画面
	 * @param downloadList 取得するファイル (1件以上)
	 */
	public VLDownloadFileTask(VLDownloadActivity activity, List<VLDownloadFileDto> downloadList) {
		super(activity);
		this.activity = activity;
		this.downloadList = downloadList;
	}

	/**
	 * コピーコンストラクタ (getInstanceで使用)
	 * @param task コピー元タスク
	 */
	public VLDownloadFileTask(VLDownloadFileTask task) {
		super(task);
		this.activity = task.activity;
		// The copy shares the same list, so a retry fetches the same head file again.
		this.downloadList = task.downloadList;
	}

	@Override
	protected void postExecute(VLDownloadFileDto dto) {
		// The version is recorded only after the rename has put the file in place.
		VLDownloadPref.setVersion(dto.getFileName(), dto.getVersion());
		activity.addDownloadCount();
		if (downloadList.size() > 1) {
			// subList is a view over the original list, so each task narrows the same backing
			// list; when only one file was left, the chain ends here.
			new VLDownloadFileTask(activity, downloadList.subList(1, downloadList.size())).execute();
		}
	}

	@Override
	protected IVLDao<VLDownloadFileDto> getDao() {
		return new IVLDao<VLDownloadFileDto>() {
			@Override
			public VLDownloadFileDto access() throws Exception {
				final VLDownloadFileDto dto = downloadList.get(0);
				// The file name is used as-is both in the URL, after the base URL, "/files/" and
				// the version directory, and as the local name under getFilesDir.
				final String url = VLCgi.getBaseUrl() + "/files/"
						+ VLKoiApp.getResourceString(VLResource.VERSION_DIR) + "/" + dto.getFileName();
				final File file = new File(activity.getFilesDir(), dto.getFileName());
				final File temp = new File(file.getPath() + ".tmp");
				final HttpURLConnection connection = AbstractVLCgiDao.open(url);
				try {
					final FileOutputStream out = new FileOutputStream(temp);
					try {
						// The whole body is read into memory and then written in one call.
						out.write(AbstractVLCgiDao.readBody(connection));
					} finally {
						out.close();
					}
				} finally {
					connection.disconnect();
				}
				// renameTo reports failure by returning false; the exception turns this into a
				// null result, which leads to the retry dialog.
				if (!temp.renameTo(file)) {
					throw new IOException("cannot store " + file);
				}
				return dto;
			}
		};
	}

	@Override
	protected AbstractVLDaoAsyncTask<VLDownloadFileDto> getInstance() {
		return new VLDownloadFileTask(this);
	}

	@Override
	protected boolean isSetIndicator() {
		// This task neither sets nor removes the indicator; failures still lead to the retry
		// dialog.
		return false;
	}

	@Override
	protected boolean isRemoveIndicator() {
		return false;
	}

	@Override
	protected boolean isRetryDialog() {
		return true;
	}
}
