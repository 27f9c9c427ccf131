/*
 * Tap area in each column of the bundle strip, 113x40 at top 290 and inset 60 pixels into the
 * column, with drawable 0 and no file name. A touch reports BUNDLE_DETAIL, and the held story
 * tells the handler which story that action refers to.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLBundleSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLBundleSelectAction;
import com.renralia.dto.VLBundleSelectStoryDto;

public class VLBundleSelectDetail extends VLBundleSelectObject {

	private VLBundleSelectStoryDto storyDto;

	private static final int WIDTH = 113;
	private static final int HEIGHT = 40;
	private static final int Y = 290;

	private static final int PADDING_X = 60;

	public VLBundleSelectDetail(VLBundleSelectView view, VLBundleSelectStoryDto storyDto, int number) {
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
		return VLBundleSelectAction.BUNDLE_DETAIL;
	}

	@Override
	protected int getPaddingX() {
		return PADDING_X;
	}

	public VLBundleSelectStoryDto getStoryDto() {
		return this.storyDto;
	}

}
