/*
 * A picture spread over the whole 800x450 logical screen at the origin, drawn from a resource ID
 * given in the constructor and never from a downloaded file. Subclasses decide how it reacts to
 * touch.
 */
package com.renralia.activity.view.object;

/**
 * 全画面に重ねるガイド画像(最前面に置き、タッチで閉じる)
 */
public abstract class AbstractVLGuidBackGround extends AbstractVLSurfaceViewObject {

	private int drawable;

	public AbstractVLGuidBackGround(int drawable) {
		this.drawable = drawable;
	}

	@Override
	public int getDrawable() {
		return drawable;
	}

	@Override
	public String getFileName() {
		// null makes getDrawable the only image source for this object.
		return null;
	}

	@Override
	public int getLeft() {
		return 0;
	}

	@Override
	public int getTop() {
		return 0;
	}

	@Override
	public int getWidth() {
		// Together with the origin, this size covers the full logical screen. Touches reach it
		// only if a subclass supplies an action or makes it a button, because the base isTouch
		// ignores objects with neither.
		return 800;
	}

	@Override
	public int getHeight() {
		return 450;
	}
}
