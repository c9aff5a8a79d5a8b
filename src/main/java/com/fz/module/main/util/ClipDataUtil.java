package com.fz.module.main.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.logger.FZLogger;
import com.fz.module.main.ProviderManager;

/**
 * Reads the clipboard for an in-app jump that was copied outside the app (a web page, a share):
 * the address wrapped in the app's marks, as DubbingApplication reads it when the app comes back
 * to the front. A jump found is opened once and the clipboard cleared.
 */
public class ClipDataUtil {
    public static final String TAG = "ClipDataUtil";
    /** Marks around an in-app jump address. */
    public static final String PRE = "‡‡‡››";
    public static final String SUF = "‹‹‡‡‡";

    /**
     * The first read after the start (from the home page): records it with the platform provider,
     * so it is done once, then checks the clipboard.
     */
    public static void loadClipData(Context context) {
        try {
            ProviderManager.getInstance().mIPlatformProvider.setIsFirstClipDataLoaded(true);
        } catch (Exception e) {
            FZLogger.error(TAG, "loadClipData: " + e.getMessage());
        }
        checkClipData(context);
    }

    /**
     * Opens the in-app jump held by the clipboard, if any, and clears the clipboard.
     */
    public static void checkClipData(Context context) {
        if (context == null) {
            return;
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null || !clipboard.hasPrimaryClip()) {
                return;
            }
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData == null || clipData.getItemCount() <= 0 || clipData.getItemAt(0).getText() == null) {
                return;
            }
            String text = clipData.getItemAt(0).getText().toString();
            if (TextUtils.isEmpty(text) || !text.startsWith(PRE) || !text.endsWith(SUF)
                    || text.length() <= PRE.length() + SUF.length()) {
                return;
            }
            String url = text.substring(PRE.length(), text.length() - SUF.length());
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            GlobalRouter.getInstance().startWebViewActivity(url);
        } catch (Exception e) {
            FZLogger.error(TAG, "checkClipData: " + e.getMessage());
        }
    }
}
