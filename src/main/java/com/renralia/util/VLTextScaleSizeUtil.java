package com.renralia.util;

import android.content.Context;

/**
 * 文字サイズ調整クラス
 */
public final class VLTextScaleSizeUtil {

	private VLTextScaleSizeUtil() {
	}

	/**
	 * 端末のフォント倍率を打ち消した文字サイズ(sp)を取得する
	 * 
	 * @param context コンテキスト
	 * @param size 基準サイズ(sp)
	 * @return 調整したサイズ(sp)
	 */
	public static float getUnscaledSize(Context context, float size) {
		float fontScale = context.getResources().getConfiguration().fontScale;
		return (fontScale > 0) ? size / fontScale : size;
	}
}
