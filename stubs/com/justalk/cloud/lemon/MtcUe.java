// Stand-in for the Juphoon JusTalk Cloud SDK (com.justalk.cloud), a vendor jar not served by Maven.
// Authorization of the user equipment; with no server it can't be refreshed.
package com.justalk.cloud.lemon;

public class MtcUe {
    public static int Mtc_UeRefreshAuth() {
        return MtcConstants.ZFAILED;
    }

    public static int Mtc_UePromptAuthCode(String authCode) {
        return MtcConstants.ZFAILED;
    }
}
