/*
 * Drives the story select screen. create settles the season, binds drawables and one shared click
 * listener, hooks the ending movie and starts VLStorySelectCreateTask, while setStorySelectDto
 * takes the CGI data and fixes the selected character and genre in VLStorySelectPref. Most state
 * changes end in refresh(); getViewDtoList and afterRefresh recompute visibility and images from
 * the selected story and the popup flags. Taps go through pressButton, which toggles popups or
 * passes story buttons to pressStoryButton for play, chapter, album, tips or billing. After the
 * ending movie, endMovie shows either a countdown banner or a replay popup.
 */
package com.renralia.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.renralia.activity.client.VLCommonWebViewClient;
import com.renralia.activity.dialog.VLStorySelectWebSiteDialog;
import com.renralia.activity.listener.AbstractVLOnClickListener;
import com.renralia.activity.task.VLStorySelectCreateTask;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLCgi;
import com.renralia.define.VLResource;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.dto.VLInternalWebViewDto;
import com.renralia.dto.VLStorySelectCharaDto;
import com.renralia.dto.VLStorySelectDto;
import com.renralia.dto.VLStorySelectGenreDto;
import com.renralia.dto.VLStorySelectStoryDto;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.preference.VLBillingPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLUserPref;
import com.renralia.preference.VLWebViewPref;
import com.renralia.util.VLImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * ストーリー選択画面。サブクラスがレイアウトのIDと画像を返し、このクラスが表示と遷移を決める。
 * キャラセレクトパネルとジャンルはサーフェイスビュー(VLStorySelectView)が描く。
 */
public abstract class VLStorySelectActivity extends AbstractVLActivity {

	/** 無料ボタン：なし/序章/購入済みの閲覧/無料話 */
	private static final int FREE_NONE = 0, FREE_PROLOGUE = 1, FREE_READ = 2, FREE_STORY = 3;
	/** 購入ボタン：なし/本編/エピローグ */
	private static final int BUY_NONE = 0, BUY_STORY = 1, BUY_END = 2;

	protected abstract int getButtonCharaInfoId();
	protected abstract int getButtonCharaInfoDrawable();
	protected abstract int getButtonAlbumId();
	protected abstract int getButtonAlbumDrawable();
	protected abstract int getButtonHomeId();
	protected abstract int getButtonHomeDrawable();
	protected abstract int getButtonSeasonId();
	protected abstract int getButtonSeasonDrawable();
	protected abstract int getButtonBundlesId();
	protected abstract int getButtonBundlesDrawable();
	protected abstract int getImageCharaId();
	protected abstract int getImageCharaInfoId();
	protected abstract int getImageCharaInfoComingSoonDrawable();
	protected abstract int getButtonFreeId();
	protected abstract int getButtonBuyId();
	protected abstract int getButtonPrologueReadDrawable();
	protected abstract int getButtonStoryReadDrawable();
	protected abstract int getInternalWebViewId();
	protected abstract int getWebViewId();
	protected abstract int getWebViewLoadingId();
	protected abstract int getButtonCloseId();
	protected abstract int getButtonCloseDrawable();
	protected abstract int getStorySelectId();
	protected abstract int getImageAlbumReleaseBgId();
	protected abstract int getImageAlbumReleaseBgDrawable();
	protected abstract int getButtonAlbumReleaseOkId();
	protected abstract int getButtonAlbumReleaseOkDrawable();
	protected abstract int getImageMovieInfoBgId();
	protected abstract int getImageMovieInfoBgDrawable();
	protected abstract int getButtonMovieInfoOkId();
	protected abstract int getButtonMovieInfoOkDrawable();
	protected abstract int getImageBannerBgId();
	protected abstract int getImageBannerBgDrawable();
	protected abstract int getButtonBannerSkipId();
	protected abstract int getButtonBannerSkipDrawable();
	protected abstract int getButtonBannerNoSkipDrawable();
	protected abstract int getButtonBannerId();
	protected abstract int getVideoEndingMovieId();
	protected abstract int getTipsPopupId();
	protected abstract int getTipsId();
	protected abstract int getTipsLoadingId();
	protected abstract int getTipsCloseButtonId();
	protected abstract int getImageBannerCountdownId();
	/** カウントダウンの数字(5→1) */
	public abstract List<Integer> getImageBannerCountdownDrawableList();
	protected abstract int getImageBannerCountdownFrameId();
	/** カウントダウンの1秒分の点滅コマ */
	public abstract List<Integer> getImageBannerCountdownFrameDrawableList();
	protected abstract int getImageMovieReplayBgId();
	protected abstract int getImageMovieReplayBgDrawable();
	protected abstract int getButtonMovieReplayId();
	protected abstract int getButtonMovieReplayDrawable();
	protected abstract int getButtonMovieReplayCloseId();
	protected abstract int getButtonMovieReplayCloseDrawable();
	protected abstract int getButtonTipsId();
	protected abstract int getButtonTipsDrawable();
	protected abstract int getButtonPremiumId();

