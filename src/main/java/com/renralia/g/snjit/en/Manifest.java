package com.renralia.g.snjit.en;

/**
 * AndroidManifest.xmlの定義.
 */
public final class Manifest {

    /**
     * パーミッション定義.
     */
    public static final class permission {
        /**
         * GCMメッセージ受信用パーミッション.
         */
        public static final String C2D_MESSAGE = "com.renralia.g.snjit.en.permission.C2D_MESSAGE";
    }
}
