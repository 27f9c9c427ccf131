package com.renralia.preference;

import com.renralia.define.VLBundleGenre;

/**
 * Access class of bundle selection screen to SharedPreference.<br>
 */
public class VLBundleSelectPref {
    /** Constructor */
    private VLBundleSelectPref(){};

    /** All initialization of application (final data is removed.) */
    public static void clear() {
        // Resets to defaults rather than to empty: the genre is stored as POPULAR and the position
        // as 0. The detail story entry is removed, so getDetailStory reads "" again.
        setBuyAfterFlag(false);
        setBundleGenre(null);
        setStartPositionX(0);
        setDetailStory(null);
        setPromotionAfterFlag(false);
    }

    /**
     * Get flag whether to use the story to be purchased at next plus or cart.<br>
     * @return flag whether to be save later at shopping cart button or not.
     */
    public static boolean isBuyAfterFlag() {
        // False when nothing has been saved.
        return VLPreferenceKey.BUNDLE_SELECT_BUY_AFTER_FLAG.loadBoolean(false);
    }

    /**
     * Set flag whether to use the story to be purchased at next plus or cart.<br>
     * @param isBuyAfter flag whether to be save later at shopping cart button or not.
     */
    public static void setBuyAfterFlag(boolean isBuyAfter) {
        VLPreferenceKey.BUNDLE_SELECT_BUY_AFTER_FLAG.save(isBuyAfter);
    }

    /**
     * Get the bundle genre of current season choice.<br>
     * @return current selected bundle genre
     */
    public static VLBundleGenre getBundleGenre() {
        // Always ALL; the genre written by setBundleGenre is not read here.
        return VLBundleGenre.ALL;
    }

    /**
     * Set the bundle genre of current season choice.<br>
     * @param bundleGenre  current selected bundle genre
     */
    public static void setBundleGenre(VLBundleGenre bundleGenre) {
        final String value;
        // null is stored as POPULAR, so the saved genre name is never empty.
        if (bundleGenre == null) {
            value = VLBundleGenre.POPULAR.name();
        } else {
            value = bundleGenre.name();
        }
        VLPreferenceKey.BUNDLE_SELECT_GENRE.save(value);
    }

    /**
     * Get the genre key of current bundle season choice.<br>
     * @param bundleGenre selected bundle genre
     * @return subgenre ID of bundle
     */
    public static String getBundleGenreId(VLBundleGenre bundleGenre) {
        // genreKey is an int, so this resolves to loadString(int, String): the key is this
        // constant's key followed by the sub genre key. The result is "" when nothing is stored.
        final int genreKey = VLBundleGenre.getSubGenreKey(bundleGenre);
        return VLPreferenceKey.BUNDLE_GENRE_ID.loadString(genreKey, "");
    }

    /**
     * Save the genre key of current bundle season choice.<br>
     * @param bundleGenre   selected bundle genre
     * @param bundleGenreId subgenre ID of bundle
     */
    public static void setBundleGenreId(VLBundleGenre bundleGenre,
            String bundleGenreId) {
        final int genreKey = VLBundleGenre.getSubGenreKey(bundleGenre);
        // Resolves to save(int, Object) for the same reason, so getBundleGenreId reads it back.
        VLPreferenceKey.BUNDLE_GENRE_ID.save(genreKey, bundleGenreId);
    }

    /**
     * Get the start position of bundle list.<br><br>
     * @return revert position of bundle list
     */
    public static int getStartPositionX() {
        // 0 when the position was never saved or was cleared.
        return VLPreferenceKey.BUNDLE_START_POSITION_X
                .loadInt(0);
    }

    /**
     * Save the start position of bundle list.<br>
     * @param startPositionX    revert position of bundle list
     */
    public static void setStartPositionX(int startPositionX) {
        VLPreferenceKey.BUNDLE_START_POSITION_X.save(startPositionX);
    }

    /**
     * Get the flag whether the selected story detail exists.<br>
     * @return the flag whether the selected story detail exists
     */
    public static boolean isDetailFlag() {
        // True only for a non-empty stored ID; a cleared or never-set story reads as "" and gives
        // false.
        return getDetailStory().length() > 0;
    }

    /**
     * Get the story ID selected story detail.<br>
     * @return the story ID selected story detail
     */
    public static String getDetailStory() {
        return VLPreferenceKey.BUNDLE_DETAIL_GSTORY_TYPE_ID.loadString("");
    }

    /**
     * Save the story ID selected story detail.<br>
     * @param detailStoryId the story ID selected story detail
     */
    public static void setDetailStory(String detailStoryId) {
        // Saving null removes the entry. VLPlayPref also writes this when a story is chosen.
        VLPreferenceKey.BUNDLE_DETAIL_GSTORY_TYPE_ID.save(detailStoryId);
    }

    /**
     * Get the flag of performances promised by hole.<br>
     * @return promotion item flag
     */
    public static boolean isPromotionAfterFlag() {
        return VLPreferenceKey.BUNDLE_DETAIL_PROMOTION_AFTER_FLAG
                .loadBoolean(false);
    }

    /**
     * Set the flag of performances promised by hole.<br>
     * @param isPromotionAfter  performance item flag
     */
    public static void setPromotionAfterFlag(boolean isPromotionAfter) {
        VLPreferenceKey.BUNDLE_DETAIL_PROMOTION_AFTER_FLAG
                .save(isPromotionAfter);
    }
}
