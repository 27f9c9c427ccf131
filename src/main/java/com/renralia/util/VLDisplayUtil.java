/*
 * Computes how much larger the real screen is than an 800x450 logical screen, with a separate
 * ratio per axis, so that sizes given in logical units can be scaled. Both methods read the
 * activity's current display metrics.
 */
package com.renralia.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 画面サイズと論理サイズ(800x450)の比率を求めるクラス
 */
public final class VLDisplayUtil {

	/** 論理画面の幅 */
	private static final float BASE_WIDTH = 800f;
	/** 論理画面の高さ */
	private static final float BASE_HEIGHT = 450f;

	private VLDisplayUtil() {
	}

	/**
	 * 横方向の拡縮率(画面px / 論理幅)
	 */
	public static float getScaleWidthPixel(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Example: a display 1920 px wide gives 1920 / 800 = 2.4.
		return metrics.widthPixels / BASE_WIDTH;
	}

	/**
	 * 縦方向の拡縮率(画面px / 論理高さ)
	 */
	public static float getScaleHeightPixel(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return metrics.heightPixels / BASE_HEIGHT;
	}
}
