package com.renralia.preference;

/**
 * Access class of downloaded data to SharedPreferece. <br>
 * Basically importing the same version as preference can be done but if it might load the
 * completely same version repeatedly like the case of Master data, use this class.
 */
public class VLDownloadPref {
    /** Constructor */
    private VLDownloadPref(){}

    /**
     * Registration of version of downloaded data.
     * @param key   file name of downloaded data
     * @param version   version of downloaded data
     */
    public static void setVersion(String key, int version) {
        // Uses the static save, so the key is "DOWNLOAD_VERSION_" + file name with no environment
        // suffix; "master" becomes "DOWNLOAD_VERSION_master".
        VLPreferenceKey.save(
                VLPreferenceKey.DOWNLOAD_VERSION_.name() + key, version);
    }

    /**
     * Get version of downloaded data.
     * @param key   file name of downloaded data
     * @return version of downloaded data
     */
    public static int getVersion(String key) {
        final String result
                = VLPreferenceKey.load(VLPreferenceKey.DOWNLOAD_VERSION_.name() + key);
        // 0 means the version was never recorded. A stored value that is not a decimal integer
        // throws NumberFormatException.
        return result == null ? 0 : Integer.parseInt(result);
    }
}
