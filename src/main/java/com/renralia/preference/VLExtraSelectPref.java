package com.renralia.preference;

import com.renralia.define.VLExtraGenre;

/**
 * Access class of the extra selection screen to SharedPreference.<br>
 */
public class VLExtraSelectPref {
    /** Constructor */
    private VLExtraSelectPref(){}

    /** Resets every entry to its default. */
    public static void clear() {
        setBuyAfterFlag(false);
        setExtraGenre(null);
        setStartPositionX(0);
        setDetailStory(null);
        setPromotionAfterFlag(false);
    }

    /** @return true right after a purchase */
    public static boolean isBuyAfterFlag() {
        return VLPreferenceKey.EXTRA_SELECT_BUY_AFTER_FLAG.loadBoolean(false);
    }

    /** @param isBuyAfter true right after a purchase */
    public static void setBuyAfterFlag(boolean isBuyAfter) {
        VLPreferenceKey.EXTRA_SELECT_BUY_AFTER_FLAG.save(isBuyAfter);
    }

    /** @return chosen genre (POPULAR when none) */
    public static VLExtraGenre getExtraGenre() {
        final String name = VLPreferenceKey.EXTRA_SELECT_GENRE.loadString(VLExtraGenre.POPULAR.name());
        return VLExtraGenre.valueOf(name);
    }

    /** @param extraGenre chosen genre (null is stored as POPULAR) */
    public static void setExtraGenre(VLExtraGenre extraGenre) {
        VLPreferenceKey.EXTRA_SELECT_GENRE.save(extraGenre == null ? VLExtraGenre.POPULAR.name() : extraGenre.name());
    }

    /**
     * @param extraGenre genre
     * @return server genre ID of the genre ("" when none)
     */
    public static String getExtraGenreId(VLExtraGenre extraGenre) {
        return VLPreferenceKey.EXTRA_GENRE_ID.loadString(VLExtraGenre.getSubGenreKey(extraGenre), "");
    }

    /**
     * @param extraGenre genre
     * @param extraGenreId server genre ID of the genre
     */
    public static void setExtraGenreId(VLExtraGenre extraGenre, String extraGenreId) {
        VLPreferenceKey.EXTRA_GENRE_ID.save(VLExtraGenre.getSubGenreKey(extraGenre), extraGenreId);
    }

    /** @return start position of the story list */
    public static int getStartPositionX() {
        return VLPreferenceKey.EXTRA_START_POSITION_X.loadInt(0);
    }

    /** @param startPositionX start position of the story list */
    public static void setStartPositionX(int startPositionX) {
        VLPreferenceKey.EXTRA_START_POSITION_X.save(startPositionX);
    }

    /** @return true while a story detail is shown */
    public static boolean isDetailFlag() {
        return getDetailStory().length() > 0;
    }

    /** @return story type ID of the detail ("" when none) */
    public static String getDetailStory() {
        return VLPreferenceKey.EXTRA_DETAIL_GSTORY_TYPE_ID.loadString("");
    }

    /** @param detailStoryId story type ID of the detail (null closes it) */
    public static void setDetailStory(String detailStoryId) {
        VLPreferenceKey.EXTRA_DETAIL_GSTORY_TYPE_ID.save(detailStoryId);
    }

    /** @return true when the free play has just ended */
    public static boolean isPromotionAfterFlag() {
        return VLPreferenceKey.EXTRA_DETAIL_PROMOTION_AFTER_FLAG.loadBoolean(false);
    }

    /** @param isPromotionAfter true when the free play has just ended */
    public static void setPromotionAfterFlag(boolean isPromotionAfter) {
        VLPreferenceKey.EXTRA_DETAIL_PROMOTION_AFTER_FLAG.save(isPromotionAfter);
    }
}
