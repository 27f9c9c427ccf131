/*
 * Back button fixed near the top-left corner of the bundle screen, 85x85 at (20, 2), drawn from
 * the drawable passed in. Unlike the strip objects its position does not depend on the view's
 * start position, and a touch reports BUNDLE_DETAIL_BACK_BUTTON.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLBundleSelectAction;

public class VLBundleSelectBackButton extends AbstractVLSurfaceViewObject {

	private int drawable;

	private static final int X = 20;
	private static final int Y = 2;
	private static final int WIDTH = 85;
	private static final int HEIGHT = 85;

	public VLBundleSelectBackButton(int drawable) {
		this.drawable = drawable;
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

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLBundleSelectAction.BUNDLE_DETAIL_BACK_BUTTON;
	}

	@Override
	public boolean isButton() {
		return true;
	}

}
