package com.renralia.application.adx;

/**
 * 広告効果測定用のインターフェース
 */

public interface IVLAdx {

    /**
     * アプリ起動時の広告効果測定を報告する
     */
    void reportAdAppStartCheck();

    /**
     * 課金時の広告効果測定を報告する
     */
    void reportAdBillingCheck();

}
