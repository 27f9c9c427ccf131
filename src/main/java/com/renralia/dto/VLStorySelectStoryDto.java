package com.renralia.dto;

import java.util.Locale;

/**
 * ストーリーセレクトストーリー用DTO
 *
 */
public class VLStorySelectStoryDto {
    /** セール時の購入ボタン画像ファイル名 */
    private static final String buyButtonSale = "button_buy_sale_g%02d.png";
    /** セール時の視聴終了後購入ボタン画像ファイル名 */
    private static final String endBuyButtonSale = "button_buy_sale_g%02d_end.png";

    /** キャラクターID */
    private String charaId;
    /** ジャンルID */
    private String genreId;
    /** ストーリータイプID */
    private String gstoryTypeId;
    /** キャラクターインフォ画像ファイル名 */
    private String charaInfoImageFileName;
    /** 無料ボタン画像ファイル名 */
    private String freeButtonImageFileName;
    /** 購入ボタン画像ファイル名 */
    private String buyButtonImageFileName;
    /** 視聴終了後購入ボタン画像ファイル名 */
    private String endBuyImageFileName;
    /** 購入可否 */
    private boolean buyFlag;
    /** 決済状態 */
    private boolean paymentFlag;
    /** アイテムID */
    private String itemId;
    /** 無料表示フラグ */
    private boolean freeFlag;
    /** 個数 */
    private String productNumber;
    /** 視聴終了後個数 */
    private String endProductNumber;
    /** 視聴終了後状態 */
    private boolean endDisplayFlag;
    /** 視聴終了後決済状態 */
    private boolean endPaymentFlag;
    /** 視聴終了後アイテムID */
    private String endItemId;
    /** 視聴終了後購入可否 */
    private boolean endBuyFlag;
    /** TIPS(Exclamation & Point)表示状態 */
    private boolean tipsDisplayFlag;
    /** 表示フラグ */
    private boolean displayFlag;
    /** セールフラグ */
    private boolean saleFlag;
    /** 終了後セールフラグ */
    private boolean endSaleFlag;

    /**
     * キャラクターID取得
     *
     * @return キャラクターID
     */
    public String getCharaId() {
        return charaId;
    }

    /**
     * キャラクターID設定
     *
     * @param charaId キャラクターID
     */
    public void setCharaId(String charaId) {
        this.charaId = charaId;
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
        // This value feeds both sale button names, so it must be numeric whenever saleFlag or
        // endSaleFlag is on.
        this.genreId = genreId;
    }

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
     * キャラクターインフォ画像ファイル名取得
     *
     * @return キャラクターインフォ画像ファイル名
     */
    public String getCharaInfoImageFileName() {
        return charaInfoImageFileName;
    }

    /**
     * キャラクターインフォ画像ファイル名設定
     *
     * @param charaInfoImageFileName キャラクターインフォ画像ファイル名
     */
    public void setCharaInfoImageFileName(String charaInfoImageFileName) {
        this.charaInfoImageFileName = charaInfoImageFileName;
    }

    /**
     * 状態取得
     *
     * @return 状態
     */
    public boolean isDisplayFlag() {
        return displayFlag;
    }

