/*
 * Adds to the inherited view state the close button's view id, an optional drawable for that
 * button and the settings of the inner WebView. Every field is plain and mutable.
 */
package com.renralia.dto;

/**
 * 画面内に重ねて表示するWebView(include)の状態
 * idはincludeのID
 */
public class VLInternalWebViewDto extends VLViewDto {

	private int closeButtonId;
	/** 0 keeps the layout's image. */
	private int closeButtonDrawable;
	private VLViewWebViewDto webViewDto;

	public int getCloseButtonId() {
		return closeButtonId;
	}

	public void setCloseButtonId(int closeButtonId) {
		this.closeButtonId = closeButtonId;
	}

	public int getCloseButtonDrawable() {
		return closeButtonDrawable;
	}

	public void setCloseButtonDrawable(int closeButtonDrawable) {
		this.closeButtonDrawable = closeButtonDrawable;
	}

	public VLViewWebViewDto getWebViewDto() {
		return webViewDto;
	}

	public void setWebViewDto(VLViewWebViewDto webViewDto) {
		this.webViewDto = webViewDto;
	}
}
