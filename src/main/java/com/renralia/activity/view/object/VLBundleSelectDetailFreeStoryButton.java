/*
 * Free-story button on the detail layer, 172x58 at (301, 385), whose image is the story's
 * free-button file rather than a drawable. It always counts as a button and reports
 * BUNDLE_DETAIL_FREE_STORY_BUTTON, and getStoryDto tells the handler which story is meant. Its
 * fixed coordinates place it to the left of the detail buy button on the same row.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLBundleSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLBundleSelectAction;
import com.renralia.dto.VLBundleSelectStoryDto;

public class VLBundleSelectDetailFreeStoryButton extends AbstractVLSurfaceViewObject {

	private VLBundleSelectStoryDto storyDto;

	private static final int X = 301;
	private static final int Y = 385;
	private static final int WIDTH = 172;
	private static final int HEIGHT = 58;

	public VLBundleSelectDetailFreeStoryButton(VLBundleSelectView view, VLBundleSelectStoryDto storyDto) {
		this.storyDto = storyDto;
	}

	@Override
	public int getDrawable() {
		return 0;
	}

	@Override
	public String getFileName() {
		return storyDto.getFreeButtonImageFileName();
	}

	@Override
	public int getLeft() {
		return X;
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
		return VLBundleSelectAction.BUNDLE_DETAIL_FREE_STORY_BUTTON;
	}

	@Override
	public boolean isButton() {
		return true;
	}

	public VLBundleSelectStoryDto getStoryDto() {
		return this.storyDto;
	}

}
