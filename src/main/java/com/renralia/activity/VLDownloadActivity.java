/*
 * Base screen for downloading data updates; subclasses supply the view ids. create clears the
 * story-select, play and web-view preferences, then either shows VLDownloadFirstDialog when the
 * tutorial download flag is set or calls download directly. The download tasks set
 * maxDownloadCount and call addDownloadCount as files finish. Each completed file starts
 * VLDownloadCountUpTask from the displayed percent to the new percent. setDispPercent redraws the
 * views and moves to the home screen once the displayed value reaches 100. While maxDownloadCount
 * is 0, all four views are hidden.
 */
package com.renralia.activity;

import android.os.Bundle;

import com.renralia.activity.dialog.VLDownloadFirstDialog;
import com.renralia.activity.task.VLDownloadCountUpTask;
import com.renralia.activity.task.VLDownloadGetListTask;
import com.renralia.define.VLMessage;
import com.renralia.define.VLView;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewProgressBarDto;
import com.renralia.dto.VLViewTextDto;
import com.renralia.preference.VLAppPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLTutorialPref;
import com.renralia.preference.VLUserPref;
import com.renralia.preference.VLWebViewPref;

import java.util.ArrayList;
import java.util.List;

public abstract class VLDownloadActivity extends AbstractVLActivity {

	protected abstract int getTextLoadingId();
	protected abstract int getTextPercentId();
	protected abstract int getTextUpdateId();
	protected abstract int getProgressBarId();

	/**
	 * 0 means the total is not yet known; it hides the loading text, percent text, update text and
	 * progress bar, and makes calcPercent return 0.
	 */
	private int maxDownloadCount = 0;
	private int downloadCount = 0;
	private int dispPercent = 0;

	private static final String PERCENT = "%";

	@Override
	protected List<VLViewDto> getViewDtoList() {
		List<VLViewDto> viewDtoList = new ArrayList<VLViewDto>();

		viewDtoList.add(this.createTextLoading());
		viewDtoList.add(this.createTextPercent());
		viewDtoList.add(this.createTextUpdate());
		viewDtoList.add(this.createProgressBar());

		return viewDtoList;
	}

	@Override
	public void create(Bundle savedInstanceState) {

		this.initPreference();

		if (VLTutorialPref.isTutorialDownloadFlag()) {
			// 初回のみダイアログを表示
			VLDownloadFirstDialog dialog = new VLDownloadFirstDialog(this);
			dialog.show();
		} else {
			// 更新へ遷移
			this.download();
		}
	}

	public void download() {
		// ダウンロードリスト取得からのダウンロード処理
		new VLDownloadGetListTask(this).execute();
	}

	// 最大数のセット
	public void setMaxDownloadCount(int maxDownloadCount) {
		this.maxDownloadCount = maxDownloadCount;
	}

	// ダウンロード完了数カウントアップ
	public synchronized void addDownloadCount() {
		this.downloadCount++;
		// Passes both the currently displayed percent and the new target, for example 25 and 37,
		// so the task can move the display from the old value to the new one.
		new VLDownloadCountUpTask(this, this.dispPercent, this.calcPercent()).execute();
	}

	// 表示用カウントのセット
	public synchronized void setDispPercent(int dispPercent) {
		this.dispPercent = dispPercent;

		// 画面更新
		this.refresh();

		// The screen leaves once the displayed percent is at or above 100, which calcPercent gives
		// only when downloadCount reaches maxDownloadCount.
		if (dispPercent >= 100) {
			// 全ダウンロード完了カウントに達したら画面遷移！
			this.move();
		}
	}

	// 次のビューへ遷移！
	public void move() {
		// 更新日クリア
		VLAppPref.setUpdateDate(null);
		// ホーム画面へ遷移
		this.startActivity(VLView.HOME);
	}

	// 読み込み中・・・
	private VLViewTextDto createTextLoading() {

		VLViewTextDto textDto = new VLViewTextDto();
		textDto.setId(this.getTextLoadingId());
		textDto.setText(VLMessage.NOW_LOADING.getString());

		if (this.maxDownloadCount == 0) {
			textDto.invisible();
		} else {
			textDto.visible();
		}
		return textDto;
	}

	// パーセント版
	private VLViewTextDto createTextPercent() {

		VLViewTextDto textDto = new VLViewTextDto();
		textDto.setId(this.getTextPercentId());
		textDto.setText(this.dispPercent + PERCENT);

		if (this.maxDownloadCount == 0) {
			textDto.invisible();
		} else {
			textDto.visible();
		}
		return textDto;
	}

	// 新規データ更新
	private VLViewTextDto createTextUpdate() {

		VLViewTextDto textDto = new VLViewTextDto();
		textDto.setId(this.getTextUpdateId());
		textDto.setText(VLMessage.NEW_DATA_UPDATE.getString());

		if (this.maxDownloadCount == 0) {
			textDto.invisible();
		} else {
			textDto.visible();
		}
		return textDto;
	}

	// プログレスバー
	private VLViewProgressBarDto createProgressBar() {
		VLViewProgressBarDto progressBarDto = new VLViewProgressBarDto();
		progressBarDto.setId(this.getProgressBarId());

		if (this.maxDownloadCount == 0) {
			progressBarDto.invisible();
		} else {
			progressBarDto.setProgress(this.dispPercent);
			progressBarDto.visible();
		}

		return progressBarDto;
	}

	// 進捗算出
	private int calcPercent() {
		if (this.maxDownloadCount == 0) {
			return 0;
		}
		// Integer division rounds down: with 8 files and 3 done, 300 / 8 gives 37, and 100 is
		// reached only when all 8 are counted.
		return (this.downloadCount * 100) / this.maxDownloadCount;
	}

	/**
	 * Resets the story-select, play and web-view preferences before any download starts.
	 */
	private void initPreference() {

		//ストーリーセレクト
		VLStorySelectPref.clear();

		//ゲームプレイ
		VLPlayPref.clear();

		//ＷｅｂView
		VLWebViewPref.clear();

		//メールアドレスなしの場合はメール登録フラグを立てる
		if(VLUserPref.getMailAddress().length() == 0 ) {
			VLUserPref.setMailRegisterFlag(true);
		}

	}
}
