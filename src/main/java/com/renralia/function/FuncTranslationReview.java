package com.renralia.function;

import android.content.Context;
import android.content.SharedPreferences;

import com.renralia.application.VLKoiApp;

/**
 * 翻訳クオリティレビューの表示判定. Each story is asked about once; the stories already asked are
 * kept in their own preference file, keyed by gstory type id.
 */
public final class FuncTranslationReview {

	private static final String PREFERENCE_NAME = "translation_review";

	private FuncTranslationReview() {
	}

	/**
	 * レビュー画面を表示するか.
	 * @param context コンテキスト
	 * @param gstoryTypeId クリアしたストーリー
	 * @return the app asks for reviews and this story has not been asked yet
	 */
	public static boolean isShowQualityReview(Context context, String gstoryTypeId) {
		return VLKoiApp.getContext().isTranslationReviewFlag()
				&& gstoryTypeId != null && gstoryTypeId.length() > 0
				&& !getPreferences(context).getBoolean(gstoryTypeId, false);
	}

	/**
	 * レビュー済みを記録.
	 * @param context コンテキスト
	 * @param gstoryTypeId 対象ストーリー
	 */
	public static void markReviewed(Context context, String gstoryTypeId) {
		if (gstoryTypeId != null && gstoryTypeId.length() > 0) {
			getPreferences(context).edit().putBoolean(gstoryTypeId, true).commit();
		}
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}
}
