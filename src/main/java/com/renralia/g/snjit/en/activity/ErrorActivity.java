/*
 * Supplies VLErrorActivity with the view_error layout, no background music, and the view ID and
 * image of the contact button.
 */
package com.renralia.g.snjit.en.activity;

import com.renralia.activity.VLErrorActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.snjit.en.R;

/**
 * ErrorActivity.
 */
public class ErrorActivity extends VLErrorActivity {

    /**
     * 指定画面のレイアウトリソースを取得.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.view_error;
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
     * 問い合わせボタンのID
     * @return ID
     */
    @Override
    protected int getImageContactUs() {
        // This ID and the drawable below must both describe the same contact button in view_error.
        return R.id.buttonContact;
    }

    /**
     * 問い合わせボタンのDrawable
     * @return drawable ID
     */
    @Override
    protected int getImageContactUsDrawable() {
        return R.drawable.button_contact;
    }

}
