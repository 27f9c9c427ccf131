/*
 * Defines the album button under one extra-story entry as a 161 by 41 image from a resource id,
 * placed at top 402, that reports EXTRA_ALBUM_BUTTON. getLeft is not overridden here, so the view
 * and list position go to VLExtraSelectObject, and getPaddingX gives that parent an offset of 5.
 * The entry's dto is kept for getStoryDto.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;
import com.renralia.dto.VLExtraSelectStoryDto;

/**
 * エキスト詳細のアルバムボタンクラス
 */
public class VLExtraSelectAlbumButton extends VLExtraSelectObject {

	/** y */
	private static final int Y = 402;

	/** 幅 */
	private static final int WIDTH = 161;

	/** 高さ */
	private static final int HEIGHT = 41;

	/** x移動量 */
	private static final int PADDING_X = 5;


	/** リソース */
	private int drawable;

	/** VLExtraSelectStoryDto */
	private VLExtraSelectStoryDto storyDto;

	/**
	 * VLExtraSelectAlbumButton
	 * @param view VLExtraSelectView
	 * @param storyDto 1エキストのデータ
	 * @param drawable リソース
	 * @param number エキストのリストの位置
	 */
	public VLExtraSelectAlbumButton(VLExtraSelectView view, VLExtraSelectStoryDto storyDto, int drawable, int number) {
		super(view, number);
		this.drawable = drawable;
		this.storyDto = storyDto;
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
		// Returns true with no state check, unlike the list buy button, which follows the dto's
		// buy flag.
		return true;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.EXTRA_ALBUM_BUTTON;
	}

	@Override
	protected int getPaddingX() {
		return PADDING_X;
	}

	/**
	 * 1エキストのデータを返す
	 * @return 1エキストのデータ
	 */
	public VLExtraSelectStoryDto getStoryDto() {
		return storyDto;
	}
}
