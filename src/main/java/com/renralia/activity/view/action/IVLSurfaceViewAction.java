/*
 * Gesture callbacks that a surface view passes to the action of the touched object. Each call
 * carries the view and the touched object, so one action instance, such as an enum constant, can
 * serve many objects.
 */
package com.renralia.activity.view.action;

import com.renralia.activity.view.AbstractVLSurfaceView;
import com.renralia.activity.view.object.IVLSurfaceViewObject;

/**
 * サーフェイスビューオブジェクトのタッチ操作
 */
public interface IVLSurfaceViewAction {

	void down(AbstractVLSurfaceView view, IVLSurfaceViewObject obj);

	void showPress(AbstractVLSurfaceView view, IVLSurfaceViewObject obj);

	/** diffX, diffY: 前回からの移動量(右・下が正) */
	void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject obj, int diffX, int diffY);

	void fling(AbstractVLSurfaceView view, IVLSurfaceViewObject obj, float velocityX, float velocityY);

	/**
	 * In VLStorySelectAction, a tap on the tab toggles the panel, and taps on character or genre
	 * icons select them.
	 */
	void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject obj);

	/**
	 * VLStorySelectAction leaves this callback as a no-op for every constant.
	 */
	void longPress(AbstractVLSurfaceView view, IVLSurfaceViewObject obj);

	/** startX, startY: 押下開始位置(論理座標) */
	void up(AbstractVLSurfaceView view, IVLSurfaceViewObject obj, int startX, int startY);
}
