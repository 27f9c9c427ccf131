/*
 * Click handler whose click hook asks the bundle selection activity to show the list for the genre
 * it was built with; the activity and sound also go to the base listener.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLBundleSelectActivity;
import com.renralia.define.VLBundleGenre;
import com.renralia.define.VLSound;

/**
 * ジャンルクリックリスナ
 */
public class VLBundleSelectClickGenreListener extends AbstractVLOnClickListener {
	private VLBundleSelectActivity activity;
	private VLBundleGenre genre;
	
	public VLBundleSelectClickGenreListener(VLBundleSelectActivity activity,
			VLSound sound, VLBundleGenre genre) {
		super(activity, sound);
		this.activity = activity;
		this.genre = genre;
	}

	@Override
	protected void click(View v) {
		activity.dispList(genre);
	}
}
