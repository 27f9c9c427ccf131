/*
 * Supplies VLNameActivity with a language-dependent layout, the menu track, the first and last
 * name fields, and the OK button's ID and image.
 */
package com.renralia.g.snjit.en.activity;

import com.renralia.activity.VLNameActivity;
import com.renralia.define.VLBgm;
import com.renralia.define.VLLanguage;
import com.renralia.g.snjit.en.R;

/**
 * NameActivity.
 */
public class NameActivity extends VLNameActivity {

    /**
     * XMLの取得
     * @return XMLリソース
     */
    @Override
    protected int getLayoutId() {
        // English gets view_name_en and every other language view_name; the ID getters below are
        // the same for both, so each layout needs editTextFirstName, editTextLastName and
        // okButton.
        if (VLLanguage.getLanguage() == VLLanguage.ENGLISH) {
            return R.layout.view_name_en;
        } else {
            return R.layout.view_name;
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
     * 名前(first)入力欄.
     * @return ID
     */
    @Override
    protected int getEditTextFirstNameId() {
        return R.id.editTextFirstName;
    }

    /**
     * 名字(last)入力欄.
     * @return ID
     */
    @Override
    protected int getEditTextLastNameId() {
        return R.id.editTextLastName;
    }

    /**
     * OK ボタン.
     * @return ID
     */
    @Override
    protected int getButtonOKId() {
        return R.id.okButton;
    }

    /**
     * ボタン画像.
     * @return リソース
     */
    @Override
    protected int getButtonOKDrawable() {
        // Same button_ok image as the mail screen's send button.
        return R.drawable.button_ok;
    }
}
