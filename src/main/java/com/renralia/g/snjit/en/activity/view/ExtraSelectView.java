/*
 * Gives VLExtraSelectView the images for its album, back, home and read buttons, both shadeoff
 * edges, the paid icon, and the next-guide background. Every override returns the same drawable as
 * its counterpart in BundleSelectView, so the two screens look alike unless one of the classes is
 * changed.
 */
package com.renralia.g.snjit.en.activity.view;

import android.content.Context;
import android.util.AttributeSet;

import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.g.snjit.en.R;

public class ExtraSelectView extends VLExtraSelectView {

	/**
	 * Needed for inflation from XML, which calls the (Context, AttributeSet) constructor.
	 */
	public ExtraSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getButtonAlbumDrawable() {
		return R.drawable.button_album;
	}

	@Override
	protected int getButtonBackDrawable() {
		return R.drawable.button_back;
	}

	@Override
	protected int getButtonHomeDrawable() {
		return R.drawable.button_home;
	}

	@Override
	protected int getButtonReadDrawable() {
		return R.drawable.button_select_storyeread_sub;
	}

	@Override
	protected int getImageShadeoffLeft() {
		return R.drawable.object_selects4_shadeoff_left;
	}

	@Override
	protected int getImageShadeoffRight() {
		return R.drawable.object_selects4_shadeoff_right;
	}

	@Override
	protected int getImageIconPaid() {
		return R.drawable.button_select_paid;
	}

	@Override
	protected int getImageGuideNextDrawable() {
		return R.drawable.bg_selects4_next_free;
	}
}
