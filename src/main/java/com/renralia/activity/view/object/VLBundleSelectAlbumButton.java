/*
 * A per-column album button in the bundle selection strip. It keeps a drawable resource and the
 * story it belongs to, and sits at a fixed top of 402 with a 161x41 size. Its left edge comes from
 * VLBundleSelectObject, using its column number plus a 5-pixel inset. A touch reports
 * BUNDLE_ALBUM_BUTTON, and getStoryDto lets the handler find which story was meant.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLBundleSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLBundleSelectAction;
import com.renralia.dto.VLBundleSelectStoryDto;

public class VLBundleSelectAlbumButton extends VLBundleSelectObject {

	private int drawable;
	private VLBundleSelectStoryDto storyDto;

	private static final int WIDTH = 161;
	private static final int HEIGHT = 41;
	private static final int Y = 402;

	private static final int PADDING_X = 5;

	public VLBundleSelectAlbumButton(VLBundleSelectView view, VLBundleSelectStoryDto storyDto, int drawable, int number) {
		super(view, number);
		this.drawable = drawable;
		this.storyDto = storyDto;
	}

	@Override
	public int getDrawable() {
		return this.drawable;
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
		return VLBundleSelectAction.BUNDLE_ALBUM_BUTTON;
	}

	@Override
	public boolean isButton() {
		return true;
	}

	@Override
	protected int getPaddingX() {
		return PADDING_X;
	}

	public VLBundleSelectStoryDto getStoryDto() {
		return this.storyDto;
	}

}
