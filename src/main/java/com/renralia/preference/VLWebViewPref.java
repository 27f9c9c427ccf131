package com.renralia.preference;

/**
 * Access class of the web view addresses to SharedPreference.<br>
 */
public class VLWebViewPref {
    /** Constructor */
    private VLWebViewPref(){}

    /** Removes every stored address. */
    public static void clear() {
        setWebViewUrl(null);
        setInternalWebViewUrl(null);
    }

    /** @return address of the screen's web view ("" when none) */
    public static String getWebViewUrl() {
        return VLPreferenceKey.WEBVIEW_URL.loadString("");
    }

    /** @param url address of the screen's web view */
    public static void setWebViewUrl(String url) {
        VLPreferenceKey.WEBVIEW_URL.save(url);
    }

    /** @return address of the internal (overlay) web view ("" when none) */
    public static String getInternalWebViewUrl() {
        return VLPreferenceKey.INTERNAL_WEBVIEW_URL.loadString("");
    }

    /** @param url address of the internal (overlay) web view */
    public static void setInternalWebViewUrl(String url) {
        VLPreferenceKey.INTERNAL_WEBVIEW_URL.save(url);
    }

}
