package com.renralia.g.snjit.en.activity;

import com.renralia.activity.VLBundleSelectActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.snjit.en.R;

/**
 * バンドル選択画面Activity.
 */
public class BundleSelectActivity extends VLBundleSelectActivity {

    /**
     * LayOutリソースを返す
     * @return layOut ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.view_bundle_select;
    }

    /**
     * 再生BGMの取得
     * @return 再生BGM
     */
    @Override
    public VLBgm getBgm() {
        // Menu BGM, the same as the other selection and menu screens.
        return VLBgm.BGM_MENU;
    }

    /**
     * バンドル選択surface viewを返す
     * @return バンドル選択surface viewリソースID
     */
    @Override
    protected int getBundleSelectId() {
        return R.id.surface_bundle_select;
    }

    /**
     * WebView レイアウトを返す
     * @return WebView ID
     */
    @Override
    protected int getInternalWebViewId() {
        // The internal WebView IDs (include_internal_webview, internal_webview, webview_loading,
        // button_close) are shared with the extra select, help and mail screens.
        return R.id.include_internal_webview;
    }

    /**
     * WebViewを返す
     * @return ID
     */
    @Override
    protected int getWebViewId() {
        return R.id.internal_webview;
    }

    /**
     * WebViewローディングを返す
     * @return ID
     */
    @Override
    protected int getWebViewLoadingId() {
        return R.id.webview_loading;
    }

    /**
     * 閉じるボタンを返す
     * @return ID
     */
    @Override
    protected int getButtonCloseId() {
        return R.id.button_close;
    }

    /**
     * 閉じるボタン画像を返す
     * @return drawable ID
     */
    @Override
    protected int getButtonCloseDrawable() {
        // The close image is the shared button_close drawable, which the home news view also uses.
        return R.drawable.button_close;
    }

    /**
     * Detail WebViewの取得
     * @return ID
     */
    @Override
    protected int getWebViewDetailId() {
        // The detail WebView is the only WebView ID specific to this screen.
        return R.id.webview_bundle_detail;
    }
}
