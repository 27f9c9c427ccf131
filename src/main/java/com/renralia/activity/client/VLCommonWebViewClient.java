/*
 * Hides the screen's loading image once a page finishes and turns app-scheme links into app
 * actions. The host "close" clears the activity's in-screen WebView flag. Any other host is
 * treated as a view name: its query parameters are first saved to VLPlayPref, and then that view
 * is started.
 */
package com.renralia.activity.client;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLCgiParam;
import com.renralia.define.VLView;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.preference.VLPlayPref;

/**
 * 共通のWebViewClient
 * "vlapp://画面名?k=v" のリンクはプレイ情報を保存して画面遷移、"vlapp://close" は画面内WebViewを閉じる
 */
public class VLCommonWebViewClient extends WebViewClient {

	/** アプリ内リンクのスキーム */
	private static final String APP_SCHEME = "vlapp";
	/** 画面内WebViewを閉じるリンク */
	private static final String CLOSE = "close";

	protected AbstractVLActivity activity;
	protected VLViewWebViewDto dto;

	public VLCommonWebViewClient(AbstractVLActivity activity, VLViewWebViewDto dto) {
		this.activity = activity;
		this.dto = dto;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// An id of 0 means the DTO has no loading image; the null check covers an id that is not
		// in the current layout.
		if (dto.getLoadingImageId() != 0) {
			View loading = activity.findViewById(dto.getLoadingImageId());
			if (loading != null) {
				loading.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		if (!APP_SCHEME.equals(uri.getScheme())) {
			// Returning false lets the WebView load every other scheme, such as http or https, by
			// itself.
			return false;
		}
		String viewName = uri.getHost();
		if (CLOSE.equals(viewName)) {
			activity.setInternalWebViewDisplayFlag(false);
			return true;
		}
		// Parameters are saved before the next view starts, so that view reads them from
		// VLPlayPref; keys savePlayData does not know are dropped.
		for (String key : uri.getQueryParameterNames()) {
			savePlayData(key, uri.getQueryParameter(key));
		}
		activity.startActivity(VLView.getActivityByName(viewName));
		return true;
	}

	/**
	 * Each key matches at most one branch and its value is stored as the raw string from the link;
	 * for example, a link whose only parameter is an unrecognised key changes no preference.
	 */
	private void savePlayData(String key, String value) {
		if (VLCgiParam.NEXT_GSTORY_TYPE_ID.getParam().equals(key)) {
			VLPlayPref.setGstoryTypeId(value);
		} else if (VLCgiParam.NEXT_SCENARIO_ID.getParam().equals(key)) {
			VLPlayPref.setScenarioId(value);
		} else if (VLCgiParam.NEXT_SCENARIO_SEASON_ID.getParam().equals(key)) {
			VLPlayPref.setSeasonId(value);
		} else if (VLCgiParam.NEXT_SCENARIO_SCORE.getParam().equals(key)) {
			VLPlayPref.setScore(value);
		} else if (VLCgiParam.NEXT_SCENARIO_BRANCH_SCORE.getParam().equals(key)) {
			VLPlayPref.setBranchScore(value);
		}
	}
}
