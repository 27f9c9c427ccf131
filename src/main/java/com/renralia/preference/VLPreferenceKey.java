package com.renralia.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.renralia.application.VLKoiApp;
import com.renralia.util.VLSecurityUtil;

/**
 * Key for each method to access the SharedPreferences.<br>
 * Key always exists in application.<br>
 * And if environment setting is correct to save, load, the key suffix can be added to KEY as
 * prefix.<br>
 */
enum VLPreferenceKey {

    /** DLAP infomation of UID. */
    DLAP_UID,
    /** VID. */
    VID,
    /** Token of GCM */
    PUSH_TOKEN,
    /** First name*/
    FIRST_NAME,
    /** Last name*/
    LAST_NAME,
    /** MAIL address */
    MAIL_ADDRESS,
    /** MAIL register flag. */
    MAIL_REGISTER_FLAG,
    /** Mail register skip flag. */
    MAIL_REGISTER_SKIP_FLAG,
    /** Mail receive flag. */
    CHARA_MAIL_FLAG,
    /** Mail magazine flag. */
    MAIL_MAGAZINE_FLAG,
    /** BGM flag. */
    BGM_FLAG,
    /** User type. */
    USERID_ACTUAL2,
    /** Negative possibility of user type. */
    USERID_ACTUAL3,
    /** Error text of user information. */
    USER_ERROR_TXT,
    /** Finish flag by animation of downloading */
    FINISH_FLAG,
    /** Download date for password inquiry*/
    UPDATE_DATE,
    /** Address of browser */
    BROWSER_URL,
    /** Address of Mail */
    MAIL_TO,
    /** Display date of POP-UP of negative possibility*/
    POP_DISPLAY_TIME,
    /** Download version. <br>Use as prefix. The suffix is asset file name. */
    DOWNLOAD_VERSION_,
    /** Moving skip flag*/
    MOVIE_SKIP_FLAG,
    /** WEB national address */
    WEBVIEW_URL,
    /** WEB in application address */
    INTERNAL_WEBVIEW_URL,
    /** Tips WEB in application address */
    TIPS_WEBVIEW_URL,
    /** News flag */
    NEWS_DISPLAY_FLAG,
    /** Instruction that processed/agreed nothing  */
    NO_INST_TMPL,
    /** First using flag. */
    FIRST_ACTIVATE_FLAG,
    /** Downloaded flag. */
    TUTORIAL_DOWNLOAD_FLAG,
    /** Prologue reference of home tutorial. */
    TUTORIAL_HOME_PROLOGUE_FLAG,
    /** Main body reference of home tutorial. */
    TUTORIAL_HOME_STORY_FLAG,
    /** Character selection of the story selection tutorial. */
    TUTORIAL_STORY_SELECT_CHARA_FLAG,
    /** Genre selection of story selection tutorial. */
    TUTORIAL_STORY_SELECT_GENRE_FLAG,
    /** Change character of story selection tutorial. */
    TUTORIAL_STORY_SELECT_CHARA_CHANGE_FLAG,
    /** ID of recent season choice. */
    STORY_SELECT_SEASON_ID,
    /** ID of recent character choice in the story  choice. */
    STORY_SELECT_CHARA_ID,
    /** ID of choice character by using prologue media player. */
    STORY_SELECT_PROLOGUE_CHARA_ID,
    /** ID of recent genre choice in the story choice. */
    STORY_SELECT_GENRE_ID,
    /** ID of choice story in the story choice. */
    STORY_SELECT_GSTORY_TYPE_ID,
    /** Returning is started or not by purchase of full set buying item. */
    STORY_SELECT_PROMOTION_AFTER_FLAG,
    /** Returning is started or not by initial of full set buying item. */
    STORY_SELECT_NEXT_FREE_PLAY_FLAG,
    /** Later flag of shopping cart by purchase flag */
    STORY_SELECT_BUY_AFTER_FLAG,
    /** Flag whether exists */
    STORY_SELECT_MOVIE_INFO_FLAG,
    /** File name */
    STORY_SELECT_MOVIE_FILE_NAME,
    /** Display flag of banner */
    STORY_SELECT_BANNER_RELEASE_FLAG,
    /** Flag whether to display the information of banner or not */
    STORY_SELECT_BANNER_DISPLAY_FLAG,
    /** Revert position of tips shown first by the selected story ID */
    STORY_SELECT_TIPS_PAGE_NO,
    /** Complete ID of tips shown first by the selected story ID */
    STORY_SELECT_TIPS_GSTORY_TYPE_ID,
    /** Purchased single complete*/
    STORY_SELECT_ONE_END_CLEAR_FLAG,
    /** Cleared final climax */
    STORY_SELECT_ALBUM_RELEASE_FLAG,
    /** Shopping cart can be displayed */
    STORY_SELECT_BUY_ENDSET_FLAG,
    /** ID of recent season choice. */
    PLAY_SEASON_ID,
    /** ID of recent story choice. */
    PLAY_GSTORY_TYPE_ID,
    /** ID of current story item. */
    PLAY_SCENARIO_ID,
    /** Main body score. */
    PLAY_SCORE,
    /** Choice score. */
    PLAY_BRANCH_SCORE,
    /** Final special story flag which shopping cart can be saved later. */
    EXTRA_SELECT_BUY_AFTER_FLAG,
    /** Final special story genre. */
    EXTRA_SELECT_GENRE,
    /** Final special story genre ID. */
    EXTRA_GENRE_ID,
    /** Position of special horizontal display story list. */
    EXTRA_START_POSITION_X,
    /** Detail story ID in final special story selection. */
    EXTRA_DETAIL_GSTORY_TYPE_ID,
    /** Returning is started or not by purchase of performance item in final special story selection. */
    EXTRA_DETAIL_PROMOTION_AFTER_FLAG,
    /** Season bundle story flag which shopping cart will be returned. */
    BUNDLE_SELECT_BUY_AFTER_FLAG,
    /** Main genre of season bundle story */
    BUNDLE_SELECT_GENRE,
    /** Main genre of season ID of bundle story */
    BUNDLE_GENRE_ID,
    /** Position of season bundle story list. */
    BUNDLE_START_POSITION_X,
    /** Detail story ID in season bundle story selection. */
    BUNDLE_DETAIL_GSTORY_TYPE_ID,
    /** Returning is started or not by purchase of performance item in season bundle story selection. */
    BUNDLE_DETAIL_PROMOTION_AFTER_FLAG,
    /** Story ID on purchase. */
    BILLING_GSTORY_TYPE_ID,
    /** Contract number on purchase. */
    BILLING_PRODUCT_NUMBER,
    /** Item ID on purchase. */
    BILLING_ITEM_ID,
    /** Order ID on purchase. */
    BILLING_ORDER_ID,
    /** Receipt data on purchase */
    BILLING_RECEIPT_DATA,
    /** View name to return on purchase */
    BILLING_RETURN_VIEW_NAME,
    /** GPlay item information on purchase */
    BILLING_PURCHASE_DATA,
    /** Signature data of purchase data on purchase */
    BILLING_SIGNATURE_DATA,
    /** Purchase information before receiving success POST on purchase */
    BILLING_BUY_TEMP_DATA,
    /** Key of stack trace information when error occurs */
    ERROR_REPORT_STACK_TRACE,
    /** Return to view */
    NEXT_VIEW,
    /** Season list information file */
    SEASON_LIST,
    /** Missed season information */
    SEASON_FLAG,
    /** Season list information */
    SEASON_JSON_DATA,
    /** CGI URL when starting */
    CGI_URL_START,
    /** Buy route */
    BUY_ROUTE,
    /** Buy type */
    BUY_TYPE;

