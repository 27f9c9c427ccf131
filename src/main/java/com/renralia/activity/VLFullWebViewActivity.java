package com.renralia.activity;

import android.os.Bundle;
import android.view.View;

import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewWebViewDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 全画面WebView. Shows the page stored in VLWebViewPref.getWebViewUrl() (maintenance, inquiry);
 * the base's web view client handles app links and hides the loading image.
 */
public abstract class VLFullWebViewActivity extends AbstractVLActivity {

	protected abstract int getWebViewId();
	protected abstract int getImageLoadingId();

	@Override
	protected void create(Bundle savedInstanceState) {
		// 画面の中身は refresh() が WebView DTO から組み立てる
	}

	@Override
	protected List<VLViewDto> getViewDtoList() {
		VLViewWebViewDto webViewDto = new VLViewWebViewDto();
		webViewDto.setId(getWebViewId());
		webViewDto.setLoadingImageId(getImageLoadingId());
		webViewDto.setVerticalScrollBarEnabled(true);
		webViewDto.setFocus(View.FOCUS_DOWN);
		webViewDto.visible();

		List<VLViewDto> viewDtoList = new ArrayList<VLViewDto>();
		viewDtoList.add(webViewDto);
		return viewDtoList;
	}
}
