/*
 * Story icon at the top of each strip column, drawn from a file name, 138 high at top 68. It keeps
 * the base column width of 173 and has no inset, so it spans the whole column. A touch reports
 * BUNDLE_DETAIL just like the detail tap area, and getStoryDto identifies the story.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLBundleSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLBundleSelectAction;
import com.renralia.dto.VLBundleSelectStoryDto;

public class VLBundleSelectIcon extends VLBundleSelectObject {

	private String fileName;
	private VLBundleSelectStoryDto storyDto;

	private static final int HEIGHT = 138;
	private static final int Y = 68;

	public VLBundleSelectIcon(VLBundleSelectView view, VLBundleSelectStoryDto storyDto, String fileName, int number) {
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
	protected int getPaddingX() {
		return 0;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLBundleSelectAction.BUNDLE_DETAIL;
	}

	public VLBundleSelectStoryDto getStoryDto() {
		return this.storyDto;
	}

}
