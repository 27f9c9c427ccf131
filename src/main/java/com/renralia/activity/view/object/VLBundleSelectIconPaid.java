/*
 * Drawable overlay placed over a story icon. It inherits the icon's top, height, column width and
 * zero inset, passes null as the file name to the icon constructor, and returns a null action.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLBundleSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.dto.VLBundleSelectStoryDto;

/**
 * 有料アイコン
 *
 * 上から被せるからtouch判定は必要ない
 */
public class VLBundleSelectIconPaid extends VLBundleSelectIcon {

	private int drawable;

	public VLBundleSelectIconPaid(VLBundleSelectView view, VLBundleSelectStoryDto storyDto, int drawable, int number) {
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
		return null;
	}

}
