/*
 * Defines the back button of the extra detail view as an 85 by 85 image at 179, 2, drawn from the
 * resource id passed in, that reports EXTRA_DETAIL_BACK_BUTTON. It takes no view or list position,
 * so unlike the per-entry objects its place is fixed.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;

/**
 * エキスト選択の詳細の戻るボタンクラス
 */
public class VLExtraSelectBackButton extends AbstractVLSurfaceViewObject {

	/** x */
	private static final int X = 179;

	/** y */
	private static final int Y = 2;

	/** 幅 */
	private static final int WIDTH = 85;

	/** 高さ */
	private static final int HEIGHT = 85;

	/** リソース */
	private int drawable;

	/**
	 * VLExtraSelectBackButton
	 * @param drawable リソース
	 */
	public VLExtraSelectBackButton(int drawable) {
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

	/**
	 * ボタン判定
	 */
	@Override
	public boolean isButton() {
		// Returns true unconditionally, with no dependence on detail or purchase state.
		return true;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.EXTRA_DETAIL_BACK_BUTTON;
	}
}
