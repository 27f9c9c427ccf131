package com.renralia.function;

import android.content.Context;
import android.content.SharedPreferences;

import com.renralia.application.VLKoiApp;

/**
 * アプリ評価ポップアップの表示判定. The popup is shown after a clear, at most MAX_COUNT times.
 */
public final class FuncReviewPopup {

	private static final String PREFERENCE_NAME = "review_popup";
	private static final String KEY_COUNT = "count";
	/** 最大表示回数 */
	private static final int MAX_COUNT = 3;

	private FuncReviewPopup() {
	}

	/**
	 * ポップアップを表示するか.
	 * @param context コンテキスト
	 * @return the app asks for reviews and the popup has not reached its limit
	 */
	public static boolean isShowPopup(Context context) {
		return VLKoiApp.getContext().isReviewPopUpFlag() && getCount(context) < MAX_COUNT;
	}

	/**
	 * 表示回数を1増やして保存.
	 * @param context コンテキスト
	 */
	public static void saveReviewPopupCount(Context context) {
		getPreferences(context).edit().putInt(KEY_COUNT, getCount(context) + 1).commit();
	}

	private static int getCount(Context context) {
		return getPreferences(context).getInt(KEY_COUNT, 0);
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}
}
