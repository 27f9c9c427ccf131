/*
 * Whatever the common client does not claim, meaning any link outside the app scheme, is stored as
 * the in-screen WebView URL and shown over the detail page.
 */
package com.renralia.activity.client;

import android.webkit.WebView;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.preference.VLWebViewPref;

/**
 * 詳細WebViewのWebViewClient
 * 詳細ページ内のリンク先は詳細に重ねて画面内WebViewで開く
 */
public class VLBundleDetailWebViewClient extends VLCommonWebViewClient {

	public VLBundleDetailWebViewClient(AbstractVLActivity activity, VLViewWebViewDto dto) {
		super(activity, dto);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (!super.shouldOverrideUrlLoading(view, url)) {
			VLWebViewPref.setInternalWebViewUrl(url);
			activity.setInternalWebViewDisplayFlag(true);
		}
		// Returning true in every case means the detail WebView itself never navigates away from
		// its page.
		return true;
	}
}
