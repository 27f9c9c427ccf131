/*
 * Base screen for picking bundle stories; subclasses supply the view and drawable ids. create
 * stores the bundle season id and starts VLBundleSelectCreateTask, and setBundleDto receives the
 * list data. detailStory decides the mode. When it is null or empty, the select view is built and
 * the detail web view is hidden. When it holds a gstoryTypeId, the detail web view is shown with
 * its own client. Each refresh rebuilds both view descriptions from these fields, and afterRefresh
 * saves the current detail story in VLBundleSelectPref.
 */
package com.renralia.activity;

import android.os.Bundle;
import android.view.View;

import com.renralia.activity.client.VLBundleDetailWebViewClient;
import com.renralia.activity.task.VLBundleSelectCreateTask;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLBundleGenre;
import com.renralia.define.VLCgi;
import com.renralia.define.VLResource;
import com.renralia.dto.VLBundleSelectDto;
import com.renralia.dto.VLInternalWebViewDto;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.preference.VLBundleSelectPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLWebViewPref;
import com.renralia.util.VLLogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class VLBundleSelectActivity extends AbstractVLActivity {

	protected abstract int getBundleSelectId();
	protected abstract int getWebViewDetailId();
	protected abstract int getInternalWebViewId();
	protected abstract int getButtonCloseId();
	protected abstract int getButtonCloseDrawable();
	protected abstract int getWebViewId();
	protected abstract int getWebViewLoadingId();

	
	/**
	 * Stays null until setBundleDto is called; createBundleSelect keeps the select view invisible
	 * while it is null.
	 */
	private VLBundleSelectDto bundleDto;
	/**
	 * Null or "" means list mode, and any other value is the gstoryTypeId whose detail is shown;
	 * create sets "" and dispList sets null, and both are treated alike.
	 */
	private String detailStory;

	@Override
	protected List<VLViewDto> getViewDtoList() {
		List<VLViewDto> viewDtoList = new ArrayList<VLViewDto>();

		// セレクト画面
		viewDtoList.add(this.createBundleSelect());

		// WebView Detail
		viewDtoList.add(this.createWebViewDetail());

		return viewDtoList;
	}

	@Override
	protected VLInternalWebViewDto getInternalWebViewDto() {
		return this.createInternalWebView();
	}

	@Override
	public void create(Bundle savedInstanceState) {
		VLPlayPref.setSeasonId( VLKoiApp.getResourceString(VLResource.BUNDLE_SEASON_ID) );
		
		this.detailStory ="";
		new VLBundleSelectCreateTask(this).execute();
	}
	
	@Override
	protected void afterRefresh(){
		VLBundleSelectPref.setDetailStory(this.detailStory);
	}
	

	public VLBundleSelectDto getBundleDto() {
		return this.bundleDto;
	}

	public void setBundleDto(VLBundleSelectDto bundleDto) {
		this.bundleDto = bundleDto;
		// If a detail was chosen before the bundle data arrived, the detail is reopened through
		// dispDetail; otherwise the list is simply redrawn.
		if(this.detailStory!=null && this.detailStory.length() > 0){
			this.dispDetail(this.detailStory);
		}
		else {
			this.refresh();
		}
	}
	
	public void setWebViewUrl(String webViewUrl) {
		VLWebViewPref.setInternalWebViewUrl(webViewUrl);
		this.setInternalWebViewDisplayFlag(true);
	}
	
	public void dispDetail(String gstoryTypeId){
        // The type id and the introduction URL are stored in preferences before detailStory is set
        // and refresh runs, so they are already in place when the detail web view is rebuilt.
        VLPlayPref.setBundleGstoryTypeId(gstoryTypeId);
        VLWebViewPref.setWebViewUrl(VLCgi.VIEW_INTRODUCTION.getUrlWithParam());
		this.detailStory = gstoryTypeId;
		this.refresh();
	}

	public void dispList(){
		this.detailStory = null;
		this.refresh();
	}
	
	public void dispList(VLBundleGenre genre){
		VLLogUtil.logD("dispList : ", genre.name() );
		// The chosen genre is stored in preferences before the switch to list mode and the
		// refresh.
		VLBundleSelectPref.setBundleGenre(genre);
		this.dispList();
	}

	
	// 本編セレクト部
	private VLViewDto createBundleSelect(){
		VLViewDto viewDto = new VLViewDto();
		viewDto.setId(this.getBundleSelectId());
		// The select view is hidden until bundle data exists, and also while the internal web view
		// is displayed.
		if(this.bundleDto == null){
			viewDto.invisible();
		}
		else if (this.isInternalWebViewDisplayFlag()) {
			viewDto.invisible();
		}
		else{
			viewDto.visible();
		}

		return viewDto;
	}
	
	// WebView Detail
	private VLViewWebViewDto createWebViewDetail() {

		VLViewWebViewDto webViewDto = new VLViewWebViewDto();
		webViewDto.setId(this.getWebViewDetailId());

		// A new VLBundleDetailWebViewClient is attached on every refresh in which a detail story
		// is set.
		if(this.detailStory == null || this.detailStory.length() == 0) {
			webViewDto.invisible();
		}
		else{
			webViewDto.setClient(new VLBundleDetailWebViewClient(this, webViewDto));
			webViewDto.visible();
		}
		return webViewDto;
	}

	/**
	 * Wraps the scrollable internal web view together with its close button id and drawable, all
	 * taken from the subclass.
	 */
	private VLInternalWebViewDto createInternalWebView() {
		VLInternalWebViewDto internalWebViewDto = new VLInternalWebViewDto();
		internalWebViewDto.setId(this.getInternalWebViewId());
		internalWebViewDto.setCloseButtonId(this.getButtonCloseId());
		internalWebViewDto.setCloseButtonDrawable(this.getButtonCloseDrawable());

		internalWebViewDto.setWebViewDto(this.createWebView());
		return internalWebViewDto;
	}

	private VLViewWebViewDto createWebView() {
		VLViewWebViewDto webViewDto = new VLViewWebViewDto();
		webViewDto.setId(this.getWebViewId());
		webViewDto.setVerticalScrollBarEnabled(true);
		webViewDto.setFocus(View.FOCUS_DOWN);
		webViewDto.setLoadingImageId(this.getWebViewLoadingId());
		webViewDto.setInternalWebView(true);
		return webViewDto;
	}
}
