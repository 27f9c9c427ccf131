/*
 * Moves the shown percentage up one step at a time, sleeping INTERVAL on the background thread
 * before each step. Each value reaches the activity on the UI thread. For example, 40 to 45
 * publishes 41 through 45 over about 50 ms; if the target is not above the current value, nothing
 * is published.
 */
package com.renralia.activity.task;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.renralia.activity.VLDownloadActivity;

/**
 * ダウンロード進捗の表示パーセントを1ずつ目標値まで進めるタスク
 */
public class VLDownloadCountUpTask extends AsyncTask<Void, Integer, Void> {

	/** 1パーセント毎の待ち時間 (ms) */
	private static final long INTERVAL = 10;

	private VLDownloadActivity activity;
	private int currentPercent;
	private int targetPercent;

	/**
	 * コンストラクタ
	 * @param activity       ダウンロード画面
	 * @param currentPercent 現在の表示パーセント
	 * @param targetPercent  目標パーセント
	 */
	public VLDownloadCountUpTask(VLDownloadActivity activity, int currentPercent, int targetPercent) {
		this.activity = activity;
		this.currentPercent = currentPercent;
		this.targetPercent = targetPercent;
	}

	@Override
	protected Void doInBackground(Void... params) {
		for (int percent = currentPercent + 1; percent <= targetPercent; percent++) {
			SystemClock.sleep(INTERVAL);
			publishProgress(percent);
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// setDispPercent runs on the UI thread, once for each published value.
		activity.setDispPercent(values[0]);
	}
}
