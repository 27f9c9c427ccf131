/*
 * Every screen runs the same lifecycle here. onCreate sets the layout when getLayoutId() is
 * non-zero, runs the subclass's create, then calls refresh. refresh applies the subclass's view
 * DTOs, then the optional internal web view overlay, then calls the afterRefresh hook. Two pieces
 * of state carry over between refreshes: internalWebViewDisplayFlag decides whether the overlay is
 * shown, and loadedUrlMap keeps a web view from reloading a URL it already loaded. Background
 * music plays on resume and stops on pause. refresh, setIndicator and removeIndicator repost
 * themselves to the UI thread when they are called from another thread.
 */
package com.renralia.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renralia.activity.client.VLCommonWebViewClient;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLBgm;
import com.renralia.define.VLResource;
import com.renralia.define.VLView;
import com.renralia.dto.VLInternalWebViewDto;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewProgressBarDto;
import com.renralia.dto.VLViewTextDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.exception.VLRuntimeException;
import com.renralia.preference.VLWebViewPref;
import com.renralia.util.VLLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全画面の基底Activity
 * レイアウト・BGM・画面更新(VLViewDto)・画面遷移・インディケーターを扱う
 */
public abstract class AbstractVLActivity extends Activity {

	/** 0 means no layout. */
	protected abstract int getLayoutId();

	/**
	 * Called on every onResume and onPause, so it must not return null.
	 */
	public abstract VLBgm getBgm();

	protected abstract void create(Bundle savedInstanceState);

	protected void resume() {
	}

	public void destroy() {
	}

	/** refreshの最後に呼ばれる */
	protected void afterRefresh() {
	}

	/** 画面更新で適用するViewの一覧 */
	protected List<VLViewDto> getViewDtoList() {
		// The default is an empty list, so a screen that overrides nothing only gets the overlay
		// pass; refresh also accepts null.
		return new ArrayList<VLViewDto>();
	}

	/** 画面内WebView(なければnull) */
	protected VLInternalWebViewDto getInternalWebViewDto() {
		// Null makes applyInternalWebView return at once, so no overlay is handled.
		return null;
	}

	/**
	 * 画面に重ねる内部WebViewの定義を作る(閉じるボタン付き、VLWebViewPrefの内部URLを表示)
	 */
	protected VLInternalWebViewDto createInternalWebViewDto(int includeId, int webViewId, int loadingId,
			int closeId, int closeDrawable) {
		VLViewWebViewDto webViewDto = new VLViewWebViewDto();
		webViewDto.setId(webViewId);
		webViewDto.setVerticalScrollBarEnabled(true);
		webViewDto.setFocus(View.FOCUS_DOWN);
		webViewDto.setLoadingImageId(loadingId);
		// The internal flag makes applyWebView load VLWebViewPref.getInternalWebViewUrl() instead
		// of getWebViewUrl(), so the overlay and the main web view read separate URLs.
		webViewDto.setInternalWebView(true);

		VLInternalWebViewDto internalWebViewDto = new VLInternalWebViewDto();
		internalWebViewDto.setId(includeId);
		internalWebViewDto.setCloseButtonId(closeId);
		internalWebViewDto.setCloseButtonDrawable(closeDrawable);
		internalWebViewDto.setWebViewDto(webViewDto);
		return internalWebViewDto;
	}

