/*
 * Configures the VLTopActivity title screen: the view_top layout, no background music, the
 * bg_title_for_5 background, and a start image paired with the fade_in_fast_loop animation. Each
 * ID method is matched with the Drawable method after it.
 */
package com.renralia.g.snjit.en.activity;

import com.renralia.activity.VLTopActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.snjit.en.R;

public class TopActivity extends VLTopActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.view_top;
	}

	@Override
	public VLBgm getBgm() {
		return VLBgm.NONE;
	}

	@Override
	protected int getImageBackGroundId() {
		return R.id.bg_title;
	}

	@Override
	protected int getImageBackGroundDrawable() {
		return R.drawable.bg_title_for_5;
	}

	@Override
	protected int getImageStartId() {
		return R.id.image_start;
	}

	@Override
	protected int getImageStartDrawable() {
		return R.drawable.button_title_start;
	}

	/**
	 * Returns an anim resource rather than a drawable, so it must point into the anim folder.
	 */
	@Override
	protected int getImageStartAnimation() {
		return R.anim.fade_in_fast_loop;
	}
}
