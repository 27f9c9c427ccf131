/*
 * Gives VLFullWebViewActivity its full-screen layout, the menu background track, the WebView's ID
 * and the ID of the image shown while it loads.
 */
package com.renralia.g.snjit.en.activity;

import com.renralia.activity.VLFullWebViewActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.snjit.en.R;

/**
 * WebView全画面Activity.
 */
public class FullWebViewActivity extends VLFullWebViewActivity {

    /**
     * 指定画面のレイアウトリソースを取得.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.view_full_webview;
    }

    /**
     * 再生BGMの取得
     * @return 再生BGM
     */
    @Override
    public VLBgm getBgm() {
        return VLBgm.BGM_MENU;
    }

    /**
     * WebView.
     * @return WebViewのID
     */
    @Override
    protected int getWebViewId() {
        return R.id.full_webview;
    }

    /**
     * webViewローディングImage.
     * @return ローディングID
     */
    @Override
    protected int getImageLoadingId() {
        // This loading view ID differs from the webview_loading used by the embedded WebViews on
        // other screens.
        return R.id.bg_full_webview_loading;
    }

}
