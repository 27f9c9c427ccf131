/*
 * Turns a JSON payload handed over from Unity into navigation state and then starts the next
 * screen. On every resume, getNavigateDto reads the intent extra, parses it into a DTO and may
 * send a remarketing report. resume then copies the DTO's values into the story, play, extra and
 * bundle preference stores and resolves the target view. Finally it either shows a review dialog,
 * opens the translation review screen, or starts the resolved view. The class has no layout, no
 * BGM and an empty create, so all of its work happens in resume.
 */
package com.renralia.activity;

import android.os.Bundle;

import com.renralia.activity.dialog.VLCommonReviewDialog;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLBgm;
import com.renralia.define.VLUnityParam;
import com.renralia.define.VLView;
import com.renralia.dto.VLJSONObject;
import com.renralia.dto.VLUnityNavigateDto;
import com.renralia.function.FuncReviewPopup;
import com.renralia.function.FuncTranslationReview;
import com.renralia.preference.VLBundleSelectPref;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.util.VLLogUtil;

import java.io.Serializable;

/**
 * UnityからのActivity遷移処理を行う共通Activity
 */
public class VLUnityNavigateActivity extends AbstractVLActivity implements Serializable {

    /**
     * Serialize ID
     */
    private static final long serialVersionUID = 1L;

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getLayoutId() {
        // Zero means this activity supplies no layout of its own.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VLBgm getBgm() {

        return VLBgm.NONE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void create(Bundle savedInstanceState) {

    }
    /**
     * Runs each time the activity resumes, so the preference writes, the report and the navigation
     * below all repeat on every resume.
     */
    @Override
    public void resume() {

        // Parsing happens here rather than in create, so the remarketing report inside
        // getNavigateDto is sent again on each resume.
        VLUnityNavigateDto dto = this.getNavigateDto();
        /**
         * Unityの画面に飛ぶためtips画面用のストーリータイプIDを一時的に保持する
         */
        VLStorySelectPref.setTipsGstoryTypeId(VLStorySelectPref.getGstoryTypeId());

        //次のSeasonIDが取得できた場合のみ設定
        if (dto.getNextSeasonId() != null) {
            VLStorySelectPref.setSeasonId(dto.getNextSeasonId());
        }
        //次のストーリータイプIDが取得できた場合のみ設定
        if (dto.getNextGStoryTypeId() != null) {
            VLStorySelectPref.setGstoryTypeId(dto.getNextGStoryTypeId());
        }
        //今回の無料再生終了者であるかの判定
        VLStorySelectPref.setPromotionAfterFlag(dto.isFreePlayEndFlag());
        //次の無料再生可能かの判定
        VLStorySelectPref.setNextFreePlayFlag(dto.isNextFreePlayFlag());
        //シーン情報をセット(MovieIDもこっち)
        VLStorySelectPref.setMovieFileName(dto.getMovieFileName());
        //バナーを出すかの判定
        VLStorySelectPref.setBannerReleaseFlag(dto.isBannerReleaseFlag());
        // Display is the inverse of release: a payload with the banner release flag true stores
        // the display flag as false.
        VLStorySelectPref.setBannerDisplayFlag(!VLStorySelectPref.isBannerReleaseFlag());
        //1ENDクリア判定(+固有情報なし)
        VLStorySelectPref.setOneEndClearFlag(dto.isOneEndClearFlag());
        //ADVシーンあり
        VLPlayPref.setScenarioId(dto.getMovieFileName());
        // The movie file name is read back from the preference, so the movie info flag is only
        // ever set to true here and is never cleared.
        if (VLStorySelectPref.getMovieFileName().length() > 0) {
            VLStorySelectPref.setMovieInfoFlag(true);
        }
        //アルバム開放判定
        VLStorySelectPref.setAlbumReleaseFlag(dto.isAlbumImageReleaseFlag());
        // シナリオID
        VLStorySelectPref.setScenarioId(dto.getScenarioId());
        //ExtraPrefに無料再生情報セット
        VLExtraSelectPref.setPromotionAfterFlag(dto.isFreePlayEndFlag());
        //BundlePrefに無料再生情報セット
        VLBundleSelectPref.setPromotionAfterFlag(dto.isFreePlayEndFlag());

        //Prefに次の遷移先を保持する
        VLView gotoActivity = VLView.getActivityByName(dto.getViewName());

        // The raw view name is stored before the HOME fallback below, so an unknown name is still
        // saved as it arrived.
        VLStorySelectPref.setNextView(dto.getViewName());
        if (gotoActivity == null) {
            gotoActivity = VLView.HOME;
        }

        // ExtraStage画面用の素材情報が保持されっ放しなので画面へ遷移する型の場合削除を行う
        if (gotoActivity == VLView.EXTRA_SELECT && !dto.isFreePlayEndFlag()) {
            //無料再生中のみは削除しない
            VLExtraSelectPref.setDetailStory(null);
            VLExtraSelectPref.setExtraGenre(null);
        }
        // Same rule as for the extra screen: the bundle selection is kept while the free-play-end
        // flag is set and cleared otherwise.
        if (gotoActivity == VLView.BUNDLE_SELECT && !dto.isFreePlayEndFlag()) {
            //無料再生中のみは削除しない
            VLBundleSelectPref.setDetailStory(null);
            VLBundleSelectPref.setBundleGenre(null);
        }

        //最終的な遷移先判定
        if (VLStorySelectPref.getMovieFileName().length() <= 0 && !VLStorySelectPref.isOneEndClearFlag()) {
            //固有閲覧時のシーンだったりではない

            //レビューポップアップ判定
            if(dto.isClearFlag()
                && FuncReviewPopup.isShowPopup(this.getApplicationContext())) {
                //レビューポップアップ表示カウント回数更新
                FuncReviewPopup.saveReviewPopupCount(this.getApplicationContext());
                // There is no startActivity on this path; the resolved target is passed to the
                // dialog instead.
                new VLCommonReviewDialog(this,gotoActivity).show();
            } else if (dto.isClearFlag()
                && FuncTranslationReview.isShowQualityReview(this.getApplicationContext(),VLStorySelectPref.getTipsGstoryTypeId())) {
                //翻訳クオリティレビュー画面へ遷移する
                gotoActivity = VLView.TRANSLATION_REVIEW;
                if (gotoActivity == null) {
                    gotoActivity = VLView.HOME;
                }
                this.startActivity(gotoActivity);
            } else {
                // Reached when the clear flag is false or neither review condition holds, so
                // navigation goes straight to the resolved view.
                this.startActivity(gotoActivity);
            }
        } else {
            // Used when a movie file name is present or the one-end clear flag is set, which skips
            // both review checks.
            this.startActivity(gotoActivity);
        }

    }

    /**
     * Intentから遷移データを抽出する
     *
     * @return DTO
     */
    private VLUnityNavigateDto getNavigateDto() {

        VLUnityNavigateDto dto = new VLUnityNavigateDto();

        // The Unity payload arrives as a single string extra keyed by the PUT_EXTRA_UNITY_DATA
        // parameter.
        String unityData = this.getIntent().getStringExtra(VLUnityParam.PUT_EXTRA_UNITY_DATA.getParam());

        VLJSONObject jsonData = VLJSONObject.create(unityData);

        VLLogUtil.logD("FromUnity : " + jsonData.toString());

        // Identifiers are read as strings, while every flag goes through getStringToBoolean
        // because Unity sends flags as strings.
        dto.setNextSeasonId(jsonData.getString(VLUnityParam.NEXT_SEASON_ID));
        dto.setNextGStoryTypeId(jsonData.getString(VLUnityParam.NEXT_GSTORY_TYPE_ID));
        dto.setClearFlag(jsonData.getStringToBoolean(VLUnityParam.CLEAR_FLAG));
        dto.setFreePlayEndFlag(jsonData.getStringToBoolean(VLUnityParam.FREE_PLAY_END_FLAG));
        dto.setNextFreePlayFlag(jsonData.getStringToBoolean(VLUnityParam.NEXT_FREE_PLAY_FLAG));
        dto.setViewName(jsonData.getString(VLUnityParam.RETURN_VIEW_NAME));
        dto.setMovieFileName(jsonData.getString(VLUnityParam.MOVIE_FILE_NAME));
        dto.setBannerReleaseFlag(jsonData.getStringToBoolean(VLUnityParam.BANNER_RELEASE_FLAG));
        dto.setOneEndClearFlag(jsonData.getStringToBoolean(VLUnityParam.ONE_END_CLEAR_FLAG));
        dto.setAlbumImageReleaseFlag(jsonData.getStringToBoolean(VLUnityParam.ALBUM_IMAGE_RELEASE_FLAG));
        dto.setScenarioId(jsonData.getString(VLUnityParam.SCENARIO_ID));

        // 次のSeasonIDがある場合、無料再生終了時または未クリア時にReportを行う
        if (dto.getNextSeasonId() != null && dto.getNextSeasonId().length() > 0) {
            // A report is made only when the next season ID is non-empty. The free-play-end report
            // takes priority over the not-cleared report, and a cleared run without free-play end
            // sends nothing.
            if (dto.isFreePlayEndFlag()) {
                VLKoiApp.remarketing().reportReadFree();
            } else if (!dto.isClearFlag()) {
                VLKoiApp.remarketing().reportReadPrologue();
            }
        }

        return dto;
    }
}
