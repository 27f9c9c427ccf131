package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLSound;

/**
 * 効果音付きクリックリスナ基底クラス
 */
public abstract class AbstractVLOnClickListener implements View.OnClickListener {

	/** 画面 */
	protected AbstractVLActivity activity;

	/** クリック時の効果音 (null: なし) */
	private VLSound sound;

	/**
	 * コンストラクタ
	 * @param activity 画面
	 * @param sound    クリック時の効果音 (null: なし)
	 */
	public AbstractVLOnClickListener(AbstractVLActivity activity, VLSound sound) {
		this.activity = activity;
		this.sound = sound;
	}

	@Override
	public void onClick(View v) {
		if (sound != null) {
			sound.start();
		}
		click(v);
	}

	/**
	 * クリック時の処理
	 * @param v クリックされたビュー
	 */
	protected abstract void click(View v);
}
