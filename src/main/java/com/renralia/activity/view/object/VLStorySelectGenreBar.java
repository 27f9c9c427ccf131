/*
 * The fixed bar along the bottom of the story selection screen that the genre icons sit on. It is
 * drawn from a resource and has no action.
 */
package com.renralia.activity.view.object;

/**
 * ジャンルアイコンを並べる下部のバー(タッチ判定なし)
 */
public class VLStorySelectGenreBar extends AbstractVLSurfaceViewObject {

	private static final int X = 0;
	/**
	 * Top 370 plus height 80 ends at 450, the bottom of the logical screen.
	 */
	private static final int Y = 370;
	private static final int WIDTH = 800;
	private static final int HEIGHT = 80;

	/** リソース */
	private int drawable;

	public VLStorySelectGenreBar(int drawable) {
		this.drawable = drawable;
	}

	@Override
	public int getDrawable() {
		return drawable;
	}

	@Override
	public String getFileName() {
		// null makes the resource the image.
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