	/**
	 * Starts false, so the overlay stays hidden until setInternalWebViewDisplayFlag(true) is
	 * called.
	 */
	private boolean internalWebViewDisplayFlag;
	/**
	 * Built on the first setIndicator call and reused by later calls and by removeIndicator.
	 */
	private Dialog indicator;
	/** URL last loaded per web view id, so a refresh does not reload a page that is shown. */
	private Map<Integer, String> loadedUrlMap = new HashMap<Integer, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With 0 there is no content view, so every findViewById returns null and applyView skips
		// each DTO.
		if (getLayoutId() != 0) {
			setContentView(getLayoutId());
		}
		// create runs before the first refresh, so listeners and subclass fields already exist
		// when the DTOs are built.
		create(savedInstanceState);
		refresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getBgm().play();
		resume();
	}

	@Override
	protected void onPause() {
		getBgm().stop();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// A showing indicator is dismissed before the subclass teardown and the window go away.
		removeIndicator();
		destroy();
		super.onDestroy();
	}

	/**
	 * 画面を更新する。UIスレッド以外から呼ばれた場合はUIスレッドで実行する
	 */
	public void refresh() {
		// Off the main thread the call is posted and returns at once; the posted run calls refresh
		// again on the main thread, where this check passes.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					refresh();
				}
			});
			return;
		}
		// The list goes first and the overlay second, so the overlay's visibility wins for any id
		// that appears in both, and afterRefresh sees views that are already updated.
		List<VLViewDto> list = getViewDtoList();
		if (list != null) {
			for (VLViewDto dto : list) {
				applyView(dto);
			}
		}
		applyInternalWebView(getInternalWebViewDto());
		afterRefresh();
	}

	public void setInternalWebViewDisplayFlag(boolean flag) {
		this.internalWebViewDisplayFlag = flag;
		// Each change of the flag rebuilds the whole screen, which is how the overlay opens and
		// closes.
		refresh();
	}

	public boolean isInternalWebViewDisplayFlag() {
		return internalWebViewDisplayFlag;
	}

	/**
	 * 指定画面へ遷移する。現在の画面は終了しない
	 * 
	 * @param view 遷移先(null、ポップアップは遷移しない)
	 */
	public void startActivity(VLView view) {
		// Null and both popup values are logged and dropped; any other value starts its intent,
		// and this activity keeps running.
		if (view == null || view == VLView.POP_UP || view == VLView.POP_UP_CLOSE) {
			VLLogUtil.logD("startActivity skipped : ", view);
			return;
		}
		startActivity(view.getIntent());
	}

	/**
	 * インディケーターを表示する
	 */
	public void setIndicator() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setIndicator();
				}
			});
			return;
		}
		if (indicator == null) {
			try {
				// The class name comes from a resource string. The class must be a Dialog with a
				// public constructor taking AbstractVLActivity, and any reflection failure is
				// rethrown as VLRuntimeException.
				String className = VLKoiApp.getResourceString(VLResource.VIEW_INDICATOR);
				indicator = (Dialog) Class.forName(className).getConstructor(AbstractVLActivity.class)
						.newInstance(this);
			} catch (Exception e) {
				throw new VLRuntimeException(e);
			}
		}
		// The dialog is kept for later, but it is not shown while the activity is finishing.
		if (!isFinishing()) {
			indicator.show();
		}
	}

	/**
	 * インディケーターを消す
	 */
	public void removeIndicator() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					removeIndicator();
				}
			});
			return;
		}
		// Does nothing when setIndicator was never called or the dialog is already hidden.
		if (indicator != null && indicator.isShowing()) {
			indicator.dismiss();
		}
	}

	private void applyView(VLViewDto dto) {
		// An id missing from the current layout is skipped, so a DTO list can name views that only
		// some layouts have.
		View view = findViewById(dto.getId());
		if (view == null) {
			return;
		}
		// Visibility is applied to every kind of view; the typed branches below run only when the
		// DTO class and the view class match, and a null text leaves the current text.
		view.setVisibility(dto.getVisibility());
		if (dto instanceof VLViewTextDto && view instanceof TextView) {
			String text = ((VLViewTextDto) dto).getText();
			if (text != null) {
				((TextView) view).setText(text);
			}
		} else if (dto instanceof VLViewProgressBarDto && view instanceof ProgressBar) {
			((ProgressBar) view).setProgress(((VLViewProgressBarDto) dto).getProgress());
		} else if (dto instanceof VLViewWebViewDto && view instanceof WebView) {
			applyWebView((WebView) view, (VLViewWebViewDto) dto);
		}
	}

	private void applyWebView(WebView webView, VLViewWebViewDto dto) {
		// A hidden web view forgets its last URL. When it becomes visible again, the same URL
		// loads again, because the map check below no longer matches.
		if (dto.getVisibility() != View.VISIBLE) {
			loadedUrlMap.remove(dto.getId());
			return;
		}
		// Set on every visible refresh; the DTO's own client is used when present, otherwise a new
		// VLCommonWebViewClient.
		webView.setWebViewClient(dto.getClient() != null ? dto.getClient() : new VLCommonWebViewClient(this, dto));
		webView.setVerticalScrollBarEnabled(dto.isVerticalScrollBarEnabled());
		if (dto.getFocus() != 0) {
			webView.requestFocus(dto.getFocus());
		}
		String url = dto.isInternalWebView() ? VLWebViewPref.getInternalWebViewUrl() : VLWebViewPref.getWebViewUrl();
		// A null or empty URL, or the URL already loaded into this id, stops here. For example,
		// two refreshes with the same URL give one loadUrl, and changing the URL gives a second
		// one.
		if (url == null || url.length() == 0 || url.equals(loadedUrlMap.get(dto.getId()))) {
			return;
		}
		loadedUrlMap.put(dto.getId(), url);
		// The loading image is shown only when a new URL actually loads; a loading id of 0 means
		// there is none.
		View loading = (dto.getLoadingImageId() != 0) ? findViewById(dto.getLoadingImageId()) : null;
		if (loading != null) {
			// hidden again by VLCommonWebViewClient.onPageFinished
			loading.setVisibility(View.VISIBLE);
		}
		webView.loadUrl(url);
	}

	private void applyInternalWebView(VLInternalWebViewDto dto) {
		if (dto == null) {
			return;
		}
		// The flag, not the DTO's previous state, decides whether the overlay container is
		// visible.
		if (internalWebViewDisplayFlag) {
			dto.visible();
		} else {
			dto.invisible();
		}
		View include = findViewById(dto.getId());
		if (include != null) {
			include.setVisibility(dto.getVisibility());
		}
		View close = findViewById(dto.getCloseButtonId());
		if (close != null) {
			if (dto.getCloseButtonDrawable() != 0 && close instanceof ImageView) {
				((ImageView) close).setImageResource(dto.getCloseButtonDrawable());
			}
			// Replaced on every refresh; a tap clears the flag, and the refresh that follows hides
			// the overlay.
			close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setInternalWebViewDisplayFlag(false);
				}
			});
		}
		VLViewWebViewDto webViewDto = dto.getWebViewDto();
		if (webViewDto != null) {
			// With the overlay off, its web view is forced invisible, so applyWebView drops its
			// URL and reopening the overlay reloads the page.
			if (!internalWebViewDisplayFlag) {
				webViewDto.invisible();
			}
			applyView(webViewDto);
		}
	}
}
