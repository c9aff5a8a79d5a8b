// Stand-in for the Juphoon JusTalk Cloud SDK (com.justalk.cloud), a vendor jar not served by Maven.
// Version strings; no engine is loaded here.
package com.justalk.cloud.lemon;

public class MtcVer {
    public static final String NONE = "stand-in";

    public static String Mtc_GetVersion() {
        return NONE;
    }

    public static String Mtc_GetLemonVersion() {
        return NONE;
    }

    public static String Mtc_GetAvatarVersion() {
        return NONE;
    }
}
