package com.renralia.preference;

/**
 * Access class of user information to SharedPreference.<br>
 */
public class VLUserPref {
    /** Constructor */
    private VLUserPref(){}

    /** @return DLAP UID ("" when not registered yet) */
    public static String getDlapUid() {
        return VLPreferenceKey.DLAP_UID.loadString("");
    }

    /** @param dlapUid DLAP UID returned by the device registration */
    public static void setDlapUid(String dlapUid) {
        VLPreferenceKey.DLAP_UID.save(dlapUid);
    }

    /** @return VID ("" when not registered yet) */
    public static String getVid() {
        return VLPreferenceKey.VID.loadString("");
    }

    /** @param vid VID */
    public static void setVid(String vid) {
        VLPreferenceKey.VID.save(vid);
    }

    /** @return push token ("" when none) */
    public static String getPushToken() {
        return VLPreferenceKey.PUSH_TOKEN.loadString("");
    }

    /** @return first name ("" when not registered) */
    public static String getFirstName() {
        return VLPreferenceKey.FIRST_NAME.loadString("");
    }

    /** @param firstName first name */
    public static void setFirstName(String firstName) {
        VLPreferenceKey.FIRST_NAME.save(firstName);
    }

    /** @return last name ("" when not registered) */
    public static String getLastName() {
        return VLPreferenceKey.LAST_NAME.loadString("");
    }

    /** @param lastName last name */
    public static void setLastName(String lastName) {
        VLPreferenceKey.LAST_NAME.save(lastName);
    }

    /** @return mail address ("" when not registered) */
    public static String getMailAddress() {
        return VLPreferenceKey.MAIL_ADDRESS.loadString("");
    }

    /** @param mailAddress mail address */
    public static void setMailAddress(String mailAddress) {
        VLPreferenceKey.MAIL_ADDRESS.save(mailAddress);
    }

    /** @return true while the mail registration screen is due */
    public static boolean isMailRegisterFlag() {
        return VLPreferenceKey.MAIL_REGISTER_FLAG.loadBoolean(false);
    }

    /** @param isMailRegister true while the mail registration screen is due */
    public static void setMailRegisterFlag(boolean isMailRegister) {
        VLPreferenceKey.MAIL_REGISTER_FLAG.save(isMailRegister);
    }

    /** @return true once the user skipped the mail registration */
    public static boolean isMailRegisterSkipFlag() {
        return VLPreferenceKey.MAIL_REGISTER_SKIP_FLAG.loadBoolean(false);
    }

    /** @param isSkip true once the user skipped the mail registration */
    public static void setMailRegisterSkipFlag(boolean isSkip) {
        VLPreferenceKey.MAIL_REGISTER_SKIP_FLAG.save(isSkip);
    }

    /** @return mail magazine wanted */
    public static boolean isMailMagazineFlag() {
        return VLPreferenceKey.MAIL_MAGAZINE_FLAG.loadBoolean(false);
    }

    /** @param isMailMagazine mail magazine wanted */
    public static void setMailMagazineFlag(boolean isMailMagazine) {
        VLPreferenceKey.MAIL_MAGAZINE_FLAG.save(isMailMagazine);
    }

    /** @return BGM on (true by default) */
    public static boolean isBgmFlag() {
        return VLPreferenceKey.BGM_FLAG.loadBoolean(true);
    }

}
