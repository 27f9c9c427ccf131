/*
 * Shows the title background and a start image running the subclass's animation. Tapping start
 * shows the terms dialog while the first-activate flag is set, and opens the download screen
 * otherwise. This class only reads that flag and never changes it.
 */
package com.renralia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.renralia.activity.dialog.VLAppliPolicyDialog;
import com.renralia.activity.listener.AbstractVLOnClickListener;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.preference.VLAppPref;

/**
 * トップ画面. A tap on start shows the terms on the first run (their registration tasks then open
 * the download), otherwise goes to the download.
 */
public abstract class VLTopActivity extends AbstractVLActivity {

	protected abstract int getImageBackGroundId();
	protected abstract int getImageBackGroundDrawable();
	protected abstract int getImageStartId();
	protected abstract int getImageStartDrawable();
	/**
	 * スタート画像の点滅アニメーション.
	 * @return R.anim リソース
	 */
	protected abstract int getImageStartAnimation();

	/**
	 * Fragment tag under which the terms dialog is shown.
	 */
	private static final String POLICY_DIALOG = "policy_dialog";

	@Override
	protected void create(Bundle savedInstanceState) {
		((ImageView) findViewById(getImageBackGroundId())).setImageResource(getImageBackGroundDrawable());

		ImageView start = (ImageView) findViewById(getImageStartId());
		start.setImageResource(getImageStartDrawable());
		start.startAnimation(AnimationUtils.loadAnimation(this, getImageStartAnimation()));
		start.setOnClickListener(new AbstractVLOnClickListener(this, VLSound.SE_SELECT) {
			@Override
			protected void click(View v) {
				tapStart();
			}
		});
	}

	/**
	 * スタートタップ: 初回は利用規約ダイアログ、以降はダウンロード画面へ.
	 */
	private void tapStart() {
		if (VLAppPref.isFirstActivateFlag()) {
			// The dialog receives the fragment manager both in its constructor and in show.
			new VLAppliPolicyDialog(this, VLAppliPolicyDialog.FU_DIALOG_POLICY_CHECK, getFragmentManager())
					.show(getFragmentManager(), POLICY_DIALOG);
		} else {
			this.startActivity(VLView.DOWNLOAD);
		}
	}
}
