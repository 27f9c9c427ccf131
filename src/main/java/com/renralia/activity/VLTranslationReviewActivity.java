package com.renralia.activity;

import android.os.Bundle;
import android.view.View;

import com.renralia.define.VLCgi;
import com.renralia.define.VLView;
import com.renralia.dto.VLInternalWebViewDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.function.FuncTranslationReview;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLWebViewPref;

/**
 * 翻訳確認画面. Shows the translation review page of the story just cleared; when the page closes
 * itself (link vlapp://close) it goes on to the view VLUnityNavigateActivity stored, HOME if none.
 */
public abstract class VLTranslationReviewActivity extends AbstractVLActivity {

	protected abstract int getInternalWebViewId();
	protected abstract int getWebViewId();
	protected abstract int getWebViewLoadingId();

	/** True once the move to the next view has started, so it happens only once. */
	private boolean moved = false;

	@Override
	protected void create(Bundle savedInstanceState) {
		// Asked once per story, even if the user leaves without answering.
		FuncTranslationReview.markReviewed(this, VLStorySelectPref.getTipsGstoryTypeId());
		VLWebViewPref.setInternalWebViewUrl(VLCgi.VIEW_TRANSLATION_REVIEW.getUrlWithParam());
		this.setInternalWebViewDisplayFlag(true);
	}

	@Override
	protected VLInternalWebViewDto getInternalWebViewDto() {
		VLViewWebViewDto webViewDto = new VLViewWebViewDto();
		webViewDto.setId(getWebViewId());
		webViewDto.setVerticalScrollBarEnabled(true);
		webViewDto.setFocus(View.FOCUS_DOWN);
		webViewDto.setLoadingImageId(getWebViewLoadingId());
		webViewDto.setInternalWebView(true);

		// No close button: the page itself ends the review.
		VLInternalWebViewDto internalWebViewDto = new VLInternalWebViewDto();
		internalWebViewDto.setId(getInternalWebViewId());
		internalWebViewDto.setWebViewDto(webViewDto);
		return internalWebViewDto;
	}

	@Override
	protected void afterRefresh() {
		if (moved || this.isInternalWebViewDisplayFlag()) {
			return;
		}
		// レビュー終了: 保持していた遷移先へ
		moved = true;
		VLView next = VLView.getActivityByName(VLStorySelectPref.getNextView());
		this.startActivity(next == null ? VLView.HOME : next);
		this.finish();
	}
}
