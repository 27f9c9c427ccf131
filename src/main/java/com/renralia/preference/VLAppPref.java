package com.renralia.preference;

/**
 * Access class of application-wide settings to SharedPreference.<br>
 */
public class VLAppPref {
    /** Constructor */
    private VLAppPref(){}

    /**
     * Save the download date for password inquiry (null removes it).<br>
     * @param updateDate download date
     */
    public static void setUpdateDate(String updateDate) {
        VLPreferenceKey.UPDATE_DATE.save(updateDate);
    }

    /**
     * First run flag: true until the terms are agreed.<br>
     * @return true on the first run
     */
    public static boolean isFirstActivateFlag() {
        return VLPreferenceKey.FIRST_ACTIVATE_FLAG.loadBoolean(true);
    }

    /** The first run is over (terms agreed). */
    public static void offFirstActivateFlag() {
        VLPreferenceKey.FIRST_ACTIVATE_FLAG.save(false);
    }
}
