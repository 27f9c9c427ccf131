/*
 * Genre tab info from the server: the genre id and a base image file name. The ON and unselectable
 * image names are derived from that base name through VLStringUtil, so only the base name is
 * stored.
 */
package com.renralia.dto;

import com.renralia.util.VLStringUtil;

/**
 * 特別編セレクトジャンル用DTO
 */
public class VLExtraSelectGenreDto {
    /** ジャンルID */
    private String genreId;
    /** イメージファイル名 */
    private String imageFileName;

    public String getGenreId() {
        return genreId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    /** @return ON時イメージファイル名 */
    public String getOnImageFileName() {
        // Derived on each call from the stored name, so setting a new imageFileName changes both
        // derived names.
        return VLStringUtil.getOnImageFileName(this.imageFileName);
    }

    /** @return 選択不可(該当なし)時イメージファイル名 */
    public String getCsImageFileName() {
        return VLStringUtil.getCsImageFileName(this.imageFileName);
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }
}
