/*
 * Sound effects keyed by the lower-cased constant name, each resolving to a downloaded file in the
 * files directory. Unlike VLBgm, no player is shared: every start() creates its own MediaPlayer,
 * so effects can overlap.
 */
package com.renralia.define;

import android.media.MediaPlayer;

import com.renralia.application.VLKoiApp;
import com.renralia.util.VLLogUtil;
import com.renralia.util.VLStringUtil;

import java.io.File;

/**
 * 効果音の定数クラス
 * リソースの値はダウンロードしたサウンドファイル名
 */
public enum VLSound implements IVLResource {
	/** 選択音 */
	SE_SELECT,
	/** 戻る音 */
	SE_RETURN;

	private String key;

	private VLSound() {
		key = VLStringUtil.toLowerCase(name());
	}

	@Override
	public String getKey() {
		return key;
	}

	/**
	 * 効果音を再生する。ファイルがない場合は何もしない
	 */
	public void start() {
		// A missing resource or missing file plays nothing and raises no error.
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
			// Each player releases itself when playback completes, since no field keeps a
			// reference to it.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mp.prepare();
			mp.start();
		} catch (Exception e) {
			VLLogUtil.logD("SE : ", e.toString());
		}
	}
}
