/*
 * Carries one genre of the story select screen: its ID, image file name, whether it is a prologue
 * genre, and that prologue's scenario ID. VLStorySelectDto finds genres by genreId with equals, so
 * a genre whose ID is null is never returned by its lookups.
 */
package com.renralia.dto;

/**
 * ストーリーセレクトジャンル用DTO
 */
public class VLStorySelectGenreDto {
    /** ジャンルID */
    private String genreId;
    /** ジャンル画像ファイル名 */
    private String imageName;
    /** 序章ジャンルか */
    private boolean prologueFlag;
    /** 序章のシナリオID */
    private String prologueScenarioId;

    public String getGenreId() {
        return genreId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public boolean isPrologueFlag() {
        return prologueFlag;
    }

    public void setPrologueFlag(boolean prologueFlag) {
        this.prologueFlag = prologueFlag;
    }

    public String getPrologueScenarioId() {
        return prologueScenarioId;
    }

    public void setPrologueScenarioId(String prologueScenarioId) {
        this.prologueScenarioId = prologueScenarioId;
    }
}
