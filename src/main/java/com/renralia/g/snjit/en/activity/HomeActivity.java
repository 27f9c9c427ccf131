/*
 * Wires the home screen of VLHomeActivity to this app's resources. Most overrides return a fixed
 * layout, view or drawable ID for the background, the tutorial guide with prologue, story, free
 * and skip buttons, the story, sub-story, next, setting, news, event and EachLink buttons, a news
 * WebView and a banner popup. Three overrides build objects instead: two frame animations for the
 * prologue and next buttons and a bobbing animation for the free button. The news and event images
 * are named by file, and getNewsCgi picks the news CGI.
 */
package com.renralia.g.snjit.en.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.renralia.activity.VLHomeActivity;
import com.renralia.activity.animation.VLRandomChangeAnimationDrawable;
import com.renralia.define.VLBgm;
import com.renralia.define.VLCgi;
import com.renralia.g.snjit.en.R;

import java.util.Arrays;

/**
 * HomeActivity.
 */
public class HomeActivity extends VLHomeActivity {

    /**
     * LayOutリソースを返す
     * @return layOut ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.view_home;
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
     * 背景ID.
     * @return ID
     */
    @Override
    protected int getImageBackGroundId() {
      return R.id.bg_base;
    }

    /**
     * 背景画像
     * @return Drawableのリソース
     */
    @Override
    protected int getImageBackGroundDrawable() {
        return R.drawable.bg_home;
    }

    /**
     * ローディング
     * @return Drawableのリソース
     */
    @Override
    protected int getImageBackGroundLoadingDrawable() {
        // A separate image, bg_common_main, is returned for the loading state of the same
        // background view that normally shows bg_home.
        return R.drawable.bg_common_main;
    }

    /**
     * チュートリアル画像
     * @return ID
     */
    @Override
    protected int getImageTutorialId() {
        // One tutorial view ID, guide_home, is paired with two images, guide_home_prologue and
        // guide_home_story.
        return R.id.guide_home;
    }

    /**
     * チュートリアルプロローグ画像
     * @return Drawableのリソース
     */
    @Override
    protected int getImageTutorialPrologueDrawable() {
        return R.drawable.guide_home_prologue;
    }

    /**
     * ボタンTutorialのPrologueのアニメーションDrawableを取得.
     * @return アニメーションDrawable
     */
    @Override
    protected AnimationDrawable getButtonTutorialPrologueAnimationDrawable() {
        // The frame list holds 20 entries: 19 copies of button_home_prologue and one
        // button_home_prologue_off, so the off image makes up 1 in 20 (5%) of the list; repeating
        // a resource is the only way its share is set here. The values 70 and 100 go unchanged to
        // VLRandomChangeAnimationDrawable.
        return new VLRandomChangeAnimationDrawable(Arrays.asList(
                R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue
                ,R.drawable.button_home_prologue_off
              ),70,100);
    }

    /**
     * チュートリアルストーリー画像.
     * @return Drawableのリソース
     */
    @Override
    protected int getImageTutorialStoryDrawable() {
        return R.drawable.guide_home_story;
    }

    /**
     * チュートリアルプロローグボタン
     * @return ID
     */
    @Override
    protected int getButtonTutorialPrologueId() {
        return R.id.button_home_prologue;
    }

    /**
     * チュートリアルプロローグ
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonTutorialPrologueDrawable() {
        // The static prologue image is the same button_home_prologue that fills most of the
        // animation list above.
        return R.drawable.button_home_prologue;
    }

    /**
     * チュートリアルストーリIDゲッター.
     * @return ID
     */
    @Override
    protected int getButtonTutorialStoryId() {
        return R.id.button_home_tutorial_story;
    }

    /**
     * free
     * @return ID
     */
    @Override
    protected int getButtonTutorialFreeId() {
        return R.id.button_free;
    }

