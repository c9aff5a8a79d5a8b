package com.fz.lib.childbase.utils;

import android.text.TextUtils;

import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.trans.FZTransManager;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

/**
 * Downloads GIF pictures (e.g. the home page's floating ad) into the image cache folder and
 * hands the file to a callback; a GIF already downloaded is handed over at once.
 */
public class GifDownLoadUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static GifDownLoadUtils instance;

    public static synchronized GifDownLoadUtils getInstance() {
        if (instance == null) {
            instance = new GifDownLoadUtils();
        }
        return instance;
    }

    /**
     * Downloads the GIF at url, named after the url's hash in the image cache folder.
     */
    public void downloadGif(String url, DownloadGifCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onDownloadFailed("empty url");
            return;
        }
        File dir = new File(IFileConstants.APP_IMAGE_CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            callback.onDownloadFailed("can't create " + dir);
            return;
        }
        File file = new File(dir, "gif_" + Integer.toHexString(url.hashCode()) + ".gif");
        if (file.exists() && file.length() > 0) {
            callback.onDownloadSuccess(file, file.getAbsolutePath());
            return;
        }
        FZTransManager.getInstance().createSingleDownloadTask(url, file.getAbsolutePath())
                .setListener(new GifDownLoadUtils$1(this, callback, file))
                .start();
    }

    public interface DownloadGifCallback {
        void onProgress(int progress);

        /**
         * The GIF is in file, whose path is path.
         */
        void onDownloadSuccess(File file, String path);

        void onDownloadFailed(String message);
    }
}
