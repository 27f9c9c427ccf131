/*
 * An error screen whose only control is the contact image, which plays the select sound and opens
 * the inquiry screen without finishing this one.
 */
package com.renralia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renralia.activity.listener.AbstractVLOnClickListener;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;

/**
 * エラー画面. Its only control is the contact button, which opens the inquiry page.
 */
public abstract class VLErrorActivity extends AbstractVLActivity {

	/**
	 * 問い合わせボタンのID.
	 * @return ID
	 */
	protected abstract int getImageContactUs();
	protected abstract int getImageContactUsDrawable();

	@Override
	protected void create(Bundle savedInstanceState) {
		// The id must name an ImageView in the layout, or the cast fails.
		ImageView contact = (ImageView) findViewById(getImageContactUs());
		contact.setImageResource(getImageContactUsDrawable());
		contact.setOnClickListener(new AbstractVLOnClickListener(this, VLSound.SE_SELECT) {
			@Override
			protected void click(View v) {
				startActivity(VLView.INQUIRE);
			}
		});
	}
}
