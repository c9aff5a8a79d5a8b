package com.fz.lib.trans.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fz.lib.trans.FZTransSDK;
import com.fz.lib.trans.download.DownloadInfo;

/**
 * The download records kept in preferences, by file path.
 */
public class FZTransPreferUtils {

    /**
     * Returns null until the SDK holds a context, so callers must check before editing.
     */
    private static SharedPreferences prefs() {
        Context context = FZTransSDK.getInstance().context;
        return context == null ? null : context.getSharedPreferences("fz_trans_download", Context.MODE_PRIVATE);
    }

    /** Forgets the stored record of the download. */
    public static void removeDownloadInfo(DownloadInfo info) {
        SharedPreferences prefs = prefs();
        // Records are keyed by file path, so an info without a path has nothing to remove.
        if (prefs != null && info != null && info.filePath != null) {
            prefs.edit().remove(info.filePath).apply();
        }
    }
}
