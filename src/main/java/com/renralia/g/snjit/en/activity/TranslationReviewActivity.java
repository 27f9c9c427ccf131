/*
 * Points VLTranslationReviewActivity at its layout, an embedded web view with its include
 * container and loading view, and no background music. The webview_loading ID is shared with
 * StorySelectActivity.
 */
package com.renralia.g.snjit.en.activity;

import com.renralia.activity.VLTranslationReviewActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.snjit.en.R;

public class TranslationReviewActivity extends VLTranslationReviewActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.view_translation_review;
	}

	@Override
	public VLBgm getBgm() {
		return VLBgm.NONE;
	}

	@Override
	protected int getInternalWebViewId() {
		return R.id.include_internal_translation_webview;
	}

	@Override
	protected int getWebViewId() {
		return R.id.internal_translation_webview;
	}

	@Override
	protected int getWebViewLoadingId() {
		return R.id.webview_loading;
	}
}
