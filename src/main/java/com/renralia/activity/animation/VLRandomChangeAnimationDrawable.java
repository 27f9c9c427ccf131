package com.renralia.activity.animation;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

import com.renralia.application.VLKoiApp;

import java.util.List;
import java.util.Random;

/**
 * Looping animation whose frames are random picks from a drawable list (neon flicker).
 * How often an image shows follows how often it appears in the list.
 */
public class VLRandomChangeAnimationDrawable extends AnimationDrawable {

	/**
	 * コンストラクタ
	 * @param drawableIds 抽選対象のDrawableリソース
	 * @param duration 1コマの表示時間(ms)
	 * @param frameCount コマ数
	 */
	@SuppressWarnings("deprecation")
	public VLRandomChangeAnimationDrawable(List<Integer> drawableIds, int duration, int frameCount) {
		Resources res = VLKoiApp.getContext().getResources();
		Random random = new Random();
		for (int i = 0; i < frameCount; i++) {
			addFrame(res.getDrawable(drawableIds.get(random.nextInt(drawableIds.size()))), duration);
		}
		setOneShot(false);
	}
}