    //****************************************************************************
    // Instance
    //****************************************************************************
    /** Setting name of save destination */
    private static final String PREFERENCE_NAME_SETTING = "SETTINGS_KOI_GAME";

    /** The key name in the preference file */
    private String key;

    /** Constructor */
    private VLPreferenceKey() {
        // Built once per constant when the enum is first loaded, from the constant name plus the
        // environment's preference suffix. Entries are found by name, so constants may be
        // reordered. Renaming one, or changing the suffix, leaves earlier values under a key
        // nothing reads. VLKoiApp.getContext() must already return a context here, or class
        // initialisation fails and no constant can be used.
        key = name() + VLKoiApp.getContext().getEnvironment().getPreferenceSuffix();
    }

    /**
     * Save the value connecting with given key to file.<br>
     * Even if there is built key, the value can be saved by adding suffix to KEY.<br>
     * Please use only when there are method of saving applied enough.<br>
     * @param value value which will be saved
     */
    public void save(Object value){
        // Uses the per-environment key built in the constructor.
        save(key, value);
    }

    /**
     * Save the value connecting with given key and suffix to file.<br>
     * @param suffix    suffix
     * @param value value which will be saved
     */
    public void save(int suffix, Object value){
        // The int is appended as decimal text: suffix 3 stores under key + "3". Each suffix gives
        // a separate entry of the same constant.
        save(key + suffix, value);
    }

