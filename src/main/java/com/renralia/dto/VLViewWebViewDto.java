package com.renralia.dto;

import android.webkit.WebViewClient;

/**
 * WebViewの状態
 */
public class VLViewWebViewDto extends VLViewDto {

	/** null means the common client. */
	private WebViewClient client;
	private boolean verticalScrollBarEnabled = true;
	/** View.FOCUS_* direction, 0 for no focus request. */
	private int focus;
	/** Image shown until the page has loaded, 0 for none. */
	private int loadingImageId;
	/** true loads the internal web view URL, false the web view URL. */
	private boolean internalWebView;

	public WebViewClient getClient() {
		return client;
	}

	public void setClient(WebViewClient client) {
		this.client = client;
	}

	public boolean isVerticalScrollBarEnabled() {
		return verticalScrollBarEnabled;
	}

	public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
		this.verticalScrollBarEnabled = verticalScrollBarEnabled;
	}

	public int getFocus() {
		return focus;
	}

	public void setFocus(int focus) {
		this.focus = focus;
	}

	public int getLoadingImageId() {
		return loadingImageId;
	}

	public void setLoadingImageId(int loadingImageId) {
		this.loadingImageId = loadingImageId;
	}

	public boolean isInternalWebView() {
		return internalWebView;
	}

	public void setInternalWebView(boolean internalWebView) {
		this.internalWebView = internalWebView;
	}
}
