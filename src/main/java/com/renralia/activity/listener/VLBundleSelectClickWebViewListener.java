/*
 * Click handler whose click hook passes the URL it was built with to the bundle selection
 * activity's setWebViewUrl; the activity and sound also go to the base listener.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLBundleSelectActivity;
import com.renralia.define.VLSound;

/**
 * Webviewへ遷移するリスナ
 */
public class VLBundleSelectClickWebViewListener extends AbstractVLOnClickListener {
	private VLBundleSelectActivity activity;
	private String webViewUrl;
	
	public VLBundleSelectClickWebViewListener(VLBundleSelectActivity activity,
			VLSound sound, String webViewUrl) {
		super(activity, sound);
		this.activity = activity;
		this.webViewUrl = webViewUrl;
	}

	@Override
	protected void click(View v) {
		activity.setWebViewUrl(webViewUrl);
	}
}
