package com.renralia.preference;

/**
 * Access class of the story selection screen to SharedPreference.<br>
 */
public class VLStorySelectPref {
    /** Key of the scenario ID (there is no constant for it; static keys carry no suffix). */
    private static final String SCENARIO_ID_KEY = "STORY_SELECT_SCENARIO_ID";

    /** Constructor */
    private VLStorySelectPref(){}

    /** Removes every story selection entry. */
    public static void clear() {
        setSeasonId(null);
        setCharaId(null);
        setPrologueCharaId(null);
        setGenreId(null);
        setGstoryTypeId(null);
        setPromotionAfterFlag(false);
        setNextFreePlayFlag(false);
        setBuyAfterFlag(false);
        setMovieInfoFlag(false);
        setMovieFileName(null);
        setBannerReleaseFlag(false);
        setBannerDisplayFlag(false);
        setTipsGstoryTypeId(null);
        setOneEndClearFlag(false);
        setAlbumReleaseFlag(false);
        setBuyEndSetFlag(false);
        setScenarioId(null);
        setNextView(null);
    }

    /** @return recent season ID ("" when none) */
    public static String getSeasonId() {
        return VLPreferenceKey.STORY_SELECT_SEASON_ID.loadString("");
    }

    /** @param seasonId recent season ID */
    public static void setSeasonId(String seasonId) {
        VLPreferenceKey.STORY_SELECT_SEASON_ID.save(seasonId);
    }

    /** @return recent character ID ("" when none) */
    public static String getCharaId() {
        return VLPreferenceKey.STORY_SELECT_CHARA_ID.loadString("");
    }

    /** @param charaId recent character ID */
    public static void setCharaId(String charaId) {
        VLPreferenceKey.STORY_SELECT_CHARA_ID.save(charaId);
    }

    /** @return character ID of the prologue ("" when none) */
    public static String getPrologueCharaId() {
        return VLPreferenceKey.STORY_SELECT_PROLOGUE_CHARA_ID.loadString("");
    }

    /** @param charaId character ID of the prologue */
    public static void setPrologueCharaId(String charaId) {
        VLPreferenceKey.STORY_SELECT_PROLOGUE_CHARA_ID.save(charaId);
    }

    /** @return recent genre ID ("" when none) */
    public static String getGenreId() {
        return VLPreferenceKey.STORY_SELECT_GENRE_ID.loadString("");
    }

    /** @param genreId recent genre ID */
    public static void setGenreId(String genreId) {
        VLPreferenceKey.STORY_SELECT_GENRE_ID.save(genreId);
    }

    /** @return chosen story type ID ("" when none) */
    public static String getGstoryTypeId() {
        return VLPreferenceKey.STORY_SELECT_GSTORY_TYPE_ID.loadString("");
    }

    /** @param gstoryTypeId chosen story type ID */
    public static void setGstoryTypeId(String gstoryTypeId) {
        VLPreferenceKey.STORY_SELECT_GSTORY_TYPE_ID.save(gstoryTypeId);
    }

    /** @return true when the free play has just ended */
    public static boolean isPromotionAfterFlag() {
        return VLPreferenceKey.STORY_SELECT_PROMOTION_AFTER_FLAG.loadBoolean(false);
    }

    /** @param flag true when the free play has just ended */
    public static void setPromotionAfterFlag(boolean flag) {
        VLPreferenceKey.STORY_SELECT_PROMOTION_AFTER_FLAG.save(flag);
    }

    /** @return true when the next chapter can be played free */
    public static boolean isNextFreePlayFlag() {
        return VLPreferenceKey.STORY_SELECT_NEXT_FREE_PLAY_FLAG.loadBoolean(false);
    }

    /** @param flag true when the next chapter can be played free */
    public static void setNextFreePlayFlag(boolean flag) {
        VLPreferenceKey.STORY_SELECT_NEXT_FREE_PLAY_FLAG.save(flag);
    }

    /** @return true right after a purchase */
    public static boolean isBuyAfterFlag() {
        return VLPreferenceKey.STORY_SELECT_BUY_AFTER_FLAG.loadBoolean(false);
    }

    /** @param flag true right after a purchase */
    public static void setBuyAfterFlag(boolean flag) {
        VLPreferenceKey.STORY_SELECT_BUY_AFTER_FLAG.save(flag);
    }

