/*
 * An overlay drawn over an extra-story icon, with the same list position, showing a fixed resource
 * instead of the story's image. It returns no action.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.dto.VLExtraSelectStoryDto;

/**
 * 購入済みアイコン
 *
 * 上から被せるからtouch判定は必要ない
 */
public class VLExtraSelectIconPaid extends VLExtraSelectIcon {

	private int drawable;

	public VLExtraSelectIconPaid(VLExtraSelectView view, VLExtraSelectStoryDto storyDto, int drawable, int number) {
		// null is passed to the base constructor's third argument, and the overlay keeps only its
		// own drawable.
		super(view, storyDto, null, number);
		this.drawable = drawable;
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
	public IVLSurfaceViewAction getAction() {
		// No action, so the base isTouch ignores it unless it is a button.
		return null;
	}
}
