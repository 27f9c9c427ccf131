/*
 * Points VLMovieActivity at the op_01 raw video and the titlevideoView1 view it is shown in, with
 * no background track selected.
 */
package com.renralia.g.snjit.en.activity;

import com.renralia.activity.VLMovieActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.snjit.en.R;

/**
 * 動画再生クラス.
 */
public class MovieActivity extends VLMovieActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.view_movie;
    }

    /**
     * 再生BGMの取得
     * @return 再生BGM
     */
    @Override
    public VLBgm getBgm() {
        return VLBgm.NONE;
    }

    @Override
    protected int getMovieRaw() {
        // Showing a different opening video means replacing this raw resource ID.
        return R.raw.op_01;
    }

    @Override
    protected int getMovieId() {
        return R.id.titlevideoView1;
    }
}
