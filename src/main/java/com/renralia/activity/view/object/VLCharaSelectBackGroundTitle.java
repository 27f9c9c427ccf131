/*
 * Title band over the character selection panel. It has the same 663 width and the same left edge
 * from getCharaSelectStartPositionX as the panel, but is only 70 high at top 0, so it covers the
 * panel's top strip. It also reports CHARA_SELECT, so a touch on it leads to the same action as
 * one on the panel.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLStorySelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLStorySelectAction;

public class VLCharaSelectBackGroundTitle extends AbstractVLSurfaceViewObject {

	private VLStorySelectView view;
	private int drawable;

	private static final int X = 0;
	private static final int Y = 0;
	private static final int WIDTH = 663;
	private static final int HEIGHT = 70;

	public VLCharaSelectBackGroundTitle(VLStorySelectView view, int drawable) {
		this.view = view;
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
		return this.view.getCharaSelectStartPositionX() + X;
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
		return VLStorySelectAction.CHARA_SELECT;
	}

}
