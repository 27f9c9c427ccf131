/*
 * Background of the bundle screen covering 800x450 from the origin, with drawable 0 and no file
 * name, whose touch reports BUNDLE_SELECT_BG.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLBundleSelectAction;
import com.renralia.preference.VLBundleSelectPref;

public class VLBundleSelectBackGround extends AbstractVLSurfaceViewObject {

	private static final int X = 0;
	private static final int Y = 0;
	private static final int WIDTH = 800;
	private static final int HEIGHT = 450;

	public VLBundleSelectBackGround() {}

	@Override
	public int getDrawable() {
		return 0;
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
	public boolean isTouch(int x, int y) {
		if(VLBundleSelectPref.isDetailFlag()){
			return false;
		}
		return super.isTouch(x, y);
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLBundleSelectAction.BUNDLE_SELECT_BG;
	}

}
