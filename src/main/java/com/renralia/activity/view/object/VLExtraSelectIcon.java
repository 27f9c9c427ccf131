/*
 * Defines the icon of one extra-story entry: a 138-high image at top 68, read from the file name
 * given at construction, that reports EXTRA_DETAIL. It exposes its dto through getStoryDto. Width
 * and left edge are not overridden, so they come from VLExtraSelectObject, which receives the view
 * and list position.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;
import com.renralia.dto.VLExtraSelectStoryDto;

/**
 * エキスト選択のアイコン
 */
public class VLExtraSelectIcon extends VLExtraSelectObject {

	/** y */
	private static final int Y = 68;

	/** 高さ */
	private static final int HEIGHT = 138;

	/** ファイル名 */
	private String fileName;

	/** VLExtraSelectStoryDto */
	private VLExtraSelectStoryDto storyDto;

	/**
	 * VLExtraSelectIcon
	 * @param view VLExtraSelectView
	 * @param storyDto 1エキストのデータ
	 * @param fileName アイコンのファイル名
	 * @param number エキストのリストの位置
	 */
	public VLExtraSelectIcon(VLExtraSelectView view, VLExtraSelectStoryDto storyDto, String fileName, int number) {
		super(view, number);
		this.storyDto = storyDto;
		this.fileName = fileName;
	}

	@Override
	public int getDrawable() {
		return 0;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public int getTop() {
		return Y;
	}

	@Override
	public int getHeight() {
		return HEIGHT;
	}

	@Override
	protected int getPaddingX() {
		// Zero padding keeps the icon at its entry's base position. The rank, digest, detail area,
		// buy and album objects add 35, 3, 60, 3 and 5.
		return 0;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.EXTRA_DETAIL;
	}

	/**
	 * 1エキストのデータを返す
	 * @return 1エキストのデータ
	 */
	public VLExtraSelectStoryDto getStoryDto() {
		return storyDto;
	}
}
