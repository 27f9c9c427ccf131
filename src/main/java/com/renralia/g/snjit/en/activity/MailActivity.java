/*
 * Supplies VLMailActivity with a language-dependent layout, the menu track, and IDs and images for
 * the mail magazine checkbox, send, skip and privacy buttons, the mail address field, and the
 * shared embedded WebView with loading view and close button.
 */
package com.renralia.g.snjit.en.activity;

import com.renralia.activity.VLMailActivity;
import com.renralia.define.VLBgm;
import com.renralia.define.VLLanguage;
import com.renralia.g.snjit.en.R;

/**
 * MailActivity.
 */
public class MailActivity extends VLMailActivity {

    /**
     * 指定画面のレイアウトリソースを取得.
     */
    @Override
    protected int getLayoutId() {
        // VLLanguage.ENGLISH selects view_mail_en; every other language, including ones added
        // later, falls back to view_mail.
        if (VLLanguage.getLanguage() == VLLanguage.ENGLISH) {
            return R.layout.view_mail_en;
        } else {
            // The ID getters below do not depend on the language, so view_mail and view_mail_en
            // both need views with every one of these IDs.
            return R.layout.view_mail;
        }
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
     * チェックボックスチェックゲッター.
     * @return ID
     */
    @Override
    protected int getCheckBoxId() {
        return R.id.checkbox_mail_magazine;
    }

    /**
     * ボタン用.
     * @return ID
     */
    @Override
    protected int getButtonMailSendId() {
        return R.id.button_mailsend;
    }

    /**
     * ボタン用.
     * @return リソース
     */
    @Override
    protected int getButtonMailSendDrawable() {
        // The send button reuses button_ok, the same image the name screen uses for its OK button.
        return R.drawable.button_ok;
    }

    /**
     * スキップ.
     * @return ID
     */
    @Override
    protected int getButtonSkipId() {
        return R.id.button_skip;
    }

    /**
     * スキップリソースのゲッター.
     * @return リソース
     */
    @Override
    protected int getButtonSkipDrawable() {
        return R.drawable.button_skip;
    }

    /**
     * プライバシーポリシーボタンのID.
     * @return ID
     */
    @Override
    protected int getButtonPrivacyId() {
        return R.id.button_privacy;
    }

    /**
     * プライバシーポリシーボタンのゲッター.
     * @return リソース
     */
    @Override
    protected int getButtonPrivacyDrawable() {
        return R.drawable.button_privacy;
    }

    /**
     * 内部webViewレイアウトのゲッター.
     * @return Webviewのリソース
     */
    @Override
    protected int getInternalWebViewId() {
        // These four IDs match the embedded WebView IDs on the bundle select, extra select and
        // help screens.
        return R.id.include_internal_webview;
    }

    /**
     * 内部webViewのゲッター.
     * @return Webviewのリソース
     */
    @Override
    protected int getWebViewId() {
        return R.id.internal_webview;
    }

    /**
     * 内部webViewのローディング.
     * @return Webviewのリソース
     */
    @Override
    protected int getWebViewLoadingId() {
        return R.id.webview_loading;
    }

    /**
     * 内部webViewの閉じるボタン.
     * @return ID
     */
    @Override
    protected int getButtonCloseId() {
        return R.id.button_close;
    }

    /**
     * 内部webViewの閉じるボタン画像.
     * @return リソース
     */
    @Override
    protected int getButtonCloseDrawable() {
        return R.drawable.button_close;
    }

    /**
     * メールアドレスEDIT.
     * @return ID
     */
    @Override
    protected int getEditTextMailId() {
        return R.id.mailAddressEditText;
    }
}
