/*
 * Guide overlay for the story select screen. It passes the drawable to the shared guide base and
 * reports GUIDE when touched.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLStorySelectAction;

public class VLCharaSelectGuideBackGround extends AbstractVLGuidBackGround {

	public VLCharaSelectGuideBackGround(int drawable) {
		super(drawable);
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLStorySelectAction.GUIDE;
	}

}
