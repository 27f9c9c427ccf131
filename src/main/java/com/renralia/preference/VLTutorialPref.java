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

    /** @return true while any story select tutorial step is pending */
    public static boolean isTutorialStorySelectFlag() {
        return isTutorialStorySelectCharaFlag() || isTutorialStorySelectGenreFlag()
                || isTutorialStorySelectCharaChangeFlag();
    }

    /** Ends every story select tutorial step (skip). */
    public static void offTutorialStorySelectFlag() {
        offTutorialStorySelectCharaFlag();
        offTutorialStorySelectGenreFlag();
        offTutorialStorySelectCharaChangeFlag();
    }

    /** @return true until the character choice step is done */
    public static boolean isTutorialStorySelectCharaFlag() {
        return VLPreferenceKey.TUTORIAL_STORY_SELECT_CHARA_FLAG.loadBoolean(true);
    }

    /** The character choice step is done. */
    public static void offTutorialStorySelectCharaFlag() {
        VLPreferenceKey.TUTORIAL_STORY_SELECT_CHARA_FLAG.save(false);
    }

    /** @return true until the genre choice step is done */
    public static boolean isTutorialStorySelectGenreFlag() {
        return VLPreferenceKey.TUTORIAL_STORY_SELECT_GENRE_FLAG.loadBoolean(true);
    }

    /** The genre choice step is done. */
    public static void offTutorialStorySelectGenreFlag() {
        VLPreferenceKey.TUTORIAL_STORY_SELECT_GENRE_FLAG.save(false);
    }

    /** @return true until the character change step is done */
    public static boolean isTutorialStorySelectCharaChangeFlag() {
        return VLPreferenceKey.TUTORIAL_STORY_SELECT_CHARA_CHANGE_FLAG.loadBoolean(true);
    }

    /** The character change step is done. */
    public static void offTutorialStorySelectCharaChangeFlag() {
        VLPreferenceKey.TUTORIAL_STORY_SELECT_CHARA_CHANGE_FLAG.save(false);
    }
}
