/*
 * The home screen. create gives the buttons their images and a shared listener, and tap dispatches
 * by view id. Tutorial stages come from VLTutorialPref: the prologue stage lasts while its flag is
 * on, and the story stage comes only after that flag is off while the story flag is on. Each
 * refresh shows the tutorial overlay and that stage's buttons. afterRefresh swaps the overlay
 * image and starts or stops the free button's animation. The news button stores the news URL in
 * VLWebViewPref and opens the internal web view.
 */
package com.renralia.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.renralia.activity.listener.AbstractVLOnClickListener;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLCgi;
import com.renralia.define.VLResource;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.dto.VLInternalWebViewDto;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.g.snjit.en.R;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLTutorialPref;
import com.renralia.preference.VLWebViewPref;
import com.renralia.util.VLImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen. Subclasses supply the layout ids and images; this class decides what is shown.
 * First visit: prologue stage (prologue button → PLAY), then story stage (story button →
 * STORY_SELECT); skip ends the tutorial. The news page opens in the internal web view.
 */
public abstract class VLHomeActivity extends AbstractVLActivity {

	protected abstract int getImageBackGroundId();
	protected abstract int getImageBackGroundDrawable();
	protected abstract int getImageBackGroundLoadingDrawable();
	protected abstract int getImageTutorialId();
	protected abstract int getImageTutorialPrologueDrawable();
	protected abstract int getImageTutorialStoryDrawable();
	protected abstract AnimationDrawable getButtonTutorialPrologueAnimationDrawable();
	protected abstract int getButtonTutorialPrologueId();
	protected abstract int getButtonTutorialPrologueDrawable();
	protected abstract int getButtonTutorialStoryId();
	protected abstract int getButtonTutorialStoryDrawable();
	protected abstract int getButtonTutorialFreeId();
	protected abstract int getButtonTutorialFreeDrawable();
	protected abstract Animation getButtonTutorialFreeAnimation();
	protected abstract int getButtonTutorialSkipId();
	protected abstract int getButtonTutorialSkipDrawable();
	protected abstract int getButtonStoryId();
	protected abstract int getButtonStoryDrawable();
	protected abstract int getButtonSubStoryComingSoonId();
	protected abstract int getButtonSubStoryComingSoonDrawable();
	protected abstract int getButtonSubStoryId();
	protected abstract int getButtonSubStoryOnDrawable();
	protected abstract int getButtonSubStoryOffDrawable();
	protected abstract int getButtonNextId();
	protected abstract int getButtonNextDrawable();
	protected abstract AnimationDrawable getButtonNextAnimationDrawable();
	protected abstract int getTextNextId();
	protected abstract int getButtonSettingId();
	protected abstract int getButtonSettingDrawable();
	protected abstract int getButtonNewsId();
	protected abstract String getButtonNewsFileName();
	protected abstract int getButtonEventId();
	protected abstract String getButtonEventFileName();
	public abstract int getButtonEachLinkNewId();
	public abstract int getButtonEachLinkOldId();
	public abstract int getButtonEachLinkPopId();
	protected abstract int getInternalWebViewId();
	protected abstract int getWebViewId();
	protected abstract int getWebViewLoadingId();
	protected abstract int getButtonCloseId();
	protected abstract int getButtonCloseDrawable();
	protected abstract int getImageBannerPopUpId();
	protected abstract int getIncludeBannerPopUpId();
	protected abstract int getButtonBannerPopUpCloseId();
	protected abstract VLCgi getNewsCgi();

	/** 全ボタン共通のタップ処理 */
	private final View.OnClickListener listener = new AbstractVLOnClickListener(this, VLSound.SE_SELECT) {
		@Override
		protected void click(View v) {
			// Every button shares this listener, so ids must be distinct for tap to tell them
			// apart.
			tap(v.getId());
		}
	};

