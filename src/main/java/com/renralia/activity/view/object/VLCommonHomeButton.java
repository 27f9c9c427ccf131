/*
 * Defines a home button with the same 69 by 69 bounds at 729, 10 as the bundle home button, drawn
 * from a resource id. It reports VLExtraSelectAction.HOME_BUTTON rather than the bundle-select
 * action, which is what tells the two apart.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;

/**
 * 共通のホームボタンクラス
 */
public class VLCommonHomeButton extends AbstractVLSurfaceViewObject {

	/** x */
	private static int X = 729;

	/** y */
	private static int Y = 10;

	/** 幅 */
	private static int WIDTH = 69;

	/** 高さ */
	private static int HEIGHT = 69;

	/** リソース */
	private int drawable;

	/**
	 * VLCommonHomeButton
	 * @param drawable リソース
	 */
	public VLCommonHomeButton(int drawable) {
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

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.HOME_BUTTON;
	}
}
