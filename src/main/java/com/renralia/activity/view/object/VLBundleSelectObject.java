/*
 * Base of every column-based object in the bundle strip. Each subclass supplies an inset, and the
 * left edge is built from the view's start position plus the column number.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLBundleSelectView;

public abstract class VLBundleSelectObject extends AbstractVLSurfaceViewObject {

	private VLBundleSelectView view;

	private int number;
	private static int X = 30;
	private static int WIDTH = 173;
	private static int MARGIN_X = 8;

	public VLBundleSelectObject(VLBundleSelectView view, int number) {
		this.view = view;
		this.number = number;
	}

	/**
	 * Width spanned by size columns of 173 with 8-pixel gaps, excluding the trailing gap. For
	 * example, 4 columns give 181*4-8 = 716, and 0 columns give -8.
	 */
	public static int getTotalWidth(int size) {
		return (WIDTH+MARGIN_X) * size - MARGIN_X;
	}

	protected abstract int getPaddingX();

	@Override
	public int getLeft() {
		return this.view.getStartPositionX() + X +(WIDTH+MARGIN_X)*this.number +getPaddingX();
	}

	@Override
	public int getWidth() {
		return WIDTH;
	}

}
