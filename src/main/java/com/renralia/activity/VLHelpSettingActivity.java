/*
 * A help screen with seven tabs. Index i means the same tab in TAB_CGI, getTabIds and both
 * drawable arrays. selectTab stores the index, puts that tab's URL into VLWebViewPref and
 * refreshes. The refresh loads the main web view through HelpWebViewClient, and afterRefresh gives
 * the selected tab its on image. Links that do not start with vlapp: go to openSubPage, which
 * stores the URL as the internal one and shows the overlay. The return button opens home and
 * finishes this screen.
 */
package com.renralia.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renralia.activity.client.VLCommonWebViewClient;
import com.renralia.activity.listener.AbstractVLOnClickListener;
import com.renralia.define.VLCgi;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.dto.VLInternalWebViewDto;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.preference.VLWebViewPref;

import java.util.ArrayList;
import java.util.List;

/**
 * Help and settings screen. Seven tabs switch the help page; links in it open the sub page in
 * the internal web view over it; return goes home.
 */
public abstract class VLHelpSettingActivity extends AbstractVLActivity {

	protected abstract int getButtonReturnId();
	protected abstract int getButtonReturnDrawable();
	protected abstract int getButtonFaqId();
	protected abstract int getButtonFaqOnDrawable();
	protected abstract int getButtonFaqOffDrawable();
	protected abstract int getButtonHowtoId();
	protected abstract int getButtonHowtoOnDrawable();
	protected abstract int getButtonHowtoOffDrawable();
	protected abstract int getButtonInqId();
	protected abstract int getButtonInqOnDrawable();
	protected abstract int getButtonInqOffDrawable();
	protected abstract int getButtonTransferId();
	protected abstract int getButtonTransferOnDrawable();
	protected abstract int getButtonTransferOffDrawable();
	protected abstract int getButtonNameId();
	protected abstract int getButtonNameOnDrawable();
	protected abstract int getButtonNameOffDrawable();
	protected abstract int getButtonMailId();
	protected abstract int getButtonMailOnDrawable();
	protected abstract int getButtonMailOffDrawable();
	protected abstract int getButtonBgmId();
	protected abstract int getButtonBgmOnDrawable();
	protected abstract int getButtonBgmOffDrawable();
	protected abstract int getWebViewId();
	protected abstract int getWebViewLoadingId();
	protected abstract int getInternalWebViewId();
	protected abstract int getSubWebViewId();
	protected abstract int getSubWebViewLoadingId();
	protected abstract int getButtonCloseId();
	protected abstract int getButtonCloseDrawable();

	/** タブ順のページ */
	private static final VLCgi[] TAB_CGI = { VLCgi.VIEW_HELP_FAQ, VLCgi.VIEW_HELP_HOWTO, VLCgi.VIEW_HELP_INQUIRE,
			VLCgi.VIEW_HELP_TRANSFER, VLCgi.VIEW_HELP_NAME, VLCgi.VIEW_HELP_MAIL, VLCgi.VIEW_HELP_BGM };

	/** 選択中タブ (FAQ始まり) */
	private int selectedTab;

	@Override
	protected void create(Bundle savedInstanceState) {
		ImageView back = (ImageView) findViewById(getButtonReturnId());
		back.setImageResource(getButtonReturnDrawable());
		// Plays the return sound, opens home and finishes, so back does not return here.
		back.setOnClickListener(new AbstractVLOnClickListener(this, VLSound.SE_RETURN) {
			@Override
			protected void click(View v) {
				startActivity(VLView.HOME);
				finish();
			}
		});
		int[] tabIds = getTabIds();
		for (int i = 0; i < tabIds.length; i++) {
			// A fixed copy of the index for each listener, since the loop variable changes.
			final int tab = i;
			findViewById(tabIds[i]).setOnClickListener(new AbstractVLOnClickListener(this, VLSound.SE_SELECT) {
				@Override
				protected void click(View v) {
					selectTab(tab);
				}
			});
		}
		// This refresh runs before the one in onCreate. The second refresh finds the FAQ URL
		// already loaded, so the page is not reloaded.
		selectTab(0);
	}

