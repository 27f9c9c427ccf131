package com.renralia.preference;

/**
 * Access class which manages story item selection screen and game screen from SharedPreference.<br>
 * Set and save recent story ID.<br>
 */
public class VLPlayPref {
    /** Constructor */
    private VLPlayPref(){};

    /** Clear all Kizuna Prefs to reset. (Save final data without any clear) */
    public static void clear() {
        // Saving null removes each entry, so every getter here returns "" afterwards.
        // setBundleGstoryTypeId(null) also clears the bundle detail story.
        setSeasonId(null);
        setBundleGstoryTypeId(null);
        setGstoryTypeId(null);
        setScenarioId(null);
        setScore(null);
        setBranchScore(null);
    }

    /**
     * Obtain current season ID.<br>
     * @return current season ID
     */
    public static String getSeasonId() {
        // "" when unset; Adx parses this with Integer.valueOf, so a billing report needs a season
        // saved first.
        return VLPreferenceKey.PLAY_SEASON_ID.loadString("");
    }

    /**
     * Save current season ID.<br>
     * @param seasonId current season ID
     */
    public static void setSeasonId(String seasonId) {
        VLPreferenceKey.PLAY_SEASON_ID.save(seasonId);
    }

    /**
     * Obtain current story type ID.<br>
     * @return current story type ID
     */
    public static String getGstoryTypeId() {
        return VLPreferenceKey.PLAY_GSTORY_TYPE_ID.loadString("");
    }

    /**
     * Save current story type ID and given GStory type IDs.<br>
     * @param gstoryTypeId Current story type ID
     */
    public static void setAllGstoryTypeId(String gstoryTypeId) {
        // Keeps four stores pointing at the same story: play, story selection, extra detail and
        // bundle detail. Each save commits on its own, so the four writes are not one atomic step.
        setGstoryTypeId(gstoryTypeId);
        VLStorySelectPref.setGstoryTypeId(gstoryTypeId);
        VLExtraSelectPref.setDetailStory(gstoryTypeId);
        VLBundleSelectPref.setDetailStory(gstoryTypeId);
    }

    /**
     * Save current story type ID and given GStory type IDs.<br>
     * @param gstoryTypeId Current story type ID
     */
    public static void setBundleGstoryTypeId(String gstoryTypeId) {
        // Only the play ID and the bundle detail story change; story selection and extra detail
        // keep their previous IDs.
        setGstoryTypeId(gstoryTypeId);
        VLBundleSelectPref.setDetailStory(gstoryTypeId);
    }

    /**
     * Save current story type ID.<br>
     * @param gstoryTypeId Current story type ID
     */
    public static void setGstoryTypeId(String gstoryTypeId) {
        VLPreferenceKey.PLAY_GSTORY_TYPE_ID.save(gstoryTypeId);
    }

    /**
     * Obtain current scenario ID.<br>
     * @return scenario itemID
     */
    public static String getScenarioId() {
        return VLPreferenceKey.PLAY_SCENARIO_ID.loadString("");
    }

    /**
     * Save current scenario ID.<br>
     * @param scenarioId Current scenario ID
     */
    public static void setScenarioId(String scenarioId) {
        VLPreferenceKey.PLAY_SCENARIO_ID.save(scenarioId);
    }

    /**
     * Get the current main body score.<br>
     * @return current main body score
     */
    public static String getScore() {
        // Scores are kept as strings; "" means none saved, not zero.
        return VLPreferenceKey.PLAY_SCORE.loadString("");
    }

    /**
     * Save the current main body score.<br>
     * @param currentScore current main body score
     */
    public static void setScore(String currentScore) {
        VLPreferenceKey.PLAY_SCORE.save(currentScore);
    }

    /**
     * Get the current choice score.<br>
     * @return current choice score
     */
    public static String getBranchScore() {
        return VLPreferenceKey.PLAY_BRANCH_SCORE.loadString("");
    }

    /**
     * Save the current choice score.<br>
     * @param currentBranchScore    current choice score
     */
    public static void setBranchScore(String currentBranchScore) {
        VLPreferenceKey.PLAY_BRANCH_SCORE.save(currentBranchScore);
    }
}
