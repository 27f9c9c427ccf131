/*
 * Background music keyed by the lower-cased constant name, whose resource value is a downloaded
 * file name in the app's files directory. player and playing are static, so play() on any constant
 * first releases whatever is playing, and at most one looping MediaPlayer is held at a time.
 */
package com.renralia.define;

import android.media.MediaPlayer;

import com.renralia.application.VLKoiApp;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLLogUtil;
import com.renralia.util.VLStringUtil;

import java.io.File;

/**
 * BGMの定数クラス
 * リソースの値はダウンロードしたサウンドファイル名
 */
public enum VLBgm implements IVLResource {
	/** BGMなし */
	NONE,
	/** メニューBGM */
	BGM_MENU;

	/** One player for the whole app (used on the UI thread), so only one BGM plays at a time. */
	private static MediaPlayer player;
	private static VLBgm playing;

	private String key;

	private VLBgm() {
		key = VLStringUtil.toLowerCase(name());
	}

	@Override
	public String getKey() {
		return key;
	}

	/**
	 * BGMを再生する。NONE、BGM設定OFF、ファイルなしの場合は停止のみ
	 */
	public void play() {
		// Calling play() again for the track already playing leaves it running instead of
		// restarting it.
		if (playing == this && player != null) {
			return;
		}
		// Stopping comes before the NONE and setting checks, so NONE or a BGM setting that is off
		// also silences the current track.
		stop();
		if (this == NONE || !VLUserPref.isBgmFlag()) {
			return;
		}
		String fileName = VLKoiApp.getResourceString(this);
		if (fileName == null) {
			return;
		}
		File file = new File(VLKoiApp.getContext().getFilesDir(), fileName);
		if (!file.exists()) {
			return;
		}
		try {
			MediaPlayer mp = new MediaPlayer();
			mp.setDataSource(file.getPath());
			mp.setLooping(true);
			mp.prepare();
			mp.start();
			// player and playing are set only after start succeeds; after an exception nothing is
			// recorded as playing.
			player = mp;
			playing = this;
		} catch (Exception e) {
			VLLogUtil.logD("BGM : ", e.toString());
		}
	}

	/**
	 * 再生中のBGMを停止する
	 */
	public void stop() {
		// Acts on the shared static player, so calling stop on any constant stops the current BGM.
		if (player != null) {
			player.release();
		}
		player = null;
		playing = null;
	}
}
