/*
 * Defines the rank badge of one extra-story entry: a 108 by 48 image at top 14, read from the file
 * name given at construction, with resource id 0. Its horizontal place comes from
 * VLExtraSelectObject, using the view, the list position and a padding of 35. It has no action or
 * touch override of its own.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLExtraSelectView;

/**
 * エキスト選択のランクのクラス
 */
public class VLExtraSelectRank extends VLExtraSelectObject {

	/** y */
	private static final int Y = 14;

	/** 幅 */
	private static final int WIDTH = 108;

	/** 高さ */
	private static final int HEIGHT = 48;

	/** x移動量 */
	private static final int PADDING_X = 35;


	/** ファイル名 */
	private String fileName;

	/**
	 * VLExtraSelectRank
	 * @param view VLExtraSelectView
	 * @param fileName ランクのファイル名
	 * @param number エキストのリストの位置
	 */
	public VLExtraSelectRank(VLExtraSelectView view, String fileName, int number) {
		super(view, number);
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
	public int getWidth() {
		return WIDTH;
	}

	@Override
	public int getHeight() {
		return HEIGHT;
	}

	@Override
	protected int getPaddingX() {
		return PADDING_X;
	}
}
