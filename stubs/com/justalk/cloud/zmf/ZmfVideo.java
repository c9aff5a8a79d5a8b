// Stand-in for the Juphoon JusTalk Cloud SDK (com.justalk.cloud), a vendor jar not served by Maven.
// The video engine; nothing to start here.
package com.justalk.cloud.zmf;

import android.content.Context;

public class ZmfVideo {
    public static void initialize(Context context) {
    }

    public static void terminate() {
    }
}
