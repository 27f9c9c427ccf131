package com.renralia.preference;

/**
 * Access class of tutorial progress to SharedPreference.<br>
 * Every flag is true while its tutorial step is still pending.
 */
public class VLTutorialPref {
    /** Constructor */
    private VLTutorialPref(){}

    /** @return true until the first download was accepted */
    public static boolean isTutorialDownloadFlag() {
        return VLPreferenceKey.TUTORIAL_DOWNLOAD_FLAG.loadBoolean(true);
    }

    /** The first download was accepted. */
    public static void offTutorialDownloadFlag() {
        VLPreferenceKey.TUTORIAL_DOWNLOAD_FLAG.save(false);
    }

    /** @return true until the prologue was started from the home tutorial */
    public static boolean isTutorialHomePrologueFlag() {
        return VLPreferenceKey.TUTORIAL_HOME_PROLOGUE_FLAG.loadBoolean(true);
    }

    /** The home tutorial prologue step is done. */
    public static void offTutorialHomePrologueFlag() {
        VLPreferenceKey.TUTORIAL_HOME_PROLOGUE_FLAG.save(false);
    }

    /** @return true until the story select was opened from the home tutorial */
    public static boolean isTutorialHomeStoryFlag() {
        return VLPreferenceKey.TUTORIAL_HOME_STORY_FLAG.loadBoolean(true);
    }

    /** The home tutorial story step is done. */
    public static void offTutorialHomeStoryFlag() {
        VLPreferenceKey.TUTORIAL_HOME_STORY_FLAG.save(false);
    }

    /** @return true while the story select guide holds the character tab (no step sets it in this app) */
    public static boolean isTutorialStorySelectFlag() {
        return VLPreferenceKey.TUTORIAL_STORY_SELECT_CHARA_FLAG.loadBoolean(false);
    }
}
