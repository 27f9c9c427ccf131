/*
 * Defines a 113 by 40 touch area under one extra-story entry that reports EXTRA_DETAIL. It has no
 * image of its own: resource id 0 and no file name. Its top is fixed at 290. Its horizontal place
 * comes from VLExtraSelectObject, using the list position and a padding of 60.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;
import com.renralia.dto.VLExtraSelectStoryDto;

/**
 * エキスト選択の選択画面でもう一個の選択肢のとこ
 */
public class VLExtraSelectDetail extends VLExtraSelectObject {

	/** y */
	private static final int Y = 290;

	/** 幅 */
	private static final int WIDTH = 113;

	/** 高さ */
	private static final int HEIGHT = 40;

	/** x移動量 */
	private static final int PADDING_X = 60;


	/** VLExtraSelectStoryDto */
	private VLExtraSelectStoryDto storyDto;

	/**
	 * VLExtraSelectDetail
	 * @param view VLExtraSelectView
	 * @param storyDto 1エキストのデータ
	 * @param number エキストのリストの位置
	 */
	public VLExtraSelectDetail(VLExtraSelectView view, VLExtraSelectStoryDto storyDto, int number) {
		super(view, number);
		this.storyDto = storyDto;
	}

	@Override
	public int getDrawable() {
		return 0;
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

	@Override
	public IVLSurfaceViewAction getAction() {
		// Reports the same action as VLExtraSelectIcon, and both expose the entry's dto through
		// getStoryDto.
		return VLExtraSelectAction.EXTRA_DETAIL;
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
