/*
 * Common base for objects on the surface views. Right and bottom edges and the Rect come from the
 * subclass's left, top, width and height. It also holds the loaded bitmap and gives default
 * answers of no action, not a button and nothing to do after display.
 */
package com.renralia.activity.view.object;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.renralia.activity.view.action.IVLSurfaceViewAction;

/**
 * サーフェイスビューオブジェクトの基底クラス
 */
public abstract class AbstractVLSurfaceViewObject implements IVLSurfaceViewObject {

	private Bitmap bitmap;

	@Override
	public int getRight() {
		// Edges are computed on each call, so objects whose left depends on view state, such as
		// scroll offsets, always report their current position.
		return getLeft() + getWidth();
	}

	@Override
	public int getBottom() {
		return getTop() + getHeight();
	}

	@Override
	public Rect getRect() {
		// A new Rect is built on each call.
		return new Rect(getLeft(), getTop(), getRight(), getBottom());
	}

	/**
	 * 矩形内(境界を含む)ならタッチ対象。アクションのない表示専用オブジェクトはタッチを下に通す
	 */
	@Override
	public boolean isTouch(int x, int y) {
		// Objects with no action that are not buttons are never hit, so a touch passes on to the
		// objects beneath them.
		if (getAction() == null && !isButton()) {
			return false;
		}
		// Both edges are included. For a genre icon with left 15 and width 110, x values from 15
		// to 125 all hit it.
		return getLeft() <= x && x <= getRight() && getTop() <= y && y <= getBottom();
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return null;
	}

	@Override
	public boolean isButton() {
		return false;
	}

	@Override
	public Bitmap getBitmap() {
		// Stays null until setBitmap is called.
		return bitmap;
	}

	@Override
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public void afterDisplay() {
	}
}
