/*
 * Digest image for a strip column, loaded from the given file name and placed 165x133 at top 208
 * with a 3-pixel inset into its column. It does not override getAction, so it keeps whatever the
 * base object reports on touch.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLBundleSelectView;

public class VLBundleSelectDigest extends VLBundleSelectObject {

	private String fileName;

	private static final int WIDTH = 165;
	private static final int HEIGHT = 133;
	private static final int Y = 208;

	private static final int PADDING_X = 3;

	public VLBundleSelectDigest(VLBundleSelectView view, String fileName, int number) {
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
	public int getHeight() {
		return HEIGHT;
	}

	@Override
	public int getWidth() {
		return WIDTH;
	}

	@Override
	protected int getPaddingX() {
		return PADDING_X;
	}

}
