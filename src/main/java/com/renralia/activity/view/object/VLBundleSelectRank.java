/*
 * Rank badge at the top of each strip column, drawn from the given file, 108x48 at top 14. The
 * 35-pixel inset roughly centres it in the 173-wide column, since (173-108)/2 = 32.5. It does not
 * override getAction.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLBundleSelectView;

public class VLBundleSelectRank extends VLBundleSelectObject {

	private String fileName;

	private static final int WIDTH = 108;
	private static final int HEIGHT = 48;
	private static final int Y = 14;

	private static final int PADDING_X = 35;

	public VLBundleSelectRank(VLBundleSelectView view, String fileName, int number) {
		super(view, number);
		this.fileName = fileName;
	}

	@Override
	public int getDrawable() {
		return 0;
	}

	@Override
	public String getFileName() {
		return this.fileName;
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
