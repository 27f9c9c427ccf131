/*
 * The highlight for the selected genre. It copies the position of the selected icon and draws the
 * view's frame resource over it.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLStorySelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;

/**
 * 選択中のジャンルアイコンに被せる枠
 */
public class VLStorySelectGenreFrame extends VLStorySelectGenreIcon {

	/** VLStorySelectView */
	private VLStorySelectView view;

	public VLStorySelectGenreFrame(VLStorySelectView view, VLStorySelectGenreIcon icon) {
		// Copies the icon's DTO and column number, so the frame is placed exactly where the icon
		// is.
		super(icon);
		this.view = view;
	}

	@Override
	public int getDrawable() {
		// The resource is read from the view on each call.
		return view.getImageGenreFrameDrawable();
	}

	@Override
	public String getFileName() {
		return null;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		// Without an action, the base isTouch skips the frame, so a tap goes through to the icon
		// underneath.
		return null;
	}
}