	/** CGIのデータ(届くまでnull、その間サーフェイスは非表示) */
	private VLStorySelectDto storySelectDto;
	/** キャラ紹介画像を表示中か */
	private boolean charaInfoFlag;
	/** Tipsポップアップを表示中か */
	private boolean tipsFlag;
	/** エンディング動画を再生中か / 一度再生したか */
	private boolean moviePlaying, moviePlayed;
	/** バナー、リプレイのポップアップを表示中か */
	private boolean bannerFlag, replayFlag;
	/** バナーのリンクをスキップするか */
	private boolean skipFlag;
	/** カウントダウン：true[進行]false[一時停止]null[停止] */
	private Boolean countdownFlag;
	/** カウントダウンの経過コマ数 */
	private int countdownTick;

	/**
	 * Bound to the main looper so that countdown runs on the UI thread and may touch views;
	 * destroy removes any pending posts.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * One listener is shared by every button bound in create, and pressButton tells the buttons
	 * apart by view id.
	 */
	private final AbstractVLOnClickListener listener = new AbstractVLOnClickListener(this, VLSound.SE_SELECT) {
		@Override
		protected void click(View v) {
			pressButton(v.getId());
		}
	};

	/** バナーのカウントダウン(数字1つにつき点滅1巡、約1秒) */
	private final Runnable countdown = new Runnable() {
		@Override
		public void run() {
			// A stale post that runs after the banner closed, or while the countdown is paused or
			// stopped, does nothing and posts no further tick.
			if (!bannerFlag || !Boolean.TRUE.equals(countdownFlag)) {
				return;
			}
			List<Integer> numbers = getImageBannerCountdownDrawableList();
			List<Integer> frames = getImageBannerCountdownFrameDrawableList();
			// The total number of ticks is numbers × frames; for example, 5 numbers with 4 frames
			// give 20 ticks of 250 ms each (1000 / 4), about 5 seconds, before the banner closes.
			if (countdownTick >= numbers.size() * frames.size()) {
				// 最後まで数えたらバナーを閉じ、スキップしないならリンク先を案内する
				boolean link = !skipFlag;
				setCountdownFlag(null);
				if (link) {
					new VLStorySelectWebSiteDialog(VLStorySelectActivity.this, storySelectDto.getBannerDto().getLeadUrl()).show();
				}
				return;
			}
			// tick / frames picks the number and tick % frames picks the blink frame; with 4
			// frames, tick 6 shows the second number on its third frame.
			image(getImageBannerCountdownId()).setImageResource(numbers.get(countdownTick / frames.size()));
			image(getImageBannerCountdownFrameId()).setImageResource(frames.get(countdownTick % frames.size()));
			countdownTick++;
			handler.postDelayed(this, 1000 / frames.size());
		}
	};

