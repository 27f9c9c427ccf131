/*
 * The extra story select screen, driven by refresh. create sets the extra season id and starts
 * VLExtraSelectCreateTask. Until the task calls setExtraDto, extraDto is null, the select view
 * stays hidden and the genre tabs are not set up. Each refresh builds the select view and the
 * detail web view from extraDto, detailStory and the overlay flag. afterRefresh then writes
 * detailStory to VLExtraSelectPref and redraws every genre tab. dispDetail and dispList switch
 * between detail and list by changing detailStory and refreshing, and setWebViewUrl opens the
 * internal web view over the screen.
 */
package com.renralia.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renralia.activity.client.VLBundleDetailWebViewClient;
import com.renralia.activity.task.VLExtraSelectCreateTask;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLCgi;
import com.renralia.define.VLExtraGenre;
import com.renralia.define.VLResource;
import com.renralia.define.VLSound;
import com.renralia.dto.VLExtraSelectDto;
import com.renralia.dto.VLExtraSelectGenreDto;
import com.renralia.dto.VLInternalWebViewDto;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLWebViewPref;
import com.renralia.util.VLImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extra select screen. Subclasses supply the layout ids; this class decides what is shown.
 * The left column holds the genre tabs (on: selected, off: selectable, cs: no story in it).
 */
public abstract class VLExtraSelectActivity extends AbstractVLActivity {

	protected abstract int getImageButtonBgId();
	protected abstract int getImageButtonBgDrawable();
	protected abstract int getButtonExtraPopularId();
	protected abstract int getButtonExtraPopularOnDrawable();
	protected abstract int getButtonExtraPopularOffDrawable();
	protected abstract int getButtonExtraAllId();
	protected abstract int getButtonExtraAllOnDrawable();
	protected abstract int getButtonExtraAllOffDrawable();
	protected abstract int getButtonExtraSubGenreId1();
	protected abstract int getButtonExtraSubGenreId2();
	protected abstract int getButtonExtraSubGenreId3();
	protected abstract int getButtonExtraSubGenreId4();
	protected abstract int getButtonExtraPaymentId();
	protected abstract int getButtonExtraPaymentOnDrawable();
	protected abstract int getButtonExtraPaymentOffDrawable();
	protected abstract int getButtonExtraPaymentCsDrawable();
	protected abstract int getExtraSelectId();
	protected abstract int getInternalWebViewId();
	protected abstract int getWebViewId();
	protected abstract int getWebViewLoadingId();
	protected abstract int getButtonCloseId();
	protected abstract int getButtonCloseDrawable();
	protected abstract int getWebViewDetailId();

	/** Stays null until VLExtraSelectCreateTask delivers it. The select view is hidden until then. */
	private VLExtraSelectDto extraDto;
	/** Null or empty means the list is shown; any other value is the story whose detail is open. */
	private String detailStory;

	@Override
	protected List<VLViewDto> getViewDtoList() {
		List<VLViewDto> viewDtoList = new ArrayList<VLViewDto>();
		VLViewDto select = new VLViewDto();
		select.setId(getExtraSelectId());
		// The list is hidden while data is missing and also while the internal web view is open
		// over it.
		if (extraDto == null || isInternalWebViewDisplayFlag()) {
			select.invisible();
		} else {
			select.visible();
		}
		viewDtoList.add(select);

		VLViewWebViewDto detail = new VLViewWebViewDto();
		detail.setId(getWebViewDetailId());
		// Empty and null both mean list mode, so the detail web view is hidden and applyWebView
		// forgets its URL.
		if (detailStory == null || detailStory.length() == 0) {
			detail.invisible();
		} else {
			// A fresh client is made on each refresh; applyWebView installs it in place of the
			// common client.
			detail.setClient(new VLBundleDetailWebViewClient(this, detail));
			detail.visible();
		}
		viewDtoList.add(detail);
		return viewDtoList;
	}

	@Override
	protected VLInternalWebViewDto getInternalWebViewDto() {
		// The overlay definition is rebuilt on every refresh; the base class decides its
		// visibility from the flag.
		return createInternalWebViewDto(getInternalWebViewId(), getWebViewId(), getWebViewLoadingId(), getButtonCloseId(),
				getButtonCloseDrawable());
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		// Season id is set before the create task runs.
		VLPlayPref.setSeasonId(VLKoiApp.getResourceString(VLResource.EXTRA_SEASON_ID));
		((ImageView) findViewById(getImageButtonBgId())).setImageResource(getImageButtonBgDrawable());
		// Empty, not null, but both mean list mode; setExtraDto treats either one as no open
		// detail.
		this.detailStory = "";
		// Runs asynchronously; the screen stays in its no-data state until setExtraDto is called.
		new VLExtraSelectCreateTask(this).execute();
	}

