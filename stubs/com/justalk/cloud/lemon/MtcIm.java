// Stand-in for the Juphoon JusTalk Cloud SDK (com.justalk.cloud), a vendor jar not served by Maven.
// Instant messages; with nobody logged in nothing can be sent.
package com.justalk.cloud.lemon;

public class MtcIm {
    public static int Mtc_ImSendText(long cookie, String userUri, String text, String userData) {
        return MtcConstants.ZFAILED;
    }

    public static int Mtc_ImRefresh(long cookie, String info) {
        return MtcConstants.ZFAILED;
    }
}
