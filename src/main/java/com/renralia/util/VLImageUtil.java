/*
 * Loads the bitmaps of surface view objects and makes greyed-out button images. getObjectBitmap
 * tries three sources in order and stops at the first non-null one: the bitmap the object already
 * holds, then a downloaded file in the app's files directory read through getBitmap, then the
 * object's drawable resource id. getGrayoutButtonBitmap draws a copy of a bitmap with the
 * saturation set to zero.
 */
package com.renralia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.application.VLKoiApp;

import java.io.File;

/**
 * 画像取得クラス
 */
public final class VLImageUtil {

	private VLImageUtil() {
	}

	/**
	 * オブジェクトの画像を取得する
	 * 保持している画像、ダウンロードしたファイル、drawableリソースの順
	 * 
	 * @param obj サーフェイスビューオブジェクト
	 * @return 画像(なければnull)
	 */
	public static Bitmap getObjectBitmap(IVLSurfaceViewObject obj) {
		Bitmap bitmap = obj.getBitmap();
		// A held bitmap always wins, and the file is read only when no bitmap is held and a file
		// name is set.
		if (bitmap == null && obj.getFileName() != null) {
			bitmap = getBitmap(obj.getFileName());
		}
		// A drawable id of 0 means there is no resource. A file that exists but cannot be decoded
		// also falls through to this step, because decodeFile returns null for it.
		if (bitmap == null && obj.getDrawable() != 0) {
			bitmap = BitmapFactory.decodeResource(VLKoiApp.getContext().getResources(), obj.getDrawable());
		}
		return bitmap;
	}

	/**
	 * ダウンロードした画像ファイルを読み込む
	 * 
	 * @param fileName ファイル名
	 * @return 画像(ファイルがなければnull)
	 */
	public static Bitmap getBitmap(String fileName) {
		if (fileName == null) {
			return null;
		}
		File file = new File(VLKoiApp.getContext().getFilesDir(), fileName);
		// A missing file returns null without calling BitmapFactory, so getObjectBitmap can fall
		// back to the drawable.
		if (!file.exists()) {
			return null;
		}
		return BitmapFactory.decodeFile(file.getPath());
	}

	/**
	 * グレーアウトしたボタン画像を作成する
	 * 
	 * @param src 元画像
	 * @return 彩度を落とした複製(元画像がnullならnull)
	 */
	public static Bitmap getGrayoutButtonBitmap(Bitmap src) {
		if (src == null) {
			return null;
		}
		// The copy is always ARGB_8888 whatever the source config, which keeps transparency. The
		// source is only read, so it stays in colour.
		Bitmap gray = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(gray).drawBitmap(src, 0, 0, paint);
		return gray;
	}
}
