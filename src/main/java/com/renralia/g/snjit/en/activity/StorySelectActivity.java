/*
 * Configures the story selection screen through the hooks of VLStorySelectActivity, most of which
 * return one generated R identifier: a layout, a view ID, or a drawable for that view. Most
 * controls come in pairs, with an ID method naming the view and a Drawable method naming its
 * image, so changing a button means keeping both in step with view_story_select. Two list methods
 * return ordered image sequences for the ending banner countdown. No method keeps state, so every
 * result depends only on the compiled resources.
 */
package com.renralia.g.snjit.en.activity;

import com.renralia.activity.VLStorySelectActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.snjit.en.R;

import java.util.Arrays;
import java.util.List;

public class StorySelectActivity extends VLStorySelectActivity {

	/**
	 * The R.id values returned by the ID methods below name views the screen has to find, so
	 * renaming one in view_story_select means changing the matching method here.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.view_story_select;
	}

	/**
	 * Same menu music as SeasonSelectActivity.
	 */
	@Override
	public VLBgm getBgm() {
		return VLBgm.BGM_MENU;
	}

	@Override
	protected int getButtonCharaInfoId() {
		return R.id.button_select_charainfo;
	}

	@Override
	protected int getButtonCharaInfoDrawable() {
		return R.drawable.button_select_charainfo;
	}

	@Override
	protected int getButtonAlbumId() {
		return R.id.button_select_album;
	}

	@Override
	protected int getButtonAlbumDrawable() {
		return R.drawable.button_select_album;
	}

	@Override
	protected int getButtonHomeId() {
		return R.id.button_home;
	}

	@Override
	protected int getButtonHomeDrawable() {
		return R.drawable.button_home;
	}

	@Override
	protected int getButtonSeasonId() {
		return R.id.button_change_season;
	}

	@Override
	protected int getButtonSeasonDrawable() {
		return R.drawable.button_change_season;
	}

	@Override
	protected int getButtonBundlesId() {
		return R.id.button_change_bundles;
	}

	@Override
	protected int getButtonBundlesDrawable() {
		return R.drawable.button_change_bundles;
	}

	@Override
	protected int getImageCharaId() {
		return R.id.object_select_charaimage;
	}

	@Override
	protected int getImageCharaInfoId() {
		return R.id.view_roadmap_chara_info;
	}

	@Override
	protected int getImageCharaInfoComingSoonDrawable() {
		return R.drawable.object_select_charainfo_cs;
	}

	@Override
	protected int getButtonFreeId() {
		return R.id.button_select_free;
	}

	@Override
	protected int getButtonBuyId() {
		return R.id.button_buy;
	}

	/**
	 * The prologue and story-read images have no ID getter of their own in this class, so which
	 * view shows them is decided outside it.
	 */
	@Override
	protected int getButtonPrologueReadDrawable() {
		return R.drawable.button_select_prologue;
	}

	@Override
	protected int getButtonStoryReadDrawable() {
		return R.drawable.button_select_storyeread;
	}

	/**
	 * The embedded web page uses three IDs: the include_internal_webview container, the
	 * internal_webview inside it, and its loading view. TranslationReviewActivity also returns
	 * webview_loading.
	 */
	@Override
	protected int getInternalWebViewId() {
		return R.id.include_internal_webview;
	}

	@Override
	protected int getWebViewId() {
		return R.id.internal_webview;
	}

	@Override
	protected int getWebViewLoadingId() {
		return R.id.webview_loading;
	}

	@Override
	protected int getButtonCloseId() {
		return R.id.button_close;
	}

	@Override
	protected int getButtonCloseDrawable() {
		return R.drawable.button_close;
	}

	@Override
	protected int getStorySelectId() {
		return R.id.surface_story_select;
	}

	@Override
	protected int getImageAlbumReleaseBgId() {
		return R.id.bg_album_release;
	}

	@Override
	protected int getImageAlbumReleaseBgDrawable() {
		return R.drawable.pop_clear_illust;
	}

	@Override
	protected int getButtonAlbumReleaseOkId() {
		return R.id.album_release_ok;
	}

	/**
	 * button_ok is also the movie-info OK image, so replacing that drawable changes both popups.
	 */
	@Override
	protected int getButtonAlbumReleaseOkDrawable() {
		return R.drawable.button_ok;
	}

	@Override
	protected int getImageMovieInfoBgId() {
		return R.id.bg_movie_info;
	}

	@Override
	protected int getImageMovieInfoBgDrawable() {
		return R.drawable.pop_movie_start;
	}