	@Override
	protected void create(Bundle savedInstanceState) {
		// The loading image sits behind the background until the background is drawn.
		ImageView bg = (ImageView) findViewById(getImageBackGroundId());
		// The loading drawable is the background and the real image is drawn over it.
		bg.setBackgroundResource(getImageBackGroundLoadingDrawable());
		bg.setImageResource(getImageBackGroundDrawable());
		// The tutorial overlay swallows taps meant for the buttons under it.
		findViewById(getImageTutorialId()).setClickable(true);

		// Prologue and next get the animation when one is supplied, otherwise the plain image.
		setAnimationButton(getButtonTutorialPrologueId(), getButtonTutorialPrologueAnimationDrawable(),
				getButtonTutorialPrologueDrawable());
		setButton(getButtonTutorialStoryId(), getButtonTutorialStoryDrawable());
		setButton(getButtonTutorialSkipId(), getButtonTutorialSkipDrawable());
		((ImageView) findViewById(getButtonTutorialFreeId())).setImageResource(getButtonTutorialFreeDrawable());

		setButton(getButtonStoryId(), getButtonStoryDrawable());
		setAnimationButton(getButtonNextId(), getButtonNextAnimationDrawable(), getButtonNextDrawable());
		setButton(getButtonSettingId(), getButtonSettingDrawable());
		// Read once, so the sub story image only changes when the screen is recreated; tap reads
		// the flag again on each tap.
		boolean released = VLKoiApp.getContext().isExtraReleaseFlag();
		setButton(getButtonSubStoryId(), released ? getButtonSubStoryOnDrawable() : getButtonSubStoryOffDrawable());
		((ImageView) findViewById(getButtonSubStoryComingSoonId())).setImageResource(getButtonSubStoryComingSoonDrawable());

		// Only the news button gets the listener; the event button gets an image and visibility
		// here but no tap handling.
		setFileButton(getButtonNewsId(), getButtonNewsFileName()).setOnClickListener(listener);
		setFileButton(getButtonEventId(), getButtonEventFileName());
	}

	@Override
	protected List<VLViewDto> getViewDtoList() {
		// The two stages never overlap, since isStoryPhase requires the prologue stage to be over.
		boolean prologue = isProloguePhase();
		boolean story = isStoryPhase();
		List<VLViewDto> viewDtoList = new ArrayList<VLViewDto>();
		// For example, in the prologue stage the overlay, prologue, free and skip are shown and
		// story is hidden; with neither stage active, all five are hidden.
		viewDtoList.add(createView(getImageTutorialId(), prologue || story));
		viewDtoList.add(createView(getButtonTutorialPrologueId(), prologue));
		viewDtoList.add(createView(getButtonTutorialFreeId(), prologue));
		viewDtoList.add(createView(getButtonTutorialStoryId(), story));
		viewDtoList.add(createView(getButtonTutorialSkipId(), prologue || story));
		// The coming soon image is shown only while the extra is not released.
		viewDtoList.add(createView(getButtonSubStoryComingSoonId(), !VLKoiApp.getContext().isExtraReleaseFlag()));
		// No home data CGI: no next-story name, lead banners or banner popup to show.
		viewDtoList.add(createView(getTextNextId(), false));
		// These views are hidden on every refresh; the pop link id is not handled here.
		viewDtoList.add(createView(getButtonEachLinkNewId(), false));
		viewDtoList.add(createView(getButtonEachLinkOldId(), false));
		viewDtoList.add(createView(getIncludeBannerPopUpId(), false));
		return viewDtoList;
	}

	@Override
	protected VLInternalWebViewDto getInternalWebViewDto() {
		return createInternalWebViewDto(getInternalWebViewId(), getWebViewId(), getWebViewLoadingId(), getButtonCloseId(),
				getButtonCloseDrawable());
	}

