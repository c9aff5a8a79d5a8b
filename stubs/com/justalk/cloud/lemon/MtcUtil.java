// Stand-in for the Juphoon JusTalk Cloud SDK (com.justalk.cloud), a vendor jar not served by Maven.
// Its logger, handed to android.util.Log.
package com.justalk.cloud.lemon;

import android.util.Log;

public class MtcUtil {
    public static void Mtc_AnyLogInfoStr(String tag, String info) {
        Log.i(tag, info == null ? "" : info);
    }
}
