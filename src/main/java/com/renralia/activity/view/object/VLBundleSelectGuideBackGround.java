/*
 * Guide overlay for the bundle screen. It hands the drawable to the shared guide base and reports
 * BUNDLE_DETAIL_GUIDE when touched.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLBundleSelectAction;

public class VLBundleSelectGuideBackGround extends AbstractVLGuidBackGround {

	public VLBundleSelectGuideBackGround(int drawable) {
		super(drawable);
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLBundleSelectAction.BUNDLE_DETAIL_GUIDE;
	}
}
