package com.fz.lib.childbase.utils;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

public class GifDownLoadUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static GifDownLoadUtils instance;

    public interface DownloadGifCallback {
        void onProgress(int progress);

        void onDownloaded(File dstFile, String errMsg);

        void onError(String errMsg);
    }
}
