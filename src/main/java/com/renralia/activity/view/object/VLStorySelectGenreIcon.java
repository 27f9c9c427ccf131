/*
 * A genre icon on the bottom bar. Its image file name comes from the genre DTO, and its X position
 * comes from its index, in steps of 125. A tap is passed on through VLStorySelectAction.GENRE. The
 * protected copy constructor lets overlays such as the selected-genre frame take the same DTO and
 * position.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLStorySelectAction;
import com.renralia.dto.VLStorySelectGenreDto;

/**
 * ジャンルアイコン(サーバーの画像)。バーの上に左から並べる
 */
public class VLStorySelectGenreIcon extends AbstractVLSurfaceViewObject {

	/**
	 * The icon sits 5 above the bar's top of 370 and is 70 tall, so it ends 5 above the screen
	 * bottom.
	 */
	private static final int X = 15;
	private static final int Y = 375;
	/** x移動量 */
	private static final int PITCH = 125;
	private static final int WIDTH = 110;
	private static final int HEIGHT = 70;

	/** ジャンル1件分のdto */
	private VLStorySelectGenreDto genreDto;

	/** 左からの位置 */
	private int number;

	public VLStorySelectGenreIcon(VLStorySelectGenreDto genreDto, int number) {
		this.genreDto = genreDto;
		this.number = number;
	}

	/**
	 * 既存アイコンの位置とデータを引き継ぐ
	 * @param icon このクラス
	 */
	protected VLStorySelectGenreIcon(VLStorySelectGenreIcon icon) {
		// Used by subclasses to take the DTO and index without reaching into private fields.
		this(icon.genreDto, icon.number);
	}

	@Override
	public int getDrawable() {
		// 0 means no resource, so the file name below is used as the image.
		return 0;
	}

	@Override
	public String getFileName() {
		return genreDto.getImageName();
	}

	@Override
	public int getLeft() {
		// For example, index 2 gives 15 + 2 × 125 = 265, and the right edge is 375. Each icon has
		// 15 of space after it.
		return X + number * PITCH;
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
		return VLStorySelectAction.GENRE;
	}

	/**
	 * ジャンルIDを返す
	 * @return ジャンルID
	 */
	public String getGenreId() {
		// This can be null. VLStorySelectView checks for null before comparing it to the selected
		// genre.
		return genreDto.getGenreId();
	}
}
