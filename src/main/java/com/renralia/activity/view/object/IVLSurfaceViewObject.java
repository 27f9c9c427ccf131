package com.renralia.activity.view.object;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.renralia.activity.view.action.IVLSurfaceViewAction;

/**
 * サーフェイスビューに描画するオブジェクト
 * 座標は800x450の論理座標
 */
public interface IVLSurfaceViewObject {

	/** @return 描画するdrawableのID(なければ0) */
	int getDrawable();

	/** @return 描画するダウンロード画像のファイル名(なければnull) */
	String getFileName();

	int getLeft();

	int getTop();

	int getWidth();

	int getHeight();

	int getRight();

	int getBottom();

	Rect getRect();

	/**
	 * タッチ判定
	 * @param x 論理座標X
	 * @param y 論理座標Y
	 * @return タッチ対象の場合、trueを返す
	 */
	boolean isTouch(int x, int y);

	/** @return タッチ時のアクション(なければnull) */
	IVLSurfaceViewAction getAction();

	boolean isButton();

	/** @return 読み込み済みの画像(未読み込みならnull) */
	Bitmap getBitmap();

	void setBitmap(Bitmap bitmap);

	/** 描画後に毎回呼ばれる */
	void afterDisplay();
}
