/*
 * Defines the extra-detail guide backdrop. It passes its resource id to AbstractVLGuidBackGround
 * and adds only the EXTRA_DETAIL_GUIDE action it reports when touched.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;

/**
 * エキスト詳細画面時にタッチするとガイドを表示する背景
 */
public class VLExtraSelectGuideBackGround extends AbstractVLGuidBackGround {

	/**
	 * VLExtraSelectGuideBackGround
	 * @param drawable リソース
	 */
	public VLExtraSelectGuideBackGround(int drawable) {
		super(drawable);
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.EXTRA_DETAIL_GUIDE;
	}
}
