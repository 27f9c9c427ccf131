/*
 * Background panel of the character selection layer in the story select view, 663x450, drawn from
 * a drawable. Its left edge follows the view's getCharaSelectStartPositionX, so it moves with that
 * offset while the top stays at 0. A touch reports CHARA_SELECT.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLStorySelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLStorySelectAction;

public class VLCharaSelectBackGround extends AbstractVLSurfaceViewObject {

	private VLStorySelectView view;
	private int drawable;

	private static final int X = 0;
	private static final int Y = 0;
	private static final int WIDTH = 663;
	private static final int HEIGHT = 450;

	public VLCharaSelectBackGround(VLStorySelectView view, int drawable) {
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
