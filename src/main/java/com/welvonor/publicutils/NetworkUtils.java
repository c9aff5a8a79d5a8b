package com.welvonor.publicutils;

import android.content.Context;
import android.widget.Toast;

/**
 * Network availability, optionally telling the user when there is none.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context, boolean showToast) {
        boolean available = SystemUtils.isNetworkAvailable(context);
        if (!available && showToast) {
            Toast.makeText(context, "当前网络不可用", Toast.LENGTH_SHORT).show();
        }
        return available;
    }
}
