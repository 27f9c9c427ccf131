/*
 * Builds a VLIndicator dialog from the AppBaseTheme_CustomDialog style and the custom_dialog
 * layout, and returns 0 for both the indicator view ID and the background drawable.
 */
package com.renralia.g.snjit.en.activity.view;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.view.VLIndicator;
import com.renralia.g.snjit.en.R;

/**
 * インジケーター
 */
public class Indicator extends VLIndicator {

	public Indicator(AbstractVLActivity activity) {
		super(activity, R.style.AppBaseTheme_CustomDialog, R.layout.custom_dialog);
	}

	@Override
	protected int getIndicatorId() {
		return 0;
	}

	@Override
	protected int getBgDrawable() {
		return 0;
	}
}
