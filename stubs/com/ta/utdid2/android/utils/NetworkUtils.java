// Stand-in for Alibaba UTDID's network helper (com.ta.utdid2.android.utils), a vendor jar not
// served by Maven. a(context) is the SDK's (obfuscated) network-type query: element 0 is "Wi-Fi",
// "2G/3G" or "Unknown", read from the device's ConnectivityManager.
package com.ta.utdid2.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static String[] a(Context context) {
        String[] result = {"Unknown", "Unknown"};
        if (context == null) {
            return result;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return result;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            result[0] = "Wi-Fi";
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            result[0] = "2G/3G";
            result[1] = info.getSubtypeName();
        }
        return result;
    }
}
