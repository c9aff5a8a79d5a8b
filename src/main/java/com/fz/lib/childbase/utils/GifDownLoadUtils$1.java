/*
 * Passes the download-task events for one GIF on to a GifDownLoadUtils.DownloadGifCallback. The
 * progress percent goes to onProgress, completion goes to onDownloadSuccess with the target file
 * and saved path, and an error goes to onDownloadFailed with an empty message. Pending, pause and
 * cancel events are ignored.
 */
package com.fz.lib.childbase.utils;

import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class GifDownLoadUtils$1 implements IDownloadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GifDownLoadUtils.DownloadGifCallback callback;
    public final File file;

    /**
     * The GifDownLoadUtils argument is not kept; only the callback and the destination file are
     * stored.
     */
    public GifDownLoadUtils$1(GifDownLoadUtils gifDownLoadUtils, GifDownLoadUtils.DownloadGifCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override // com.fz.lib.trans.download.IDownloadListener
    public void onDownloading(long totalBytes, int percent) {
        if (PatchProxy.proxy(new Object[]{new Long(totalBytes), new Integer(percent)}, this, changeQuickRedirect, false, 28153, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // totalBytes is dropped; only the percent is passed on.
        this.callback.onProgress(percent);
    }

    @Override // com.fz.lib.trans.download.IDownloadListener
    public void onPending() {
    }

    @Override // com.fz.lib.trans.download.IDownloadListener
    public void onPause() {
    }

    @Override // com.fz.lib.trans.download.IDownloadListener
    public void onDone(String savePath) {
        if (PatchProxy.proxy(new Object[]{savePath}, this, changeQuickRedirect, false, 28155, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // file is the destination chosen when the task was created; savePath is the path the task
        // reports.
        this.callback.onDownloadSuccess(this.file, savePath);
    }

    @Override // com.fz.lib.trans.download.IDownloadListener
    public void onError(DownloadErrorInfo downloadErrorInfo) {
        if (PatchProxy.proxy(new Object[]{downloadErrorInfo}, this, changeQuickRedirect, false, 28154, new Class[]{DownloadErrorInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        this.callback.onDownloadFailed("");
    }

    @Override // com.fz.lib.trans.download.IDownloadListener
    public void onCancel(boolean cancelled, String data) {
    }
}