    /**
     * 状態設定
     *
     * @param displayFlag 状態
     */
    public void setDisplayFlag(boolean displayFlag) {
        this.displayFlag = displayFlag;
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
     * 無料表示フラグ取得
     *
     * @return 無料表示フラグ
     */
    public boolean isFreeFlag() {
        return freeFlag;
    }

    /**
     * 無料表示フラグ設定
     *
     * @param freeFlag 無料かどうか
     */
    public void setFreeFlag(boolean freeFlag) {
        this.freeFlag = freeFlag;
    }

    /**
     * 購入ボタン画像ファイル名取得
     *
     * @return 購入ボタン画像ファイル名
     */
    public String getBuyButtonImageFileName() {
        // The stored name is returned only while saleFlag is off. With it on, the name is derived
        // from the genre ID.
        String fileName = buyButtonImageFileName;
        if(getSaleFlag()){
            // genreId must parse as an int; null or non-numeric text throws NumberFormatException.
            // %02d pads to two digits, so "3" or "03" gives button_buy_sale_g03.png and "12" gives
            // button_buy_sale_g12.png. Locale.US keeps the digits ASCII.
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
        // Ignored by the getter while saleFlag is set.
        this.buyButtonImageFileName = buyButtonImageFileName;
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
     * 視聴終了後個数取得
     *
     * @return 視聴終了後個数
     */
    public String getEndProductNumber() {
        return endProductNumber;
    }

    /**
     * 視聴終了後個数設定
     *
     * @param number 視聴終了後個数
     */
    public void setEndProductNumber(String number) {
        this.endProductNumber = number;
    }

    /**
     * 視聴終了後状態取得
     *
     * @return 状態
     */
    public boolean isEndDisplayFlag() {
        return endDisplayFlag;
    }

    /**
     * 視聴終了後状態設定
     *
     * @param endDisplayFlag 状態
     */
    public void setEndDisplayFlag(boolean endDisplayFlag) {
        this.endDisplayFlag = endDisplayFlag;
    }

    /**
     * 視聴終了後決済状態取得
     *
     * @return 決済状態
     */
    public boolean isEndPaymentFlag() {
        return endPaymentFlag;
    }

    /**
     * 視聴終了後決済状態設定
     *
     * @param endPaymentFlag 決済状態
     */
    public void setEndPaymentFlag(boolean endPaymentFlag) {
        this.endPaymentFlag = endPaymentFlag;
    }

    /**
     * 視聴終了後アイテムID取得
     *
     * @return アイテムID
     */
    public String getEndItemId() {
        return endItemId;
    }

    /**
     * 視聴終了後アイテムID設定
     *
     * @param endItemId アイテムID
     */
    public void setEndItemId(String endItemId) {
        this.endItemId = endItemId;
    }

    /**
     * 視聴終了後購入可否取得
     *
     * @return 購入可否
     */
    public boolean isEndBuyFlag() {
        return endBuyFlag;
    }

    /**
     * 視聴終了後購入可否設定
     *
     * @param endBuyFlag 購入可否
     */
    public void setEndBuyFlag(boolean endBuyFlag) {
        this.endBuyFlag = endBuyFlag;
    }

    /**
     * 視聴終了後購入ボタン画像ファイル名取得
     *
     * @return 視聴終了後購入ボタン画像ファイル名
     */
    public String getEndBuyImageFileName() {
        // Controlled by endSaleFlag alone, not saleFlag, so the two buy buttons switch to sale
        // names independently.
        String fileName = endBuyImageFileName;
        if(getEndSaleFlag()){
            // Same parse rule as the normal buy button, with an _end suffix: genre ID "5" gives
            // button_buy_sale_g05_end.png. A null or non-numeric genre ID throws
            // NumberFormatException here.
            fileName = String.format(Locale.US, endBuyButtonSale,  Integer.parseInt(getGenreId()));
        }
        return fileName;
    }

    /**
     * 視聴終了後購入ボタン画像ファイル名設定
     *
     * @param endBuyImageFileName 購入ボタン画像ファイル名
     */
    public void setEndBuyImageFileName(String endBuyImageFileName) {
        // Ignored by the getter while endSaleFlag is set.
        this.endBuyImageFileName = endBuyImageFileName;
    }

    /**
     * TIPS(Exclamation & Point)表示状態取得
     *
     * @return TIPS(Exclamation & Point)表示状態
     */
    public boolean isTipsDisplayFlag() {
        return tipsDisplayFlag;
    }

    /**
     * TIPS(Exclamation & Point)表示状態設定
     *
     * @param tipsDisplayFlag TIPS(Exclamation & Point)表示状態
     */
    public void setTipsDisplayFlag(boolean tipsDisplayFlag) {
        this.tipsDisplayFlag = tipsDisplayFlag;
    }

    /**
     * セールフラグ取得
     * @return saleFlag セールフラグ
     */
    public boolean getSaleFlag() {
        // Controls only the normal buy button name. The end buy button follows getEndSaleFlag.
        return saleFlag;
    }

    /**
     * セールフラグ設定
     * @param saleFlag セールフラグ
     */
    public void setSaleFlag(boolean saleFlag) {
        this.saleFlag = saleFlag;
    }

    /**
     * 終了後セールフラグ取得
     * @return endSaleFlag 終了後セールフラグ
     */
    public boolean getEndSaleFlag() {
        // Controls only getEndBuyImageFileName. It is independent of saleFlag, so either may be on
        // without the other.
        return endSaleFlag;
    }

    /**
     * 終了後セールフラグ設定
     * @param endSaleFlag 終了後セールフラグ
     */
    public void setEndSaleFlag(boolean endSaleFlag) {
        // Turning this on makes getEndBuyImageFileName parse the genre ID on each call.
        this.endSaleFlag = endSaleFlag;
    }
}
