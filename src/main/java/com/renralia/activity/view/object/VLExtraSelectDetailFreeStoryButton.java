/*
 * Defines the free-story button of the extra detail view as a 172 by 58 image at a fixed 301, 385.
 * It shares its row with the detail buy button at 497. Its image is the free-button file named in
 * the dto, with resource id 0. It reports EXTRA_DETAIL_FREE_STORY_BUTTON and exposes that dto
 * through getStoryDto.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;
import com.renralia.dto.VLExtraSelectStoryDto;

/**
 * エキスト詳細の無料ストーリーボタン
 */
public class VLExtraSelectDetailFreeStoryButton extends AbstractVLSurfaceViewObject {

	/** x */
	private static final int X = 301;

	/** y */
	private static final int Y = 385;

	/** 幅 */
	private static final int WIDTH = 172;

	/** 高さ */
	private static final int HEIGHT = 58;

	/** VLExtraSelectStoryDto */
	private VLExtraSelectStoryDto storyDto;

	/**
	 * VLExtraSelectDetailFreeStoryButton
	 * @param view VLExtraSelectView
	 * @param storyDto 1エキストのデータ
	 */
	public VLExtraSelectDetailFreeStoryButton(VLExtraSelectView view, VLExtraSelectStoryDto storyDto) {
		this.storyDto = storyDto;
	}

	@Override
	public int getDrawable() {
		return 0;
	}

	@Override
	public String getFileName() {
		return storyDto.getFreeButtonImageFileName();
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
		// Returns true with no check on the payment or buy flags, so the button never depends on
		// purchase state.
		return true;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.EXTRA_DETAIL_FREE_STORY_BUTTON;
	}

	/**
	 * 1エキストのデータを返す
	 * @return 1エキストのデータ
	 */
	public VLExtraSelectStoryDto getStoryDto() {
		return storyDto;
	}
}
