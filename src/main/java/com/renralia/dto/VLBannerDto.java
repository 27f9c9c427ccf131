/*
 * Mutable holder for one banner's image path, link URL and text; each field stays null until its
 * setter is called.
 */
package com.renralia.dto;

/**
 * バナーの情報
 */
public class VLBannerDto {

	private String leadImgPath;
	private String leadUrl;
	private String leadTxt;

	public String getLeadImgPath() {
		return leadImgPath;
	}

	public void setLeadImgPath(String leadImgPath) {
		this.leadImgPath = leadImgPath;
	}

	public String getLeadUrl() {
		return leadUrl;
	}

	public void setLeadUrl(String leadUrl) {
		this.leadUrl = leadUrl;
	}

	public void setLeadTxt(String leadTxt) {
		this.leadTxt = leadTxt;
	}
}