	@Override
	protected void create(Bundle savedInstanceState) {
		// A missing or empty saved season falls back to the resource default, which is saved as
		// well so later reads agree.
		String seasonId = VLStorySelectPref.getSeasonId();
		if (seasonId == null || seasonId.length() == 0) {
			seasonId = VLKoiApp.getResourceString(VLResource.STORY_SELECT_DEFAULT_SEASON_ID);
			VLStorySelectPref.setSeasonId(seasonId);
		}
		// CGIとWebページはプレイ用のシーズンIDを送る
		VLPlayPref.setSeasonId(seasonId);

		// The array holds view id then drawable pairs and the loop steps by 2, so it must keep an
		// even length in id, drawable order.
		int[] images = { getButtonCharaInfoId(), getButtonCharaInfoDrawable(), getButtonAlbumId(), getButtonAlbumDrawable(),
				getButtonHomeId(), getButtonHomeDrawable(), getButtonSeasonId(), getButtonSeasonDrawable(),
				getButtonBundlesId(), getButtonBundlesDrawable(), getButtonTipsId(), getButtonTipsDrawable(),
				getImageAlbumReleaseBgId(), getImageAlbumReleaseBgDrawable(), getButtonAlbumReleaseOkId(), getButtonAlbumReleaseOkDrawable(),
				getImageMovieInfoBgId(), getImageMovieInfoBgDrawable(), getButtonMovieInfoOkId(), getButtonMovieInfoOkDrawable(),
				getImageBannerBgId(), getImageBannerBgDrawable(), getImageMovieReplayBgId(), getImageMovieReplayBgDrawable(),
				getButtonMovieReplayId(), getButtonMovieReplayDrawable(), getButtonMovieReplayCloseId(), getButtonMovieReplayCloseDrawable() };
		for (int i = 0; i < images.length; i += 2) {
			// ポップアップの背景はレイアウト側が画像を持つ枠(FrameLayout)
			if (findViewById(images[i]) instanceof ImageView) {
				image(images[i]).setImageResource(images[i + 1]);
			}
		}
		// The free, buy and banner buttons get no image here; afterRefresh and endMovie set those,
		// because they depend on the story and the banner data.
		int[] buttons = { getButtonCharaInfoId(), getButtonAlbumId(), getButtonHomeId(), getButtonSeasonId(), getButtonBundlesId(),
				getButtonFreeId(), getButtonBuyId(), getButtonTipsId(), getTipsCloseButtonId(), getButtonAlbumReleaseOkId(),
				getButtonMovieInfoOkId(), getButtonBannerId(), getButtonBannerSkipId(), getButtonMovieReplayId(),
				getButtonMovieReplayCloseId() };
		for (int id : buttons) {
			findViewById(id).setOnClickListener(listener);
		}

		VideoView video = (VideoView) findViewById(getVideoEndingMovieId());
		// Completion and error both lead to endMovie, so an unplayable file still moves on to the
		// banner or the replay popup.
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				endMovie();
			}
		});
		video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				endMovie();
				return true;
			}
		});
		new VLStorySelectCreateTask(this).execute();
	}

	@Override
	public void destroy() {
		// Drops a pending countdown tick so it cannot run after the screen is destroyed.
		handler.removeCallbacks(countdown);
	}

	@Override
	protected List<VLViewDto> getViewDtoList() {
		List<VLViewDto> list = new ArrayList<VLViewDto>();
		VLStorySelectStoryDto storyDto = getSelectStoryDto();
		// The album release popup takes precedence: while it shows, the movie info popup stays
		// hidden even if its flag is set.
		boolean album = VLStorySelectPref.isAlbumReleaseFlag();
		boolean movieInfo = !album && VLStorySelectPref.isMovieInfoFlag();
		// Any popup or the playing movie counts here, and each one hides the surface view below.
		boolean popup = album || movieInfo || moviePlaying || bannerFlag || replayFlag || tipsFlag;

		// サーフェイスは最前面に描くので、ポップアップやWebViewの間は隠す
		add(list, getStorySelectId(), storySelectDto != null && !popup && !isInternalWebViewDisplayFlag());
		add(list, getImageCharaInfoId(), charaInfoFlag);
		add(list, getButtonFreeId(), getFreeMode(storyDto) != FREE_NONE);
		add(list, getButtonBuyId(), getBuyMode(storyDto) != BUY_NONE);
		add(list, getButtonAlbumId(), storyDto != null && storyDto.isDisplayFlag());
		add(list, getButtonTipsId(), storyDto != null && storyDto.isTipsDisplayFlag());
		// The premium button is always hidden by this list.
		add(list, getButtonPremiumId(), false);
		add(list, getImageAlbumReleaseBgId(), album);
		add(list, getButtonAlbumReleaseOkId(), album);
		add(list, getImageMovieInfoBgId(), movieInfo);
		add(list, getButtonMovieInfoOkId(), movieInfo);
		add(list, getVideoEndingMovieId(), moviePlaying);
		for (int id : new int[] { getImageBannerBgId(), getButtonBannerId(), getButtonBannerSkipId(),
				getImageBannerCountdownId(), getImageBannerCountdownFrameId() }) {
			add(list, id, bannerFlag);
		}
		for (int id : new int[] { getImageMovieReplayBgId(), getButtonMovieReplayId(), getButtonMovieReplayCloseId() }) {
			add(list, id, replayFlag);
		}
		add(list, getTipsPopupId(), tipsFlag);
		// The tips WebView entry is added only while the popup is open; pressStoryButton stores
		// the tips URL in VLWebViewPref just before it sets tipsFlag.
		if (tipsFlag) {
			VLViewWebViewDto webViewDto = new VLViewWebViewDto();
			webViewDto.setId(getTipsId());
			webViewDto.setClient(new VLCommonWebViewClient(this, webViewDto));
			webViewDto.setVerticalScrollBarEnabled(true);
			webViewDto.setLoadingImageId(getTipsLoadingId());
			webViewDto.visible();
			list.add(webViewDto);
		}
		return list;
	}

	@Override
	protected VLInternalWebViewDto getInternalWebViewDto() {
		return createInternalWebViewDto(getInternalWebViewId(), getWebViewId(), getWebViewLoadingId(), getButtonCloseId(),
				getButtonCloseDrawable());
	}

	/**
	 * 選択中のキャラ画像、紹介画像、無料/購入ボタンの画像を反映する
	 */
	@Override
	protected void afterRefresh() {
		VLStorySelectStoryDto storyDto = getSelectStoryDto();
		// Missing data or an unknown character clears the character image to null.
		VLStorySelectCharaDto charaDto = storySelectDto == null ? null : storySelectDto.getCharaDto(getCharaId());
		image(getImageCharaId()).setImageBitmap(charaDto == null ? null : VLImageUtil.getBitmap(charaDto.getCharaImageName()));
		// A story that is not yet displayable shows the coming-soon image instead of its own info
		// image.
		if (storyDto != null && storyDto.isDisplayFlag()) {
			image(getImageCharaInfoId()).setImageBitmap(VLImageUtil.getBitmap(storyDto.getCharaInfoImageFileName()));
		} else {
			image(getImageCharaInfoId()).setImageResource(getImageCharaInfoComingSoonDrawable());
		}
		// FREE_NONE leaves the free button's previous image untouched; getViewDtoList hides the
		// button in that mode.
		int freeMode = getFreeMode(storyDto);
		if (freeMode == FREE_PROLOGUE) {
			image(getButtonFreeId()).setImageResource(getButtonPrologueReadDrawable());
		} else if (freeMode == FREE_READ) {
			image(getButtonFreeId()).setImageResource(getButtonStoryReadDrawable());
		} else if (freeMode == FREE_STORY) {
			image(getButtonFreeId()).setImageBitmap(VLImageUtil.getBitmap(storyDto.getFreeButtonImageFileName()));
		}
		int buyMode = getBuyMode(storyDto);
		if (buyMode != BUY_NONE) {
			// BUY_END shows the epilogue purchase image and BUY_STORY shows the main story one.
			image(getButtonBuyId()).setImageBitmap(VLImageUtil.getBitmap(
					buyMode == BUY_END ? storyDto.getEndBuyImageFileName() : storyDto.getBuyButtonImageFileName()));
		}
	}

	/**
	 * CGIのデータを受け取り、選択中のキャラとジャンルを決める
	 * (プレイ後などで保存されたストーリーがあればそのキャラとジャンル、無ければ保存値、既定値、先頭の順)
	 * @param storySelectDto データ
	 */
	public void setStorySelectDto(VLStorySelectDto storySelectDto) {
		this.storySelectDto = storySelectDto;
		if (storySelectDto != null) {
			// A saved gstory type id that names a story in the new data overrides the saved
			// character and genre with that story's.
			VLStorySelectStoryDto storyDto = storySelectDto.getStoryDto(VLStorySelectPref.getGstoryTypeId());
			if (storyDto != null) {
				VLStorySelectPref.setCharaId(storyDto.getCharaId());
				VLStorySelectPref.setGenreId(storyDto.getGenreId());
			}
			// findCharaId and findGenreId receive the current saved id and the resource default,
			// and their results replace the saved ids.
			VLStorySelectPref.setCharaId(storySelectDto.findCharaId(getCharaId(),
					VLKoiApp.getResourceString(VLResource.STORY_SELECT_DEFAULT_CHARA_ID)));
			VLStorySelectPref.setGenreId(storySelectDto.findGenreId(getGenreId(),
					VLKoiApp.getResourceString(VLResource.STORY_SELECT_DEFAULT_GENRE_ID)));
		}
		// refresh runs even when null is passed, which keeps the surface hidden.
		refresh();
	}

	public VLStorySelectDto getStorySelectDto() {
		return storySelectDto;
	}

	/** 選択中のキャラID */
	public String getCharaId() {
		return VLStorySelectPref.getCharaId();
	}

	/** 選択中のジャンルID */
	public String getGenreId() {
		return VLStorySelectPref.getGenreId();
	}

	/**
	 * キャラを選択する
	 * @param charaId キャラID
	 */
	public void selectChara(String charaId) {
		VLStorySelectPref.setCharaId(charaId);
		saveSelectStory();
	}

	/**
	 * ジャンルを選択する
	 * @param genreId ジャンルID
	 */
	public void selectGenre(String genreId) {
		VLStorySelectPref.setGenreId(genreId);
		saveSelectStory();
	}

	/**
	 * 選択中のキャラとジャンルのストーリー。序章ジャンルは序章用キャラのストーリー
	 * @return 無い場合null
	 */
	public VLStorySelectStoryDto getSelectStoryDto() {
		if (storySelectDto == null) {
			return null;
		}
		VLStorySelectStoryDto storyDto = storySelectDto.getStoryDto(getCharaId(), getGenreId());
		// Only a prologue genre falls back, to the prologue character's story in the same genre,
		// when the selected character has none.
		if (storyDto == null && isPrologueGenre()) {
			storyDto = storySelectDto.getStoryDto(VLStorySelectPref.getPrologueCharaId(), getGenreId());
		}
		return storyDto;
	}

	/**
	 * バナーのカウントダウンを進める・止める(VLStorySelectWebSiteDialogから)
	 * @param flag true[進行]false[一時停止]null[終了してバナーを閉じる]
	 */
	public void setCountdownFlag(Boolean flag) {
		countdownFlag = flag;
		// Every call clears pending ticks first, so passing true never leaves two countdown chains
		// running. Passing false only pauses and keeps countdownTick, so a later true resumes on
		// the same number.
		handler.removeCallbacks(countdown);
		if (flag == null) {
			// Passing null also closes the banner.
			closeBanner();
		} else if (flag) {
			handler.post(countdown);
		}
	}

	/**
	 * 内部WebViewを開く
	 * @param url URL
	 */
	public void setWebViewUrl(String url) {
		VLWebViewPref.setInternalWebViewUrl(url);
		setInternalWebViewDisplayFlag(true);
	}

	private void saveSelectStory() {
		VLStorySelectStoryDto storyDto = getSelectStoryDto();
		// Saves the selection's gstory type id, or null when there is no story, so
		// setStorySelectDto restores this choice the next time data arrives.
		VLStorySelectPref.setGstoryTypeId(storyDto == null ? null : storyDto.getGstoryTypeId());
		refresh();
	}

	private boolean isPrologueGenre() {
		VLStorySelectGenreDto genreDto = storySelectDto == null ? null : storySelectDto.getGenreDto(getGenreId());
		return genreDto != null && genreDto.isPrologueFlag();
	}

	private int getFreeMode(VLStorySelectStoryDto storyDto) {
		// A prologue genre wins even with no story. Otherwise a displayable paid story gets the
		// read button, and an unpaid free one gets the free button; for example, display true,
		// payment false and free true give FREE_STORY.
		if (isPrologueGenre()) {
			return FREE_PROLOGUE;
		} else if (storyDto == null || !storyDto.isDisplayFlag()) {
			return FREE_NONE;
		} else if (storyDto.isPaymentFlag()) {
			return FREE_READ;
		}
		return storyDto.isFreeFlag() ? FREE_STORY : FREE_NONE;
	}

	private int getBuyMode(VLStorySelectStoryDto storyDto) {
		if (storyDto == null || !storyDto.isDisplayFlag()) {
			return BUY_NONE;
		} else if (!storyDto.isPaymentFlag()) {
			return storyDto.isBuyFlag() ? BUY_STORY : BUY_NONE;
		}
		// Once the main story is paid, only an epilogue that is displayed, buyable and still
		// unpaid gives BUY_END; a paid story whose epilogue is also paid gives BUY_NONE.
		return storyDto.isEndDisplayFlag() && storyDto.isEndBuyFlag() && !storyDto.isEndPaymentFlag() ? BUY_END : BUY_NONE;
	}

	private void pressButton(int id) {
		if (id == getButtonHomeId()) {
			startActivity(VLView.HOME);
		} else if (id == getButtonSeasonId()) {
			startActivity(VLView.SEASON_SELECT);
		} else if (id == getButtonBundlesId()) {
			startActivity(VLView.BUNDLE_SELECT);
		} else if (id == getButtonCharaInfoId()) {
			charaInfoFlag = !charaInfoFlag;
			refresh();
		} else if (id == getTipsCloseButtonId()) {
			tipsFlag = false;
			refresh();
		} else if (id == getButtonAlbumReleaseOkId()) {
			VLStorySelectPref.setAlbumReleaseFlag(false);
			refresh();
		} else if (id == getButtonMovieInfoOkId()) {
			// Clearing the movie info flag hides that popup; playMovie then either refreshes with
			// the video shown or falls through to endMovie.
			VLStorySelectPref.setMovieInfoFlag(false);
			playMovie();
		} else if (id == getButtonMovieReplayId()) {
			replayFlag = false;
			playMovie();
		} else if (id == getButtonMovieReplayCloseId()) {
			replayFlag = false;
			// Closing the replay popup forgets the saved movie file name.
			VLStorySelectPref.setMovieFileName(null);
			refresh();
		} else if (id == getButtonBannerId()) {
			// Tapping the banner opens the lead URL dialog at once, without waiting for the
			// countdown to end.
			new VLStorySelectWebSiteDialog(this, storySelectDto.getBannerDto().getLeadUrl()).show();
		} else if (id == getButtonBannerSkipId()) {
			skipFlag = !skipFlag;
			// The skip image follows the flag; endMovie resets both to no-skip for each new
			// banner.
			image(id).setImageResource(skipFlag ? getButtonBannerSkipDrawable() : getButtonBannerNoSkipDrawable());
		} else if (getSelectStoryDto() != null || isPrologueGenre()) {
			pressStoryButton(id, getSelectStoryDto());
		}
	}

	private void pressStoryButton(int id, VLStorySelectStoryDto storyDto) {
		int freeMode = getFreeMode(storyDto);
		int buyMode = getBuyMode(storyDto);
		String gstoryTypeId = storyDto == null ? null : storyDto.getGstoryTypeId();
		// Prologue play takes its scenario from the genre, and the gstory type id saved here may
		// be null when the prologue genre has no story.
		if (id == getButtonFreeId() && freeMode == FREE_PROLOGUE) {
			VLPlayPref.setGstoryTypeId(gstoryTypeId);
			VLPlayPref.setScenarioId(storySelectDto.getGenreDto(getGenreId()).getPrologueScenarioId());
			startActivity(VLView.PLAY);
		} else if (id == getButtonFreeId() && freeMode != FREE_NONE) {
			VLPlayPref.setGstoryTypeId(gstoryTypeId);
			VLUserPref.setMailRegisterSkipFlag(false);
			setWebViewUrl(VLCgi.VIEW_CHAPTER.getUrlWithParam());
		} else if (id == getButtonBuyId() && buyMode != BUY_NONE) {
			// BUY_END takes the item id and product number from the epilogue fields and other
			// modes take the main story's; the return view name lets billing come back to this
			// screen.
			boolean end = buyMode == BUY_END;
			VLPlayPref.setGstoryTypeId(gstoryTypeId);
			VLStorySelectPref.setBuyEndSetFlag(end);
			VLBillingPref.setGstoryTypeId(gstoryTypeId);
			VLBillingPref.setItemId(end ? storyDto.getEndItemId() : storyDto.getItemId());
			VLBillingPref.setProductNumber(end ? storyDto.getEndProductNumber() : storyDto.getProductNumber());
			VLBillingPref.setReturnViewName(VLView.STORY_SELECT.getName());
			startActivity(VLView.BILLING);
		} else if (id == getButtonAlbumId() && storyDto != null) {
			// The album page sets the id through setAllGstoryTypeId rather than setGstoryTypeId.
			VLPlayPref.setAllGstoryTypeId(gstoryTypeId);
			setWebViewUrl(VLCgi.VIEW_ALBUM.getUrlWithParam());
		} else if (id == getButtonTipsId() && storyDto != null) {
			VLPlayPref.setGstoryTypeId(gstoryTypeId);
			VLWebViewPref.setWebViewUrl(VLCgi.VIEW_TIPS.getUrlWithParam());
			tipsFlag = true;
			refresh();
		}
	}

	/**
	 * エンディング動画(ダウンロード済みファイル)を再生する。無ければ再生後の処理へ進む
	 */
	private void playMovie() {
		File file = new File(getFilesDir(), VLStorySelectPref.getMovieFileName());
		// A missing file clears the saved name and goes straight to endMovie without showing the
		// video.
		if (!file.isFile()) {
			VLStorySelectPref.setMovieFileName(null);
			endMovie();
			return;
		}
		moviePlaying = true;
		// moviePlayed stays true for the rest of this screen, so each later banner close or movie
		// end offers a replay.
		moviePlayed = true;
		// refresh runs before start, so the VideoView is visible and the surface is hidden when
		// playback begins.
		refresh();
		VideoView video = (VideoView) findViewById(getVideoEndingMovieId());
		video.setVideoPath(file.getPath());
		video.start();
	}

	/**
	 * 動画の後：表示フラグとバナーがあればバナー、無ければリプレイ
	 */
	private void endMovie() {
		moviePlaying = false;
		// The banner needs both the preference flag and banner data. Otherwise a replay is offered
		// only if a movie was played, so a missing file on the first try shows neither popup.
		if (VLStorySelectPref.isBannerDisplayFlag() && storySelectDto != null && storySelectDto.getBannerDto() != null) {
			bannerFlag = true;
			// Each banner starts with skip off and tick 0, so its countdown begins from the first
			// number.
			skipFlag = false;
			countdownTick = 0;
			image(getButtonBannerId()).setImageBitmap(VLImageUtil.getBitmap(storySelectDto.getBannerDto().getLeadImgPath()));
			image(getButtonBannerSkipId()).setImageResource(getButtonBannerNoSkipDrawable());
			setCountdownFlag(true);
		} else {
			replayFlag = moviePlayed;
		}
		refresh();
	}

	private void closeBanner() {
		// Guarded by bannerFlag, so a repeated null call does nothing; clearing the preference
		// flag keeps this banner from showing after later movies.
		if (bannerFlag) {
			bannerFlag = false;
			VLStorySelectPref.setBannerDisplayFlag(false);
			replayFlag = moviePlayed;
			refresh();
		}
	}

	private ImageView image(int id) {
		return (ImageView) findViewById(id);
	}

	/**
	 * Every listed view gets an explicit state, so a view hidden on one refresh becomes visible
	 * again once its flag turns true.
	 */
	private static void add(List<VLViewDto> list, int id, boolean visible) {
		VLViewDto viewDto = new VLViewDto();
		viewDto.setId(id);
		if (visible) {
			viewDto.visible();
		} else {
			viewDto.invisible();
		}
		list.add(viewDto);
	}
}
