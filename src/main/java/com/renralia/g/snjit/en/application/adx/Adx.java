package com.renralia.g.snjit.en.application.adx;

import com.AdX.tag.AdXConnect;
import com.renralia.application.VLKoiApp;
import com.renralia.application.adx.IVLAdx;
import com.renralia.define.VLBundleGenre;
import com.renralia.define.VLLanguage;
import com.renralia.define.VLResource;
import com.renralia.preference.VLBillingPref;
import com.renralia.preference.VLBundleSelectPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLTutorialPref;
import com.renralia.util.VLLogUtil;
import com.renralia.util.VLStringUtil;

/**
 * Implementation class of ADX interface according to the project.<br>
 */
public class Adx implements IVLAdx {

    /** Event name of application start */
    private static final String ADX_EVENT_LAUNCH = "Launch";
    /** Event name of billing */
    private static final String ADX_EVENT_SALE = "sale";
    /** GoogleConversion parameter name of ADX */
    private static final String ADX_GGL_PARAM = "ggl";

    /** ID of season 2 */
    private static final int ADX_SEASON_2_ID = 2;
    /** ID of special extra */
    private static final int ADX_EXTRA_SEASON_ID = 4;
    /** ID of season bundle */
    private static final int ADX_BUNDLE_SEASON_ID = 5;
    /** ID of special extra genre */
    private static final int ADX_EXTRA_GENRE_ID = 6;
    /** End set price (actual) */
    private static final String ADX_ITEM_PRICE_ENDSET = "2.99";
    /**
     * Price of main body item (actual)<br>
     */
    private static final String[] ADX_ITEM_PRICES_USD = {
            "3.99", "1.99", "3.99", "1.99", "2.99", "12.99", "6.99", "5.99" };

    /**
     * {@inheritDoc}
     */
    @Override
    public void reportAdAppStartCheck(){
        VLLogUtil.logMethodStart();
        // The second argument is true only while the tutorial download flag is still unset; the
        // launch event is sent after this connect call on every start.
        AdXConnect.getAdXConnectInstance(VLKoiApp.getContext(),
                !VLTutorialPref.isTutorialDownloadFlag(), 0);
        AdXConnect.getAdXConnectEventInstance(
                VLKoiApp.getContext(), ADX_EVENT_LAUNCH, "", "");
        VLLogUtil.logMethodEnd();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reportAdBillingCheck(){
        // Season and genre IDs are stored as decimal strings that default to "" when unset;
        // Integer.valueOf("") throws NumberFormatException and no sale is reported.
        VLLogUtil.logMethodStart();

        // Get genre ID
        final int seasonId = Integer.valueOf(VLPlayPref.getSeasonId());
        final int genreId;
        // The special extra season has no stored genre, so genre 6 is used; the last price branch
        // then takes index 6 - 2 = 4, "2.99".
        if ( seasonId == ADX_EXTRA_SEASON_ID ) {
            genreId = ADX_EXTRA_GENRE_ID;
        } else if ( seasonId == ADX_BUNDLE_SEASON_ID ) {
            // Always read under the ALL sub genre key, matching VLBundleSelectPref.getBundleGenre.
            genreId = Integer.valueOf(VLBundleSelectPref.getBundleGenreId(VLBundleGenre.ALL));
        } else {
            genreId = Integer.valueOf(VLStorySelectPref.getGenreId());
        }

        // Set AdX report price
        final String price;
        // A purchased end set overrides every season and genre and reports "2.99".
        if ( VLStorySelectPref.isBuyEndSetFlag() ) {
            price = ADX_ITEM_PRICE_ENDSET;
        } else if ( seasonId == ADX_BUNDLE_SEASON_ID ) {
            /* ID of season 2 bundle is placed later than ID of extra and it has 8 status. */
            price = ADX_ITEM_PRICES_USD[genreId - 15];
        } else if ( seasonId == ADX_SEASON_2_ID ) {
            // Each season maps its genre IDs onto the eight prices by a fixed offset: bundle
            // genres 15..22, season 2 genres 11..18. Season 2 genre 16 gives index 5, "12.99"; an
            // ID outside its range throws ArrayIndexOutOfBoundsException.
            price = ADX_ITEM_PRICES_USD[genreId - 11];
        } else {
            // Other seasons use genres 2..9: genre 2 gives index 0, "3.99", and genre 9 gives
            // index 7, "5.99".
            price = ADX_ITEM_PRICES_USD[genreId - 2];
        }

        // Get CST item ID
        final String eventName = VLStringUtil.concatenate(ADX_GGL_PARAM,
                VLKoiApp.getResourceString(VLResource.CONTENTS_SUB_DOMAIN),
                VLLanguage.getAdxSuffix(), VLBillingPref.getItemId());

        // Send report of billing
        AdXConnect.getAdXConnectEventInstance(VLKoiApp.getContext(),
                ADX_EVENT_SALE, price, "");
        // The same price goes out twice: first as the generic "sale" event, then under the
        // per-item name "ggl" + sub domain + language suffix + item ID.
        AdXConnect.getAdXConnectEventInstance(VLKoiApp.getContext(),
                eventName, price, "");
        VLLogUtil.logMethodEnd();
    }
}
