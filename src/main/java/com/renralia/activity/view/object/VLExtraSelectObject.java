/*
 * Places objects in the columns of the extra-story list. The left edge comes from the view's
 * horizontal scroll position plus a column offset, and the width is fixed. Subclasses supply the
 * top, the height and their own padding inside a column.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLExtraSelectView;

/**
 * 特別編一覧の列に並ぶオブジェクト(列は181ずつ、左端は背景の右206から)
 */
public abstract class VLExtraSelectObject extends AbstractVLSurfaceViewObject {

	private VLExtraSelectView view;

	private int number;
	private static int X = 206;
	private static int WIDTH = 173;
	private static int MARGIN_X = 8;

	public VLExtraSelectObject(VLExtraSelectView view, int number) {
		this.view = view;
		this.number = number;
	}

	/** 列size個分の幅(末尾の余白なし) */
	public static int getTotalWidth(int size) {
		// For example, three columns take (173 + 8) × 3 - 8 = 535.
		return (WIDTH + MARGIN_X) * size - MARGIN_X;
	}

	protected abstract int getPaddingX();

	@Override
	public int getLeft() {
		// For example, a view at X 0 with column 2 and no padding gives 0 + 206 + 181 × 2 = 568.
		return this.view.getStartPositionX() + X + (WIDTH + MARGIN_X) * this.number + getPaddingX();
	}

	@Override
	public int getWidth() {
		return WIDTH;
	}
}