    /**
     * Save the value connecting with given key to file.<br>
     * Even if there is built key, the value can be saved by adding suffix to KEY.
     * @param key    key to identify the value which will be saved
     * @param value value which will be saved
     */
    static void save(String key, Object value){
        // Static and package-visible: the key is used exactly as given, with no constant name or
        // environment suffix. A call on a constant with a String first argument lands here, not on
        // save(int, Object). Every value is stored as its toString() passed through
        // VLSecurityUtil.pass, so the typed loaders below parse text back.
        final SharedPreferences.Editor editor = getSharedPreferences().edit();
        // null is written with putString, which SharedPreferences treats as removing the key. A
        // later load then returns null, and the loaders return their default.
        if (value != null) {
            editor.putString(key, VLSecurityUtil.pass(value.toString()));
        } else {
            editor.putString(key, null);
        }
        // commit writes synchronously, one file write per call, so saving several keys costs one
        // write each.
        editor.commit();
    }

    /**
     * Read out the value from preference file by given key.
     * @param key key to identify the value
     * @return value with fixed string
     */
    static String load(String key) {
        // Absent keys give null. Present values go through VLSecurityUtil.decode, the read side of
        // pass in save, so entries must be written only through save.
        final SharedPreferences pref = getSharedPreferences();
        String result;
        // The contains check keeps never-saved keys at null. getString would throw
        // ClassCastException for a non-string entry, but save only writes strings.
        if (!pref.contains(key)) {
            result = null;
        } else {
            result = pref.getString(key, null);
            if (result != null) {
                result = VLSecurityUtil.decode(pref.getString(key, null));
            }
        }

        return result;
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use only when there are method of reading applied enough.<br>
     * @return the value in preference file(null is when it is not available)
     */
    public String loadString() {
        // No default, so callers get null for an absent value and must check it before use.
        return loadString(key, null);
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use the method when the value connecting with given key and suffix would be returned.<br>
     * @param suffix  suffix
     * @return the value in preference file(null is when it is not available)
     */
    public String loadString(int suffix){
        return loadString(key + suffix, null);
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use only when there are method of reading applied enough.<br>
     * @param defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    public String loadString(String defValue) {
        // The default applies only when the entry is missing; a stored "" is returned as "".
        return loadString(key, defValue);
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use the method when the value connecting with given key and suffix would be returned.<br>
     * @param suffix  suffix
     * @param defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    public String loadString(int suffix, String defValue){
        return loadString(key + suffix, defValue);
    }

    /**
     * Read out the value from preference file by given key.<br>
     * @param  defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    static String loadString(String key, String defValue) {
        // Reached from instance calls with a String key, as in VLBundleSelectPref; the key is
        // taken verbatim.
        final String value = VLPreferenceKey.load(key);
        return value != null ? value : defValue;
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use only when there are method of reading applied enough.<br>
     * @return the value in preference file(null is when it is not available)
     */
    public Boolean loadBoolean() {
        // Returns null when absent, so unboxing the result directly throws NullPointerException.
        return loadBoolean(key, null);
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use the method when the value connecting with given key and suffix would be returned.<br>
     * @param suffix  suffix
     * @return the value in preference file(null is when it is not available)
     */
    public Boolean loadBoolean(int suffix){
        return loadBoolean(key + suffix, null);
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * @param  defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    public boolean loadBoolean(boolean defValue) {
        // The boxed default is never null here, so unboxing the result is safe.
        return loadBoolean(key, Boolean.valueOf(defValue));
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use the method when the value connecting with given key and suffix would be returned.<br>
     * @param suffix  suffix
     * @param  defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    public boolean loadBoolean(int suffix, boolean defValue){
        return loadBoolean(key + suffix, Boolean.valueOf(defValue));
    }

    /**
     * Read out the value from preference file by given key.<br>
     * @param  defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    private static Boolean loadBoolean(String key, Boolean defValue){
        final String value = VLPreferenceKey.load(key);
        // Only "true", in any letter case, parses as true. Any other stored text gives false, not
        // the default.
        return value != null ? Boolean.valueOf(Boolean.parseBoolean(value)) : defValue;
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use only when there are method of reading applied enough.<br>
     * @return the value in preference file(null is when it is not available)
     */
    public Integer loadInteger() {
        return loadInteger(key, null);
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use the method when the value connecting with given key and suffix would be returned.<br>
     * @param suffix  suffix
     * @return the value in preference file(null is when it is not available)
     */
    public Integer loadInteger(int suffix){
        return loadInteger(key + suffix, null);
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * @param  defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    public int loadInt(int defValue) {
        // Unboxing is safe because the boxed default is never null.
        return loadInteger(key, Integer.valueOf(defValue));
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use the method when the value connecting with given key and suffix would be returned.<br>
     * @param suffix  suffix
     * @param  defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    public int loadInt(int suffix, int defValue){
        return loadInteger(key + suffix, Integer.valueOf(defValue));
    }

    /**
     * Read out the value from preference file by given key.<br>
     * @param  defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    private static Integer loadInteger(String key, Integer defValue){
        final String value = VLPreferenceKey.load(key);
        // The default covers only a missing entry. A stored value that is not a decimal integer
        // throws NumberFormatException instead.
        return value != null ? Integer.valueOf(Integer.parseInt(value)) : defValue;
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use only when there are method of reading applied enough.<br>
     * @return the value in preference file(null is when it is not available)
     */
    public Long loadLong() {
        return loadLong(key, null);
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use the method when the value connecting with given key and suffix would be returned.<br>
     * @param suffix  suffix
     * @return the value in preference file(null is when it is not available)
     */
    public Long loadLong(int suffix){
        return loadLong(key + suffix, null);
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * @param  defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    public long loadLong(long defValue) {
        return loadLong(key, Long.valueOf(defValue));
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use the method when the value connecting with given key and suffix would be returned.<br>
     * @param suffix  suffix
     * @param  defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    public long loadLong(int suffix, long defValue){
        return loadLong(key + suffix, Long.valueOf(defValue));
    }

    /**
     * Read out the value from preference file by given key.<br>
     * @param  defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    private static Long loadLong(String key, Long defValue){
        final String value = VLPreferenceKey.load(key);
        // As with Integer, a malformed stored value throws NumberFormatException rather than
        // falling back to the default.
        return value != null ? Long.valueOf(Long.parseLong(value)) : defValue;
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use only when there are method of reading applied enough.<br>
     * @return the value in preference file(null is when it is not available)
     */
    public Float loadFloat() {
        return loadFloat(key, null);
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use the method when the value connecting with given key and suffix would be returned.<br>
     * @param suffix  suffix
     * @return the value in preference file(null is when it is not available)
     */
    public Float loadFloat(int suffix){
        return loadFloat(key + suffix, null);
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * @param  defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    public float loadFloat(float defValue) {
        return loadFloat(key, Float.valueOf(defValue));
    }

    /**
     * Read out the value from preference file.<br>
     * The obtained value is checked its validity.<br>
     * Please use the method when the value connecting with given key and suffix would be returned.<br>
     * @param suffix  suffix
     * @param  defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    public float loadFloat(int suffix, float defValue){
        return loadFloat(key + suffix, Float.valueOf(defValue));
    }

    /**
     * Read out the value from preference file by given key.<br>
     * @param  defValue default value which will be used when it is invalid for the first
     * @return the value in preference file(defValue is when it is not available)
     */
    private static Float loadFloat(String key, Float defValue){
        final String value = VLPreferenceKey.load(key);
        // Floats round-trip through toString: 1.5f is stored as "1.5" and parsed back exactly.
        return value != null ? Float.valueOf(Float.parseFloat(value)) : defValue;
    }

    /**
     * Obtain preference file.<br>
     * @return preference file
     */
    static SharedPreferences getSharedPreferences() {
        // All constants share this one private file. Environments are kept apart only by the key
        // suffix, and keys written by the static save carry none.
        return VLKoiApp.getContext().getSharedPreferences(PREFERENCE_NAME_SETTING, Context.MODE_PRIVATE);
    }
}
