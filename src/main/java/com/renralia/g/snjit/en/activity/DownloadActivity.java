/*
 * Binds VLDownloadActivity to this app's resources: each override returns one fixed layout or view
 * ID, and getBgm returns VLBgm.NONE so no background track is selected for the download screen.
 */
package com.renralia.g.snjit.en.activity;

import com.renralia.activity.VLDownloadActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.snjit.en.R;

/**
 * Downloaderクラス.
 */
public class DownloadActivity extends VLDownloadActivity {
    /**
     * layoutGetter.
     * @return layoutXMLリソース
     */
    @Override
    protected int getLayoutId() {
        return R.layout.view_download;
    }

    /**
     * 再生BGMの取得
     * @return 再生BGM
     */
    @Override
    public VLBgm getBgm() {
        return VLBgm.NONE;
    }

    /**
     * プログレスバーIdGetter.
     * @return プログレスバーXMLリソース
     */
    @Override
    protected int getProgressBarId() {
        return R.id.progressBarNormal;
    }

    /**
     * テキストIDGetter.
     * @return テキストTextView
     */
    @Override
    protected int getTextLoadingId() {
        // The loading text, percent and update getters return three distinct view IDs; swapping
        // them would put each text into another view.
        return R.id.dlListText;
    }

    /**
     * テキストIDGetter.
     * @return パーセントtextview
     */
    @Override
    protected int getTextPercentId() {
        return R.id.percent;
    }

    /**
     * テキストIDGetter.
     * @return テキストxmlリソース
     */
    @Override
    protected int getTextUpdateId() {
        return R.id.update;
    }
}
