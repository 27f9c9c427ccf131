/*
 * Mutable holder for one character on the story select screen: its id, its icon and large image
 * file names, and whether it is open. The strings stay null until set, and displayFlag defaults to
 * false, so a character never marked open reads as Coming Soon.
 */
package com.renralia.dto;

/**
 * ストーリーセレクトキャラクター用DTO
 */
public class VLStorySelectCharaDto {
    /** キャラクターID(season_chara_id) */
    private String charaId;
    /** キャラセレクトのアイコン画像ファイル名 */
    private String buttonImageName;
    /** 大きなキャラクター画像ファイル名 */
    private String charaImageName;
    /** 開放済みか(false:Coming Soon) */
    private boolean displayFlag;

    public String getCharaId() {
        return charaId;
    }

    public void setCharaId(String charaId) {
        this.charaId = charaId;
    }

    public String getButtonImageName() {
        return buttonImageName;
    }

    public void setButtonImageName(String buttonImageName) {
        this.buttonImageName = buttonImageName;
    }

    public String getCharaImageName() {
        return charaImageName;
    }

    public void setCharaImageName(String charaImageName) {
        this.charaImageName = charaImageName;
    }

    public boolean isDisplayFlag() {
        return displayFlag;
    }

    public void setDisplayFlag(boolean displayFlag) {
        this.displayFlag = displayFlag;
    }
}
