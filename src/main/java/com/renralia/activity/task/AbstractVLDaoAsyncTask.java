/*
 * The DAO runs off the UI thread, and a null result, including any caught exception, counts as
 * failure. On success the result goes to postExecute on the UI thread. An AsyncTask can execute
 * only once, so a retry builds a fresh task through getInstance. Its copy constructor carries over
 * the activity and retryCount.
 */
package com.renralia.activity.task;

import android.os.AsyncTask;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.dialog.AbstractVLDialog;
import com.renralia.application.VLKoiApp;
import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.dao.IVLDao;
import com.renralia.define.VLMessage;
import com.renralia.define.VLResource;
import com.renralia.define.VLView;
import com.renralia.util.VLLogUtil;

/**
 * DAOをバックグラウンドで実行するタスク基底クラス<br>
 * 失敗 (例外またはnull結果) 時はリトライダイアログを表示し、上限回数を超えるとエラー画面へ遷移する。
 * メンテナンス中の応答ではメンテナンス画面へ遷移する。
 * @param <T> 取得結果の型
 */
public abstract class AbstractVLDaoAsyncTask<T> extends AsyncTask<Void, Void, T> {

	/** 画面 */
	protected AbstractVLActivity activity;

	/** これまでのリトライ回数 */
	private int retryCount = 0;

	/** メンテナンス中の応答を受けた場合、true */
	private boolean maintenance = false;

	/**
	 * コンストラクタ
	 * @param activity 画面
	 */
	public AbstractVLDaoAsyncTask(AbstractVLActivity activity) {
		this.activity = activity;
	}

	/**
	 * コピーコンストラクタ (getInstanceで使用)
	 * @param task コピー元タスク
	 */
	public AbstractVLDaoAsyncTask(AbstractVLDaoAsyncTask<T> task) {
		this.activity = task.activity;
		// maintenance is not copied, so every retry starts without the flag; subclass copy
		// constructors must copy their own fields.
		this.retryCount = task.retryCount;
	}

	/**
	 * 取得成功時の処理 (UIスレッド)
	 * @param result 取得結果 (nullにはならない)
	 */
	protected abstract void postExecute(T result);

	/**
	 * 処理毎のDAOオブジェクトを取得する
	 * @return 処理毎のDAOオブジェクト
	 */
	protected abstract IVLDao<T> getDao();

	/**
	 * 自身のインスタンスを取得する (リトライ用)
	 * @return 自身のインスタンス
	 */
	protected abstract AbstractVLDaoAsyncTask<T> getInstance();

	/** @return ローディングインジケータ表示要の場合、true */
	protected abstract boolean isSetIndicator();

	/** @return ローディングインジケータ除去要の場合、true */
	protected abstract boolean isRemoveIndicator();

	/** @return リトライダイアログ表示の場合、true */
	protected abstract boolean isRetryDialog();

	@Override
	protected void onPreExecute() {
		if (isSetIndicator()) {
			// This runs on the UI thread before the background step.
			activity.setIndicator();
		}
	}

	@Override
	protected T doInBackground(Void... params) {
		try {
			return getDao().access();
		} catch (AbstractVLCgiDao.VLMaintenanceException e) {
			// The flag is set here and read in onPostExecute after the background step ends.
			maintenance = true;
			return null;
		} catch (Exception e) {
			VLLogUtil.logMethodError(e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(T result) {
		if (result != null) {
			if (isRemoveIndicator()) {
				activity.removeIndicator();
			}
			postExecute(result);
			return;
		}
		// 失敗: インジケータを外してリトライを問う
		if (isSetIndicator() || isRemoveIndicator()) {
			// The indicator is cleared when either flag is set, so it never stays up behind the
			// retry dialog or the next screen.
			activity.removeIndicator();
		}
		if (maintenance) {
			activity.startActivity(VLView.MAINTENANCE);
			return;
		}
		// The limit must parse as an integer. With limit 3, failures at counts 0, 1 and 2 show the
		// dialog, and a failure at count 3 goes straight to ERROR, so the DAO runs at most four
		// times.
		final int limit = Integer.parseInt(VLKoiApp.getResourceString(VLResource.RETRY_LIMIT));
		if (isRetryDialog() && retryCount < limit) {
			new AbstractVLDialog(activity) {
				@Override
				protected VLMessage getMessage() {
					return VLMessage.CONNECT_RETRY;
				}

				@Override
				protected VLMessage getOK() {
					return VLMessage.COMMON_YES;
				}

				@Override
				protected VLMessage getNG() {
					return VLMessage.COMMON_NO;
				}

				@Override
				protected void clickPositive() {
					final AbstractVLDaoAsyncTask<T> task = getInstance();
					// The count is set here after creation, so the value copied by the copy
					// constructor is replaced by the incremented one.
					task.retryCount = retryCount + 1;
					task.execute();
				}

				@Override
				protected void clickNegative() {
					activity.startActivity(VLView.ERROR);
				}
			}.show();
		} else {
			// Tasks that turn off the retry dialog reach ERROR on their first failure.
			activity.startActivity(VLView.ERROR);
		}
	}
}