	@Override
	protected int getButtonMovieInfoOkId() {
		return R.id.movie_info_ok;
	}

	@Override
	protected int getButtonMovieInfoOkDrawable() {
    	return R.drawable.button_ok;
	}

	@Override
	protected int getImageBannerBgId() {
		return R.id.bg_movie_banner;
	}

	@Override
	protected int getImageBannerBgDrawable() {
		return R.drawable.bg_end_pop_pm;
	}

	@Override
	protected int getButtonBannerSkipId() {
		return R.id.movie_banner_skip;
	}

	/**
	 * The skip and no-skip images both pair with the single movie_banner_skip view ID from
	 * getButtonBannerSkipId.
	 */
	@Override
	protected int getButtonBannerSkipDrawable() {
		return R.drawable.bar_end_linkskip_on;
	}

	@Override
	protected int getButtonBannerNoSkipDrawable() {
		return R.drawable.bar_end_linkskip_off;
	}

	@Override
	protected int getButtonBannerId() {
		return R.id.movie_banner;
	}

	@Override
	protected int getVideoEndingMovieId() {
		return R.id.ending_movie;
	}

	/**
	 * The tips popup follows the same nesting as the web view: an include container, the inner
	 * tips view, then its loading and close views.
	 */
	@Override
	protected int getTipsPopupId() {
		return R.id.include_tips_popup;
	}

	@Override
	protected int getTipsId() {
		return R.id.tips_popup;
	}

	@Override
	protected int getTipsLoadingId() {
		return R.id.tips_loading;
	}

	@Override
	protected int getTipsCloseButtonId() {
		return R.id.tips_close;
	}

	@Override
	protected int getImageBannerCountdownId() {
		return R.id.banner_countdown_number;
	}

	/**
	 * Returns a new fixed-size list of five drawables ordered from count5 down to count1, so index
	 * 0 gives object_end_count5 and index 4 gives object_end_count1. Reordering the entries
	 * changes which image each index yields. Arrays.asList rejects add and remove on the result.
	 */
	@Override
	public List<Integer> getImageBannerCountdownDrawableList() {
		return Arrays.asList(
			R.drawable.object_end_count5,
			R.drawable.object_end_count4,
			R.drawable.object_end_count3,
			R.drawable.object_end_count2,
			R.drawable.object_end_count1
		);
	}

	@Override
	protected int getImageBannerCountdownFrameId() {
		return R.id.banner_countdown_frame;
	}

	/**
	 * Eighteen flash frames, listed from flash18 down to flash01, so index 0 is object_end_flash18
	 * and index 17 is object_end_flash01. Like the countdown list, it is built anew on each call
	 * and cannot grow or shrink.
	 */
	@Override
	public List<Integer> getImageBannerCountdownFrameDrawableList() {
		return Arrays.asList(
			R.drawable.object_end_flash18,
			R.drawable.object_end_flash17,
			R.drawable.object_end_flash16,
			R.drawable.object_end_flash15,
			R.drawable.object_end_flash14,
			R.drawable.object_end_flash13,
			R.drawable.object_end_flash12,
			R.drawable.object_end_flash11,
			R.drawable.object_end_flash10,
			R.drawable.object_end_flash09,
			R.drawable.object_end_flash08,
			R.drawable.object_end_flash07,
			R.drawable.object_end_flash06,
			R.drawable.object_end_flash05,
			R.drawable.object_end_flash04,
			R.drawable.object_end_flash03,
			R.drawable.object_end_flash02,
			R.drawable.object_end_flash01
		);
	}

	@Override
	protected int getImageMovieReplayBgId() {
		return R.id.bg_movie_replay;
	}

	@Override
	protected int getImageMovieReplayBgDrawable() {
		return R.drawable.bg_end_replay;
	}

	@Override
	protected int getButtonMovieReplayId() {
		return R.id.movie_replay;
	}

	@Override
	protected int getButtonMovieReplayDrawable() {
		return R.drawable.button_end_replay;
	}

	@Override
	protected int getButtonMovieReplayCloseId() {
		return R.id.button_replay_close;
	}

	/**
	 * Replay close reuses the button_close image from getButtonCloseDrawable, so one drawable
	 * change affects both buttons.
	 */
	@Override
	protected int getButtonMovieReplayCloseDrawable() {
		return R.drawable.button_close;
	}

	@Override
	protected int getButtonTipsId() {
		return R.id.button_tips;
	}

	@Override
	protected int getButtonTipsDrawable() {
		return R.drawable.button_select_ex;
	}
	@Override
	protected int getButtonPremiumId() {
		return R.id.button_premium;
	}
}
