/*
 * Defines the character-select tab of the story select screen as an 80 by 87 image from a resource
 * id that reports CHARA_SELECT_TAB. Its left edge is the view's character-select start X plus 658,
 * so it moves with that area. Its top stays at 0.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLStorySelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLStorySelectAction;
import com.renralia.preference.VLTutorialPref;

/**
 * キャラセレクトのタブクラス
 */
public class VLCharaSelectTab extends AbstractVLSurfaceViewObject {

	/** x */
	private static final int X = 658;

	/** y */
	private static final int Y = 0;

	/** 幅 */
	private static final int WIDTH = 80;

	/** 高さ */
	private static final int HEIGHT = 87;

	/** VLStorySelectView */
	private VLStorySelectView view;

	/** リソース */
	private int drawable;

	/**
	 * VLCharaSelectTab
	 * @param view VLStorySelectView
	 * @param drawable リソース
	 */
	public VLCharaSelectTab(VLStorySelectView view, int drawable) {
		this.view = view;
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
		return view.getCharaSelectStartPositionX() + X;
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
	 * ストーリーセレクトのチュートリアル中は選択不可
	 * @return true[タッチOK]false[タッチNG]
	 */
	@Override
	public boolean isTouch(int x, int y) {
		// While the story-select tutorial flag is set, the touch is refused before the superclass
		// hit test runs.
		return VLTutorialPref.isTutorialStorySelectFlag() ? false : super.isTouch(x, y);
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLStorySelectAction.CHARA_SELECT_TAB;
	}
}
