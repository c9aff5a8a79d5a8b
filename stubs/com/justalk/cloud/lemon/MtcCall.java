// Stand-in for the Juphoon JusTalk Cloud SDK (com.justalk.cloud), a vendor jar not served by Maven.
// Call data streams; with no call running nothing can be sent.
package com.justalk.cloud.lemon;

public class MtcCall {
    public static int Mtc_CallSendStreamData(int callId, boolean toAll, String name, String data) {
        return MtcConstants.ZFAILED;
    }

    public static int Mtc_CallSendStreamFile(int callId, String name, String path, String userData) {
        return MtcConstants.ZFAILED;
    }
}