	@Override
	protected void afterRefresh() {
		// The view reads the detail story from the preference.
		VLExtraSelectPref.setDetailStory(this.detailStory);
		// setGenreButton reads extraDto, so the tabs are left as they are until data arrives.
		if (extraDto == null) {
			return;
		}
		// Popular and all pass their off image as the cs image, so an empty genre looks the same
		// as an unselected one.
		setGenreButton(getButtonExtraPopularId(), VLExtraGenre.POPULAR, getButtonExtraPopularOnDrawable(),
				getButtonExtraPopularOffDrawable(), getButtonExtraPopularOffDrawable());
		setGenreButton(getButtonExtraAllId(), VLExtraGenre.ALL, getButtonExtraAllOnDrawable(),
				getButtonExtraAllOffDrawable(), getButtonExtraAllOffDrawable());
		setGenreButton(getButtonExtraPaymentId(), VLExtraGenre.PAYMENT, getButtonExtraPaymentOnDrawable(),
				getButtonExtraPaymentOffDrawable(), getButtonExtraPaymentCsDrawable());
		int[] subGenreIds = { getButtonExtraSubGenreId1(), getButtonExtraSubGenreId2(),
				getButtonExtraSubGenreId3(), getButtonExtraSubGenreId4() };
		// Sub genres 1 to 4 map to the four ids in order; drawables of 0 make setGenreButton use
		// the server's images.
		for (int i = 0; i < subGenreIds.length; i++) {
			setGenreButton(subGenreIds[i], VLExtraGenre.getSubGenre(i + 1), 0, 0, 0);
		}
	}

	/**
	 * Sets a genre tab's image and tap. Sub genres (drawables 0) take the images the server names,
	 * and are hidden when the server sent no such genre.
	 */
	private void setGenreButton(int id, final VLExtraGenre genre, int on, int off, int cs) {
		ImageView button = (ImageView) findViewById(id);
		// getList must return a list, possibly empty, for every genre passed here.
		final boolean empty = extraDto.getList(genre).isEmpty();
		// Genres are compared by identity with the one stored in VLExtraSelectPref.
		final boolean selected = (VLExtraSelectPref.getExtraGenre() == genre);
		if (on == 0) {
			VLExtraSelectGenreDto genreDto = extraDto.getGenreDto(genre);
			// The image is chosen in this order: selected gives the on image, then empty gives the
			// cs image, else the normal one. For example, a genre that is both selected and empty
			// shows its on image.
			Bitmap bitmap = (genreDto == null) ? null : VLImageUtil.getBitmap(selected ? genreDto.getOnImageFileName()
					: empty ? genreDto.getCsImageFileName() : genreDto.getImageFileName());
			// A genre the server did not send is hidden and given a null bitmap.
			button.setVisibility(genreDto == null ? View.INVISIBLE : View.VISIBLE);
			button.setImageBitmap(bitmap);
		} else {
			// Same choice order as the server images: on, then cs, then off.
			button.setImageResource(selected ? on : empty ? cs : off);
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flags are captured at this refresh; the listener is replaced on the next
				// refresh, so taps on the selected or an empty genre do nothing.
				if (!empty && !selected) {
					VLSound.SE_SELECT.start();
					dispList(genre);
				}
			}
		});
	}

	public VLExtraSelectDto getExtraDto() {
		return this.extraDto;
	}

	public void setExtraDto(VLExtraSelectDto extraDto) {
		this.extraDto = extraDto;
		// If a detail was open when data arrives, it is reopened. Otherwise the list is refreshed.
		if (this.detailStory != null && this.detailStory.length() > 0) {
			// dispDetail refreshes by itself, so only one of the two branches refreshes.
			this.dispDetail(this.detailStory);
		} else {
			this.refresh();
		}
	}

	public void setWebViewUrl(String webViewUrl) {
		// The URL is stored before the flag changes, because the flag change refreshes, and that
		// refresh reads the URL.
		VLWebViewPref.setInternalWebViewUrl(webViewUrl);
		this.setInternalWebViewDisplayFlag(true);
	}

	public void dispDetail(String gstoryTypeId) {
		// The ids and the introduction URL are stored before refresh, which loads that URL into
		// the detail web view because the detail is not marked internal.
		VLPlayPref.setGstoryTypeId(gstoryTypeId);
		VLWebViewPref.setWebViewUrl(VLCgi.VIEW_INTRODUCTION.getUrlWithParam());
		this.detailStory = gstoryTypeId;
		this.refresh();
	}

	public void dispList() {
		// Null hides the detail view on refresh, which also forgets its URL, so opening the same
		// story again reloads the page.
		this.detailStory = null;
		this.refresh();
	}

	public void dispList(VLExtraGenre genre) {
		// The genre is stored before the refresh, so afterRefresh marks the new tab as selected.
		VLExtraSelectPref.setExtraGenre(genre);
		this.dispList();
	}
}
