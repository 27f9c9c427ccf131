package com.renralia.activity.view;

import android.app.Dialog;

import com.renralia.activity.AbstractVLActivity;

/**
 * 通信中に表示するローディングインジケーター
 */
public abstract class VLIndicator extends Dialog {

	public VLIndicator(AbstractVLActivity activity, int themeResId, int layoutResId) {
		super(activity, themeResId);
		setContentView(layoutResId);
		setCancelable(false);
		// 0 leaves the layout's own view and background as they are.
		if (getIndicatorId() != 0 && getBgDrawable() != 0) {
			findViewById(getIndicatorId()).setBackgroundResource(getBgDrawable());
		}
	}

	/** @return 背景を差し替えるインジケーターのID(0は差し替えなし) */
	protected abstract int getIndicatorId();

	/** @return インジケーターの背景drawable(0は差し替えなし) */
	protected abstract int getBgDrawable();
}
