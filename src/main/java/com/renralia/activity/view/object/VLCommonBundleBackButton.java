/*
 * Defines the bundle-select back button as an 85 by 85 image at 20, 2, drawn from the resource id
 * passed in. It reports the BUNDLE_BACK_BUTTON action. It holds no view or data, so its bounds
 * come only from its static fields.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLBundleSelectAction;

/**
 * 共通のバンドルの戻るボタンクラス
 */
public class VLCommonBundleBackButton extends AbstractVLSurfaceViewObject {

	/** x */
	private static int X = 20;

	/** y */
	private static int Y = 2;

	/** 幅 */
	private static int WIDTH = 85;

	/** 高さ */
	private static int HEIGHT = 85;

	/** リソース */
	private int drawable;

	/**
	 * VLCommonBundleBackButton
	 * @param drawable リソース
	 */
	public VLCommonBundleBackButton(int drawable) {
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
		return VLBundleSelectAction.BUNDLE_BACK_BUTTON;
	}
}