	@Override
	protected List<VLViewDto> getViewDtoList() {
		VLViewWebViewDto webViewDto = new VLViewWebViewDto();
		webViewDto.setId(getWebViewId());
		webViewDto.setVerticalScrollBarEnabled(true);
		webViewDto.setFocus(View.FOCUS_DOWN);
		webViewDto.setLoadingImageId(getWebViewLoadingId());
		// A new client on each refresh, installed by applyWebView in place of the common one.
		webViewDto.setClient(new HelpWebViewClient(webViewDto));
		webViewDto.visible();

		List<VLViewDto> viewDtoList = new ArrayList<VLViewDto>();
		viewDtoList.add(webViewDto);
		return viewDtoList;
	}

	@Override
	protected VLInternalWebViewDto getInternalWebViewDto() {
		return createInternalWebViewDto(getInternalWebViewId(), getSubWebViewId(), getSubWebViewLoadingId(), getButtonCloseId(),
				getButtonCloseDrawable());
	}

	@Override
	protected void afterRefresh() {
		// The three arrays must match TAB_CGI in length and order, since index i is read from each
		// of them.
		int[] tabIds = getTabIds();
		int[] onDrawables = { getButtonFaqOnDrawable(), getButtonHowtoOnDrawable(), getButtonInqOnDrawable(),
				getButtonTransferOnDrawable(), getButtonNameOnDrawable(), getButtonMailOnDrawable(),
				getButtonBgmOnDrawable() };
		int[] offDrawables = { getButtonFaqOffDrawable(), getButtonHowtoOffDrawable(), getButtonInqOffDrawable(),
				getButtonTransferOffDrawable(), getButtonNameOffDrawable(), getButtonMailOffDrawable(),
				getButtonBgmOffDrawable() };
		// Only the tab at selectedTab gets its on image; the other six get their off image.
		for (int i = 0; i < tabIds.length; i++) {
			((ImageView) findViewById(tabIds[i])).setImageResource(i == selectedTab ? onDrawables[i] : offDrawables[i]);
		}
	}

	/**
	 * タブを選択してそのヘルプページを表示する.
	 * @param tab タブ番号 (0:FAQ … 6:BGM)
	 */
	public void selectTab(int tab) {
		// tab must be 0 to 6, the range of TAB_CGI.
		selectedTab = tab;
		// A new URL differs from the one last loaded, so the refresh below loads it; selecting the
		// current tab again does not reload it.
		VLWebViewPref.setWebViewUrl(TAB_CGI[tab].getUrlWithParam());
		refresh();
	}

	/**
	 * サブページを内部WebViewで開く.
	 * @param url URL
	 */
	public void openSubPage(String url) {
		// The URL is stored first, because the flag change refreshes and the overlay reads this
		// URL.
		VLWebViewPref.setInternalWebViewUrl(url);
		setInternalWebViewDisplayFlag(true);
	}

	private int[] getTabIds() {
		return new int[] { getButtonFaqId(), getButtonHowtoId(), getButtonInqId(), getButtonTransferId(),
				getButtonNameId(), getButtonMailId(), getButtonBgmId() };
	}

	/**
	 * Help page client: the app's own vlapp:// links as usual, any other link as the sub page.
	 */
	private class HelpWebViewClient extends VLCommonWebViewClient {
		HelpWebViewClient(VLViewWebViewDto dto) {
			super(VLHelpSettingActivity.this, dto);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// vlapp: links are handled by the common client.
			if (url.startsWith("vlapp:")) {
				return super.shouldOverrideUrlLoading(view, url);
			}
			// Returning true keeps the help web view on its page while the link opens in the
			// overlay.
			openSubPage(url);
			return true;
		}
	}
}
