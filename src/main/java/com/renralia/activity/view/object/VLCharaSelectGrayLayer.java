/*
 * Drawable layer covering 800x450 from the origin, independent of the character panel's offset. It
 * overrides neither isButton nor getAction, leaving both to the base object.
 */
package com.renralia.activity.view.object;

public class VLCharaSelectGrayLayer extends AbstractVLSurfaceViewObject {

	private int drawable;

	private static final int X = 0;
	private static final int Y = 0;
	private static final int WIDTH = 800;
	private static final int HEIGHT = 450;

	public VLCharaSelectGrayLayer(int drawable) {
		this.drawable = drawable;
	}

	@Override
	public int getDrawable() {
		return drawable;
	}

	@Override
	public String getFileName() {
		return null;
	}

	@Override
	public int getLeft() {
		return X;
	}

	@Override
	public int getTop() {
		return Y;
	}

	@Override
	public int getWidth() {
		return WIDTH;
	}

	@Override
	public int getHeight() {
		return HEIGHT;
	}
}
