/*
 * Defines the 627 by 450 backdrop of the extra select area at 177, 0, which reports
 * EXTRA_SELECT_BG when touched. It gives resource id 0 and no file name.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;
import com.renralia.preference.VLExtraSelectPref;

/**
 * エキストの背景
 */
public class VLExtraSelectBackGround extends AbstractVLSurfaceViewObject {

	/** x */
	private static final int X = 177;

	/** y */
	private static final int Y = 0;

	/** 幅 */
	private static final int WIDTH = 627;

	/** 高さ */
	private static final int HEIGHT = 450;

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

	/**
	 * 詳細画面の時は選択できない
	 */
	@Override
	public boolean isTouch(int x, int y) {
		// While the detail flag in preferences is set, the backdrop is never touched, whatever the
		// coordinates.
		return VLExtraSelectPref.isDetailFlag() ? false : super.isTouch(x, y);
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.EXTRA_SELECT_BG;
	}
}
