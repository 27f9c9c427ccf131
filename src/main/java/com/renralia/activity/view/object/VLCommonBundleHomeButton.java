/*
 * Defines the bundle-select home button as a 69 by 69 image at 729, 10, drawn from the resource id
 * passed in. It reports VLBundleSelectAction.HOME_BUTTON. It holds no view or data, so its bounds
 * come only from its static fields.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLBundleSelectAction;

/**
 * 共通のバンドルのホームボタンクラス
 */
public class VLCommonBundleHomeButton extends AbstractVLSurfaceViewObject {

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
	 * VLCommonBundleHomeButton
	 * @param drawable リソース
	 */
	public VLCommonBundleHomeButton(int drawable) {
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
		return VLBundleSelectAction.HOME_BUTTON;
	}
}
