package com.renralia.dto;

import java.util.Locale;

/**
 * エクストラセレクトストーリー用DTO
 *
 */
public class VLExtraSelectStoryDto {
    /** セール時の購入ボタン画像ファイル名 */
    private static final String buyButtonSale = "button_buy_sale_g%02d.png";

    /** ストーリータイプID */
    private String gstoryTypeId;
    /** ジャンルID */
    private String genreId;
    /** ストーリー画像ファイル名 */
    private String storyImageFileName;
    /** ストーリーダイジェスト画像ファイル名 */
    private String storyDigestImageFileName;
    /** 購入ボタン画像ファイル名 */
    private String buyButtonImageFileName;
    /** ランキング画像ファイル名 */
    private String rankingImageFileName;
    /** 購入可否 */
    private boolean buyFlag;
    /** 決済状態 */
    private boolean paymentFlag;
    /** アイテムID */
    private String itemId;
    /** 個数 */
    private String productNumber;
    /** ソート順 */
    private String sort;
    /** ランク */
    private String rank;
    /** ランキング表示フラグ */
    private boolean rankingFlag;
    /** 無料ボタン表示フラグ */
    private boolean freeDisplayFlag;
    /** 無料ボタン画像ファイル名 */
    private String freeButtonImageFileName;
    /** セールフラグ */
    private boolean saleFlag;

    /**
     * ストーリータイプID取得
     *
     * @return ストーリータイプID
     */
    public String getGstoryTypeId() {
        return gstoryTypeId;
    }

    /**
     * ストーリータイプID設定
     *
     * @param gstoryTypeId ストーリータイプID
     */
    public void setGstoryTypeId(String gstoryTypeId) {
        this.gstoryTypeId = gstoryTypeId;
    }

    /**
     * ストーリー画像ファイル名取得
     *
     * @return ストーリー画像ファイル名
     */
    public String getStoryImageFileName() {
        return storyImageFileName;
    }

    /**
     * ストーリー画像ファイル名設定
     *
     * @param storyImageFileName ストーリー画像ファイル名
     */
    public void setStoryImageFileName(String storyImageFileName) {
        this.storyImageFileName = storyImageFileName;
    }

    /**
     * ストーリーダイジェスト画像ファイル名取得
     *
     * @return ストーリーダイジェスト画像ファイル名
     */
    public String getStoryDigestImageFileName() {
        return storyDigestImageFileName;
    }

    /**
     * ストーリーダイジェスト画像ファイル名設定
     *
     * @param storyDigestImageFileName ストーリーダイジェスト画像ファイル名
     */
    public void setStoryDigestImageFileName(String storyDigestImageFileName) {
        this.storyDigestImageFileName = storyDigestImageFileName;
    }

    /**
     * 購入ボタン画像ファイル名取得
     *
     * @return 購入ボタン画像ファイル名
     */
    public String getBuyButtonImageFileName() {
        // The stored name is used only while the sale flag is off. Otherwise a name is derived
        // from the genre ID.
        String fileName = buyButtonImageFileName;
        if(getSaleFlag()){
            // genreId must parse as an int, or NumberFormatException is thrown, also for null.
            // %02d gives at least two digits: "7" or "07" yields button_buy_sale_g07.png, and "15"
            // yields button_buy_sale_g15.png. Locale.US keeps ASCII digits regardless of the
            // default locale.
            fileName = String.format(Locale.US, buyButtonSale, Integer.parseInt(getGenreId()));
        }
        return fileName;
    }

    /**
     * 購入ボタン画像ファイル名設定
     *
     * @param buyButtonImageFileName 購入ボタン画像ファイル名
     */
    public void setBuyButtonImageFileName(String buyButtonImageFileName) {
        // Ignored by the getter while the sale flag is set.
        this.buyButtonImageFileName = buyButtonImageFileName;
    }

    /**
     * ランキング画像ファイル名取得
     *
     * @return ランキング画像ファイル名
     */
    public String getRankingImageFileName() {
        return rankingImageFileName;
    }

    /**
     * ランキング画像ファイル名設定
     *
     * @param rankingImageFileName ランキング画像ファイル名
     */
    public void setRankingImageFileName(String rankingImageFileName) {
        this.rankingImageFileName = rankingImageFileName;
    }

    /**
     * 購入可否取得
     *
     * @return 購入可否
     */
    public boolean isBuyFlag() {
        return buyFlag;
    }

    /**
     * 購入可否設定
     *
     * @param buyFlag 購入可否
     */
    public void setBuyFlag(boolean buyFlag) {
        this.buyFlag = buyFlag;
    }

    /**
     * 決済状態取得
     *
     * @return 決済状態
     */
    public boolean isPaymentFlag() {
        return paymentFlag;
    }

    /**
     * 決済状態設定
     *
     * @param paymentFlag 決済状態
     */
    public void setPaymentFlag(boolean paymentFlag) {
        this.paymentFlag = paymentFlag;
    }

    /**
     * アイテムID取得
     *
     * @return アイテムID
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * アイテムID設定
     *
     * @param itemId アイテムID
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * 個数取得
     *
     * @return 個数
     */
    public String getProductNumber() {
        return productNumber;
    }

    /**
     * 個数設定
     *
     * @param number 個数
     */
    public void setProductNumber(String number) {
        this.productNumber = number;
    }

    /**
     * ソート順取得
     *
     * @return ソート順
     */
    public String getSort() {
        return sort;
    }

    /**
     * ソート順設定
     *
     * @param sort ソート順
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * ランク取得
     *
     * @return ランク
     */
    public String getRank() {
        return rank;
    }

    /**
     * ランク設定
     *
     * @param rank ランク
     */
    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * ランキング表示フラグ取得
     *
     * @return ランキング表示フラグ
     */
    public boolean isRankingFlag() {
        return rankingFlag;
    }

    /**
     * ランキング表示フラグ設定
     *
     * @param rankingFlag ランキング表示フラグ
     */
    public void setRankingFlag(boolean rankingFlag) {
        this.rankingFlag = rankingFlag;
    }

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
        // The genre ID also feeds the sale buy button name, so it must stay numeric while the sale
        // flag is on.
        this.genreId = genreId;
    }

    /**
     * 無料ボタン表示フラグ取得
     *
     * @return 無料ボタン表示フラグ
     */
    public boolean isFreeDisplayFlag() {
        return freeDisplayFlag;
    }

    /**
     * 無料ボタン表示フラグ設定
     *
     * @param freeDisplayFlag 無料ボタン表示フラグ
     */
    public void setFreeDisplayFlag(boolean freeDisplayFlag) {
        this.freeDisplayFlag = freeDisplayFlag;
    }

    /**
     * 無料ボタンのイメージファイル名取得
     *
     * @return イメージファイル名
     */
    public String getFreeButtonImageFileName() {
        return freeButtonImageFileName;
    }

    /**
     * 無料ボタンのイメージファイル名設定
     *
     * @param freeButtonImageFileName イメージファイル名
     */
    public void setFreeButtonImageFileName(String freeButtonImageFileName) {
        this.freeButtonImageFileName = freeButtonImageFileName;
    }

    /**
     * セールフラグ取得
     * @return saleFlag セールフラグ
     */
    public boolean getSaleFlag() {
        // This flag decides whether getBuyButtonImageFileName returns the stored name or the
        // genre-based sale name.
        return saleFlag;
    }

    /**
     * セールフラグ設定
     * @param saleFlag セールフラグ
     */
    public void setSaleFlag(boolean saleFlag) {
        // Turning this on makes getBuyButtonImageFileName parse the genre ID on each call.
        this.saleFlag = saleFlag;
    }

}
