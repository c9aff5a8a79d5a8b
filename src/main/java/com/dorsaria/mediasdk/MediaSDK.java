package com.dorsaria.mediasdk;

/**
 * Entry of the native media library (codecs and mixing). The library's native part is not shipped
 * with this build, so init and fini only record the state and logging stays off.
 */
public class MediaSDK {

    private static boolean initialized;

    public static void init() {
        initialized = true;
    }

    /** Sets the native log level and log file; there is no native log here. */
    public static void setPrint(int level, String logPath) {
    }

    public static void fini() {
        initialized = false;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