	@Override
	protected void afterRefresh() {
		// With neither stage active the overlay is hidden, but it still gets the story image.
		boolean prologue = isProloguePhase();
		((ImageView) findViewById(getImageTutorialId())).setImageResource(
				prologue ? getImageTutorialPrologueDrawable() : getImageTutorialStoryDrawable());
		// An invisible view with a running animation is still drawn, so the bob stops with the stage.
		View free = findViewById(getButtonTutorialFreeId());
		// Outside the prologue stage the animation is removed.
		if (!prologue) {
			free.clearAnimation();
		} else if (free.getAnimation() == null) {
			free.startAnimation(getButtonTutorialFreeAnimation());
		}
	}

	// ボタンタップ時の遷移
	private void tap(int id) {
		if (id == getButtonTutorialPrologueId()) {
			// The flag is cleared and play state is set before refresh and start, so the story
			// stage shows when play returns. The season is reset to the default and the story type
			// is cleared.
			VLTutorialPref.offTutorialHomePrologueFlag();
			VLPlayPref.setSeasonId(VLKoiApp.getResourceString(VLResource.STORY_SELECT_DEFAULT_SEASON_ID));
			VLPlayPref.setGstoryTypeId(null);
			VLPlayPref.setScenarioId(getString(R.string.scenario_id_prologue));
			refresh();
			startActivity(VLView.PLAY);
		} else if (id == getButtonTutorialStoryId()) {
			VLTutorialPref.offTutorialHomeStoryFlag();
			// Refreshes before leaving, so returning to home no longer shows the story stage.
			refresh();
			startActivity(VLView.STORY_SELECT);
		} else if (id == getButtonTutorialSkipId()) {
			// Clearing both flags ends the tutorial, and the refresh below hides the overlay.
			VLTutorialPref.offTutorialHomePrologueFlag();
			VLTutorialPref.offTutorialHomeStoryFlag();
			refresh();
		} else if (id == getButtonStoryId()) {
			startActivity(VLView.STORY_SELECT);
		} else if (id == getButtonSubStoryId()) {
			// Taps are ignored while the extra is not released.
			if (VLKoiApp.getContext().isExtraReleaseFlag()) {
				startActivity(VLView.EXTRA_SELECT);
			}
		} else if (id == getButtonNextId()) {
			startActivity(VLView.PLAY);
		} else if (id == getButtonSettingId()) {
			startActivity(VLView.SETTING);
		} else if (id == getButtonNewsId()) {
			// The URL is stored first, because the flag change refreshes and the overlay reads it.
			VLWebViewPref.setInternalWebViewUrl(getNewsCgi().getUrlWithParam());
			setInternalWebViewDisplayFlag(true);
		}
	}

	private boolean isProloguePhase() {
		return VLTutorialPref.isTutorialHomePrologueFlag();
	}

	private boolean isStoryPhase() {
		// The story stage needs the prologue flag off as well as the story flag on.
		return !isProloguePhase() && VLTutorialPref.isTutorialHomeStoryFlag();
	}

	private VLViewDto createView(int id, boolean visible) {
		VLViewDto viewDto = new VLViewDto();
		viewDto.setId(id);
		if (visible) {
			viewDto.visible();
		} else {
			viewDto.invisible();
		}
		return viewDto;
	}

	private void setButton(int id, int drawable) {
		ImageView button = (ImageView) findViewById(id);
		button.setImageResource(drawable);
		button.setOnClickListener(listener);
	}

	// The flicker animation, or the plain image when there is none.
	private void setAnimationButton(int id, AnimationDrawable anim, int drawable) {
		setButton(id, drawable);
		if (anim != null) {
			((ImageView) findViewById(id)).setImageDrawable(anim);
			anim.start();
		}
	}

	// Image from a downloaded file; hidden while the file is absent.
	private View setFileButton(int id, String fileName) {
		ImageView button = (ImageView) findViewById(id);
		// A missing file gives a null bitmap, which hides the button; an invisible view does not
		// receive taps.
		Bitmap bitmap = VLImageUtil.getBitmap(fileName);
		button.setImageBitmap(bitmap);
		button.setVisibility(bitmap == null ? View.INVISIBLE : View.VISIBLE);
		return button;
	}
}
