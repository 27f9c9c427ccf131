/*
 * Fills in the help and settings screen of VLHelpSettingActivity with this app's resources. It
 * returns the layout, the menu track, a return button, seven menu buttons (faq, howto, inq,
 * transfer, name, mail, bgm) each with an ID and on and off images, and two WebViews: the main
 * help WebView with its own loading view, and the shared embedded WebView with loading view and
 * close button.
 */
package com.renralia.g.snjit.en.activity;

import com.renralia.activity.VLHelpSettingActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.snjit.en.R;

/**
 * ヘルプ・設定画面Activity.
 */
public class HelpSettingActivity extends VLHelpSettingActivity {

    /**
     * 再生BGMの取得
     * @return 再生BGM
     */
    @Override
    public VLBgm getBgm() {
        return VLBgm.BGM_MENU;
    }

    /**
     * getLayoutId.
     */
    @Override
    protected int getLayoutId() {
      return R.layout.view_help;
    }

    /**
     * ボタンリターン.
     * @return リターンのリソースID
     */
    @Override
    protected int getButtonReturnId() {
        // The return button reuses the button_home view ID and image, so in view_help it is the
        // button named home.
        return R.id.button_home;
    }

    /**
     * ボタンリターン
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonReturnDrawable() {
        return R.drawable.button_home;
    }

    /**
     * ボタンゲッター.
     * @return ID
     */
    @Override
    protected int getButtonFaqId() {
        return R.id.button_help_faq;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonFaqOnDrawable() {
        // For every menu button the on image is the off image's name plus _on; keep that pairing
        // when adding or renaming a button.
        return R.drawable.button_help_faq_on;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonFaqOffDrawable() {
        return R.drawable.button_help_faq;
    }

    /**
     * ボタンゲッター.
     * @return ID
     */
    @Override
    protected int getButtonHowtoId() {
        return R.id.button_help_howto;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonHowtoOnDrawable() {
        return R.drawable.button_help_howto_on;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonHowtoOffDrawable() {
        return R.drawable.button_help_howto;
    }

    /**
     * ボタンゲッター.
     * @return ID
     */
    @Override
    protected int getButtonInqId() {
        return R.id.button_help_inq;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonInqOnDrawable() {
        return R.drawable.button_help_inq_on;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonInqOffDrawable() {
        return R.drawable.button_help_inq;
    }

    /**
     * ボタンゲッター.
     * @return ID
     */
    @Override
    protected int getButtonTransferId() {
        // getButtonTransferId and its two drawables use resources named button_help_data, not
        // transfer.
        return R.id.button_help_data;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonTransferOnDrawable() {
        return R.drawable.button_help_data_on;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonTransferOffDrawable() {
        return R.drawable.button_help_data;
    }

    /**
     * ボタンゲッター.
     * @return ID
     */
    @Override
    protected int getButtonNameId() {
        return R.id.button_help_name;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonNameOnDrawable() {
        return R.drawable.button_help_name_on;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonNameOffDrawable() {
        return R.drawable.button_help_name;
    }

    /**
     * ボタンゲッター.
     * @return ID
     */
    @Override
    protected int getButtonMailId() {
        return R.id.button_help_mail;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonMailOnDrawable() {
        return R.drawable.button_help_mail_on;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonMailOffDrawable() {
        return R.drawable.button_help_mail;
    }

    /**
     * ボタンゲッター.
     * @return ID
     */
    @Override
    protected int getButtonBgmId() {
        return R.id.button_help_bgm;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonBgmOnDrawable() {
        return R.drawable.button_help_bgm_on;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonBgmOffDrawable() {
        return R.drawable.button_help_bgm;
    }

    /**
     * WebView Webviewのリソースの取得.
     * @return webView ID
     */
    @Override
    protected int getWebViewId() {
        // The main help WebView and its loading view use help-specific IDs, while the sub WebView
        // getters below return the same IDs as the embedded WebView on the bundle select, extra
        // select and mail screens.
        return R.id.help_webview;
    }

    /**
     * WebViewローディングのリソースの取得.
     * @return webViewLoadingリソース
     */
    @Override
    protected int getWebViewLoadingId() {
        return R.id.bg_help_loading;
    }

    /**
     * 内部WebViewレイアウトのリソースの取得.
     * @return ID
     */
    @Override
    protected int getInternalWebViewId() {
        return R.id.include_internal_webview;
    }

    /**
     * サブWebViewのIDGetter.
     * @return サブwebViewID
     */
    @Override
    protected int getSubWebViewId() {
        // Here internal_webview is the sub WebView, since getWebViewId already returns
        // help_webview; on other screens the same ID comes from getWebViewId.
        return R.id.internal_webview;
    }

    /**
     * サブWebViewローディングImageGetter.
     * @return webViewLoadingImageリソース
     */
    @Override
    protected int getSubWebViewLoadingId() {
        return R.id.webview_loading;
    }

    /**
     * ボタンゲッター.
     * @return ID
     */
    @Override
    protected int getButtonCloseId() {
        // The close button's ID and image match those used for the embedded WebView on the other
        // screens.
        return R.id.button_close;
    }

    /**
     * ボタンゲッター.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonCloseDrawable() {
        return R.drawable.button_close;
    }
}
