/*
 * Maps the extra selection screen of VLExtraSelectActivity onto this app's resources. Every
 * override returns a fixed layout, view or drawable ID: a background strip, popular, all and
 * payment sort buttons with on and off images, four sub-genre buttons, the selection surface, and
 * an embedded WebView with loading view, close button and a separate detail WebView. The menu
 * track is chosen as background music.
 */
package com.renralia.g.snjit.en.activity;

import com.renralia.activity.VLExtraSelectActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.snjit.en.R;

/**
 * ExtraSelectActivity.
 */
public class ExtraSelectActivity extends VLExtraSelectActivity {

    /**
     * レイアウトをゲット
     */
    @Override
    protected int getLayoutId() {
        return R.layout.view_extra_select;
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
     * bg
     * @return bg
     */
    @Override
    protected int getImageButtonBgId() {
        return R.id.image_extra_button_bg;
    }

    /**
     * ImageButtonBg
     * @return Drawableのリソース
     */
    @Override
    protected int getImageButtonBgDrawable() {
        // The strip image is bg_selects4_left, from the same selects4 set as the sort buttons'
        // images.
        return R.drawable.bg_selects4_left;
    }

    /**
     * 人気順ボタン
     * @return ID
     */
    @Override
    protected int getButtonExtraPopularId() {
        return R.id.button_extra_popular;
    }

    /**
     * 人気順ボタンON
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonExtraPopularOnDrawable() {
        // Popular, all and payment each have an ON and an OFF image; keep each pair tied to its
        // own button ID, or that button gets another button's image.
        return R.drawable.button_selects4_sort_rank_on;
    }

    /**
     * 人気順ボタンOFF
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonExtraPopularOffDrawable() {
        return R.drawable.button_selects4_sort_rank;
    }

    /**
     * 全てボタン
     * @return ID
     */
    @Override
    protected int getButtonExtraAllId() {
        return R.id.button_extra_all;
    }

    /**
     * 全てボタンON
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonExtraAllOnDrawable() {
        return R.drawable.button_selects4_sort_all_on;
    }

    /**
     * 全てボタンOFF
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonExtraAllOffDrawable() {
        return R.drawable.button_selects4_sort_all;
    }

    /**
     * サブジャンルボタン1
     * @return ID
     */
    @Override
    protected int getButtonExtraSubGenreId1() {
        // The four sub-genre buttons are given by ID only; this class supplies no drawables for
        // them.
        return R.id.button_extra_sub_genre_1;
    }

    /**
     * サブジャンルボタン2
     * @return ID
     */
    @Override
    protected int getButtonExtraSubGenreId2() {
        return R.id.button_extra_sub_genre_2;
    }

    /**
     * サブジャンルボタン3
     * @return ID
     */
    @Override
    protected int getButtonExtraSubGenreId3() {
        return R.id.button_extra_sub_genre_3;
    }

    /**
     * サブジャンルボタン4
     * @return ID
     */
    @Override
    protected int getButtonExtraSubGenreId4() {
        return R.id.button_extra_sub_genre_4;
    }

    /**
     * 購入ボタン
     * @return ID
     */
    @Override
    protected int getButtonExtraPaymentId() {
        return R.id.button_extra_payment;
    }

    /**
     * 購入ボタンON
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonExtraPaymentOnDrawable() {
        return R.drawable.button_selects4_sort_buy_on;
    }

    /**
     * 購入ボタンOFF
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonExtraPaymentOffDrawable() {
        return R.drawable.button_selects4_sort_buy;
    }

    /**
     * 購入ボタンComingSoon
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonExtraPaymentCsDrawable() {
        // Only the payment button has a third, ComingSoon image besides its ON and OFF pair.
        return R.drawable.button_selects4_sort_buy_cs;
    }

    /**
     * エクストラ選択surface view
     * @return ID
     */
    @Override
    protected int getExtraSelectId() {
        return R.id.surface_extra_select;
    }

    /**
     * WebViewレイアウト
     * @return ID
     */
    @Override
    protected int getInternalWebViewId() {
        // include_internal_webview, internal_webview, webview_loading and button_close are the
        // same IDs the bundle select, help and mail screens return for their embedded WebView.
        return R.id.include_internal_webview;
    }

    /**
     * WebView
     * @return ID
     */
    @Override
    protected int getWebViewId() {
        return R.id.internal_webview;
    }

    /**
     * WebViewローディング
     * @return ID
     */
    @Override
    protected int getWebViewLoadingId() {
        return R.id.webview_loading;
    }

    /**
     * 閉じるボタン
     * @return ID
     */
    @Override
    protected int getButtonCloseId() {
        return R.id.button_close;
    }

    /**
     * 閉じるボタン画像
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonCloseDrawable() {
        return R.drawable.button_close;
    }

    /**
     * WebViewDetail
     * @return WebViewDetailのID
     */
    @Override
    protected int getWebViewDetailId() {
        // The detail WebView ID is specific to this screen; the bundle select screen returns
        // webview_bundle_detail instead.
        return R.id.webview_extra_detail;
    }
}