    /**
     * freeボタン画像.
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonTutorialFreeDrawable() {
        return R.drawable.object_home_free;
    }

    /**
     * freeボタンの上下揺れアニメーション.
     * @return アニメーション
     */
    @Override
    protected Animation getButtonTutorialFreeAnimation() {
        // Moves from the button's own position (0) to 5 pixels up (-5) on the Y axis only; both X
        // values are 0.
        final TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -5f);
        anim.setDuration(1000);
        // CycleInterpolator(1f) runs one sine wave per 1000 ms pass: offset 0 at 0 ms, -5 (up 5
        // px) at 250 ms, 0 at 500 ms, +5 (down 5 px) at 750 ms and 0 again at 1000 ms, so the
        // button bobs both ways and each repeat starts where the last one ended.
        anim.setInterpolator(new CycleInterpolator(1f));
        // INFINITE repeats the one-second cycle with no end.
        anim.setRepeatCount(Animation.INFINITE);
        return anim;
    }

    /**
     * チュートリアルストーリーボタン画像
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonTutorialStoryDrawable() {
        return R.drawable.button_home_storyselect;
    }

    /**
     * チュートリアルスキップ
     * @return ID
     */
    @Override
    protected int getButtonTutorialSkipId() {
        return R.id.button_guide_skip;
    }

    /**
     * チュートリアルスキップ画像
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonTutorialSkipDrawable() {
        return R.drawable.button_guide_skip;
    }

    /**
     * ストーリーボタン
     * @return ID
     */
    @Override
    protected int getButtonStoryId() {
        return R.id.button_home_story;
    }

    /**
     * ストーリーボタン
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonStoryDrawable() {
        // The tutorial story button and the regular story button both use button_home_storyselect.
        return R.drawable.button_home_storyselect;
    }

    /**
     * サブストーリーComingSoon
     * @return ID
     */
    @Override
    protected int getButtonSubStoryComingSoonId() {
        return R.id.button_comingsoon;
    }

    /**
     * サブストーリーComingSoon
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonSubStoryComingSoonDrawable() {
        // The ComingSoon object is its own view with its own image, separate from the sub-story
        // button's off state.
        return R.drawable.object_home_cs;
    }

    /**
     * サブストーリーボタン
     * @return ID
     */
    @Override
    protected int getButtonSubStoryId() {
        return R.id.button_home_substory;
    }

    /**
     * サブストーリーゲット
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonSubStoryOnDrawable() {
        return R.drawable.button_home_substory;
    }

    /**
     * サブストーリーゲット
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonSubStoryOffDrawable() {
        // The sub-story button's off image is the _cs variant, while its on image is
        // button_home_substory.
        return R.drawable.button_home_substory_cs;
    }

    /**
     * 次へボタンID
     * @return ID
     */
    @Override
    protected int getButtonNextId() {
        return R.id.button_home_next;
    }

    /**
     * 次へボタンDrawable
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonNextDrawable() {
        return R.drawable.button_home_next;
    }

    /**
     * 次へボタンのアニメーションDrawable
     * @return アニメーションDrawable
     */
    @Override
    protected AnimationDrawable getButtonNextAnimationDrawable() {
        // Built the same way as the prologue animation: 19 button_home_next entries and one
        // button_home_next_off, passed with the same 70 and 100.
        return new VLRandomChangeAnimationDrawable(Arrays.asList(
                  R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next
                  ,R.drawable.button_home_next_off
              ),70,100);
    }

    /**
     * 設定ボタン
     * @return ID
     */
    @Override
    protected int getButtonSettingId() {
        // The setting button is the view and image named button_home_help.
        return R.id.button_home_help;
    }

    /**
     * TextView取得用ID
     * @return ID
     */
    @Override
    protected int getTextNextId() {
        return R.id.text_home_next;
    }

    /**
     * 設定ボタン画像
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonSettingDrawable() {
        return R.drawable.button_home_help;
    }

    /**
     * ニュースボタン
     * @return ID
     */
    @Override
    protected int getButtonNewsId() {
        return R.id.button_home_news;
    }

    /**
     * ニュースボタン画像ファイル名.
     * @return ファイル名
     */
    @Override
    protected String getButtonNewsFileName() {
        // News and event images are given as file names, not R.drawable IDs, so no compile-time
        // check catches a missing or renamed file; the name must match the file exactly.
        return "button_home_news.png";
    }

    /**
     * イベントボタン
     * @return ID
     */
    @Override
    protected int getButtonEventId() {
        return R.id.button_home_event;
    }

    /**
     * イベントボタン画像ファイル名.
     * @return ファイル名
     */
    @Override
    protected String getButtonEventFileName() {
        return "button_home_event.png";
    }

    /**
     * EachLink New ボタン
     * @return ID
     */
    @Override
    public int getButtonEachLinkNewId() {
        // The three EachLink getters are public, unlike the protected getters around them.
        return R.id.button_home_eachlink_new;
    }

    /**
     * EachLink Old ボタン
     * @return ID
     */
    @Override
    public int getButtonEachLinkOldId() {
        return R.id.button_home_eachlink_old;
    }

    /**
     * ポップアップ
     * @return ID
     */
    @Override
    public int getButtonEachLinkPopId() {
        return R.id.button_pop_eachlink;
    }

    /**
     * ニュースWebViewレイアウト
     * @return ID
     */
    @Override
    protected int getInternalWebViewId() {
        // The news WebView uses its own IDs (include_view_news, view_news, news_webview_loading,
        // button_close_news) rather than the shared internal_webview set other screens return.
        return R.id.include_view_news;
    }

    /**
     * ニュースWebView
     * @return ID
     */
    @Override
    protected int getWebViewId() {
        return R.id.view_news;
    }

    /**
     * ローディング
     * @return ID
     */
    @Override
    protected int getWebViewLoadingId() {
      return R.id.news_webview_loading;
    }

    /**
     * 閉じるボタン
     * @return ID
     */
    @Override
    protected int getButtonCloseId() {
        return R.id.button_close_news;
    }

    /**
     * newsClose
     * @return Drawableのリソース
     */
    @Override
    protected int getButtonCloseDrawable() {
        // Only the close image is shared: button_close is the same drawable the other screens use
        // for their close buttons.
        return R.drawable.button_close;
    }

    /**
     * バナー画像
     * @return ID
     */
    @Override
    protected int getImageBannerPopUpId() {
        return R.id.popup_banner;
    }

    /**
     * バナーポップアップレイアウト
     * @return ID
     */
    @Override
    protected int getIncludeBannerPopUpId() {
        return R.id.include_banner_popup;
    }

    /**
     * バナーポップアップ閉じるボタン
     * @return ID
     */
    @Override
    protected int getButtonBannerPopUpCloseId() {
        // The banner popup's close button is the view with ID browser_back.
        return R.id.browser_back;
    }

    /**
     * ニュース表示用CGI.
     * @return CGI
     */
    @Override
    protected VLCgi getNewsCgi() {
        return VLCgi.VIEW_NEWS_RENEWAL;
    }
}
