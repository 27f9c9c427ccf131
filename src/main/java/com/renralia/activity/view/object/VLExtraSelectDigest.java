/*
 * Defines the digest picture of one extra-story entry: a 165 by 133 image at top 208, read from
 * the file name given at construction, with resource id 0. It does not override getAction or
 * getLeft. Its horizontal place comes from VLExtraSelectObject, using the view, the list position
 * and a padding of 3.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLExtraSelectView;

/**
 * エキスト選択の詳細ダイジェストのクラス
 */
public class VLExtraSelectDigest extends VLExtraSelectObject {

	/** y */
	private static final int Y = 208;

	/** 幅 */
	private static final int WIDTH = 165;

	/** 高さ */
	private static final int HEIGHT = 133;

	/** x移動量 */
	private static final int PADDING_X = 3;


	/** ファイル名 */
	private String fileName;

	/**
	 * VLExtraSelectDigest
	 * @param view VLExtraSelectView
	 * @param fileName ダイジェストのファイル名
	 * @param number エキストのリストの位置
	 */
	public VLExtraSelectDigest(VLExtraSelectView view, String fileName, int number) {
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
	public int getHeight() {
		return HEIGHT;
	}

	@Override
	public int getWidth() {
		return WIDTH;
	}

	/**
	 * x移動量
	 * @return x移動量
	 */
	@Override
	protected int getPaddingX() {
		return PADDING_X;
	}
}
