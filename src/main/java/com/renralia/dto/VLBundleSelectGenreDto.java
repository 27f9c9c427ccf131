package com.renralia.dto;

import com.renralia.util.VLStringUtil;

/**
 * バンドルセレクトジャンル用DTO
 *
 */
public class VLBundleSelectGenreDto {
    /** ジャンルID */
    private String genreId;
    /** イメージファイル名 */
    private String imageFileName;

    /**
     * ジャンルID取得
     *
     * @return ジャンルID
     */
    public String getGenreId() {
        return genreId;
    }

    /**
     * ジャンルID設定
     *
     * @param genreId ジャンルID
     */
    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    /**
     * イメージファイル名取得
     *
     * @return イメージファイル名
     */
    public String getImageFileName() {
        return imageFileName;
    }

    /**
     * ON時イメージファイル名取得
     *
     * @return イメージファイル名
     */
    public String getOnImageFileName() {
        // Recomputed from imageFileName on every call with nothing cached, so it follows the
        // latest setImageFileName.
        return VLStringUtil.getOnImageFileName(this.imageFileName);
    }

    /**
     * 課金時イメージファイル名取得
     *
     * @return イメージファイル名
     */
    public String getCsImageFileName() {
        // Same rule as the ON name: derived from the current imageFileName each time it is read.
        return VLStringUtil.getCsImageFileName(this.imageFileName);
    }

    /**
     * イメージファイル名設定
     *
     * @param imageFileName イメージファイル名
     */
    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }
}
