/*
 * Narrow 24x450 drawable strips placed at the left edge (x 0) or right edge (x 778) of the screen.
 * The private constructor means instances come only from createLeft or createRight. Each factory
 * binds the matching ShadeoffType, whose x becomes the left coordinate. They report themselves as
 * buttons but do not override getAction.
 */
package com.renralia.activity.view.object;

public class VLBundleSelectShadeoff extends AbstractVLSurfaceViewObject {

	private int drawable;
	private ShadeoffType type;

	private static final int LEFT_X = 0;
	private static final int RIGHT_X = 778;
	private static final int Y = 0;
	private static final int WIDTH = 24;
	private static final int HEIGHT = 450;

	/**
	 * Each constant stores its own x, so getLeft needs no branch on the side.
	 */
	private enum ShadeoffType {
		RIGHT(RIGHT_X),
		LEFT(LEFT_X);

		private int x;

		private ShadeoffType(int x) {
			this.x = x;
		}
	}

	private VLBundleSelectShadeoff(int drawable, ShadeoffType type) {
		this.drawable = drawable;
		this.type = type;
	}

	public static VLBundleSelectShadeoff createRight(int drawable) {
		return new VLBundleSelectShadeoff(drawable, ShadeoffType.RIGHT);
	}

	public static VLBundleSelectShadeoff createLeft(int drawable) {
		return new VLBundleSelectShadeoff(drawable, ShadeoffType.LEFT);
	}

	@Override
	public int getDrawable() {
		return this.drawable;
	}

	@Override
	public String getFileName() {
		return null;
	}

	@Override
	public int getLeft() {
		return this.type.x;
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

	@Override
	public boolean isButton() {
		return true;
	}

}