    /** @return true when a movie is to be announced */
    public static boolean isMovieInfoFlag() {
        return VLPreferenceKey.STORY_SELECT_MOVIE_INFO_FLAG.loadBoolean(false);
    }

    /** @param flag true when a movie is to be announced */
    public static void setMovieInfoFlag(boolean flag) {
        VLPreferenceKey.STORY_SELECT_MOVIE_INFO_FLAG.save(flag);
    }

    /** @return movie file name ("" when none) */
    public static String getMovieFileName() {
        return VLPreferenceKey.STORY_SELECT_MOVIE_FILE_NAME.loadString("");
    }

    /** @param fileName movie file name */
    public static void setMovieFileName(String fileName) {
        VLPreferenceKey.STORY_SELECT_MOVIE_FILE_NAME.save(fileName);
    }

    /** @return true when the banner was released */
    public static boolean isBannerReleaseFlag() {
        return VLPreferenceKey.STORY_SELECT_BANNER_RELEASE_FLAG.loadBoolean(false);
    }

    /** @param flag true when the banner was released */
    public static void setBannerReleaseFlag(boolean flag) {
        VLPreferenceKey.STORY_SELECT_BANNER_RELEASE_FLAG.save(flag);
    }

    /** @return true when the banner information is shown */
    public static boolean isBannerDisplayFlag() {
        return VLPreferenceKey.STORY_SELECT_BANNER_DISPLAY_FLAG.loadBoolean(false);
    }

    /** @param flag true when the banner information is shown */
    public static void setBannerDisplayFlag(boolean flag) {
        VLPreferenceKey.STORY_SELECT_BANNER_DISPLAY_FLAG.save(flag);
    }

    /** @return story type ID of the tips ("" when none) */
    public static String getTipsGstoryTypeId() {
        return VLPreferenceKey.STORY_SELECT_TIPS_GSTORY_TYPE_ID.loadString("");
    }

    /** @param gstoryTypeId story type ID of the tips */
    public static void setTipsGstoryTypeId(String gstoryTypeId) {
        VLPreferenceKey.STORY_SELECT_TIPS_GSTORY_TYPE_ID.save(gstoryTypeId);
    }

    /** @return true when one ending was cleared */
    public static boolean isOneEndClearFlag() {
        return VLPreferenceKey.STORY_SELECT_ONE_END_CLEAR_FLAG.loadBoolean(false);
    }

    /** @param flag true when one ending was cleared */
    public static void setOneEndClearFlag(boolean flag) {
        VLPreferenceKey.STORY_SELECT_ONE_END_CLEAR_FLAG.save(flag);
    }

    /** @return true when an album image was released */
    public static boolean isAlbumReleaseFlag() {
        return VLPreferenceKey.STORY_SELECT_ALBUM_RELEASE_FLAG.loadBoolean(false);
    }

    /** @param flag true when an album image was released */
    public static void setAlbumReleaseFlag(boolean flag) {
        VLPreferenceKey.STORY_SELECT_ALBUM_RELEASE_FLAG.save(flag);
    }

    /** @return true when the ending set is being bought */
    public static boolean isBuyEndSetFlag() {
        return VLPreferenceKey.STORY_SELECT_BUY_ENDSET_FLAG.loadBoolean(false);
    }

    /** @param flag true when the ending set is being bought */
    public static void setBuyEndSetFlag(boolean flag) {
        VLPreferenceKey.STORY_SELECT_BUY_ENDSET_FLAG.save(flag);
    }

    /** @return scenario ID returned by the play ("" when none) */
    public static String getScenarioId() {
        return VLPreferenceKey.loadString(SCENARIO_ID_KEY, "");
    }

    /** @param scenarioId scenario ID returned by the play */
    public static void setScenarioId(String scenarioId) {
        VLPreferenceKey.save(SCENARIO_ID_KEY, scenarioId);
    }

    /** @return view name to go to after the play ("" when none) */
    public static String getNextView() {
        return VLPreferenceKey.NEXT_VIEW.loadString("");
    }

    /** @param viewName view name to go to after the play */
    public static void setNextView(String viewName) {
        VLPreferenceKey.NEXT_VIEW.save(viewName);
    }
}
