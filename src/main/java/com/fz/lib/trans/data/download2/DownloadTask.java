/*
 * Holds one download request, its progress figures and the listeners told about progress. enqueue
 * and start clear paused and hand the task to DownloadCPU.instance. updateProgress turns
 * downloadedSize and totalSize into progress, then calls onDownloading on the top listener and
 * after that on every non-null extra listener.
 */
package com.fz.lib.trans.data.download2;

import com.fz.lib.trans.download2.DownloadCPU;
import com.fz.lib.trans.utils.MD5Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.List;

public class DownloadTask {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final URL url; // 任务的下载的URL资源
    public final String fileName; // 任务的下载保存名
    public IDownloadListener2 listener; //顶层
    /**
     * Extra listeners for tasks that match this one. addListener creates the list on first use, so
     * it may be null.
     */
    public List<IDownloadListener2> listeners; //其他相同任务

    public String taskKey;

    public DownloadTask(URL url, String fileName) {
        this.url = url;
        this.fileName = fileName;
        try {
            // The URL's string form and the file name are joined before hashing, so the same pair
            // always yields the same key.
            this.taskKey = MD5Utils.md5(url + fileName);
        } catch (NoSuchAlgorithmException e) {
            // Without an MD5 algorithm, the key falls back to whole seconds since the epoch, so
            // two tasks made in the same second share it.
            this.taskKey = "" + System.currentTimeMillis() / 1000L;
        }
    }

    public String getTaskKey() {
        return taskKey;
    }

    public float progress;
    public int progressPercent;
    public long totalSize;
    public long downloadedSize;
    public long updateInterval = 100L;
    public boolean paused = false;
    public boolean finished = false;
    /** Accept a response that does not say its length. */
    public boolean allowUnknownSize = true;

    public void setListener(IDownloadListener2 listener) {
        this.listener = listener;
    }

    /** A task needs a URL and a file name. */
    public boolean isValid() {
        return url != null && fileName != null && !fileName.isEmpty();
    }

    public void enqueue() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30569, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        paused = false;
        DownloadCPU.instance.addTask(this);
    }

    public void updateProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no known size, progress is set to 100 but progressPercent keeps its previous value.
        if (totalSize == 0) {
            progress = 100f;
        } else {
            // The fraction is scaled by 100: 250 of 1000 bytes gives 0.25, so progress is 25.0 and
            // progressPercent is 25.
            float downloadedProgress = downloadedSize * 1.0F / totalSize * 1.0F;
            progress = Math.min(downloadedProgress, 100.0F) * 100.0F;
            progressPercent = (int) progress;
        }

        if (listener != null) {
            listener.onDownloading(progress, progressPercent);
        }

        if (listeners != null) {
            for (IDownloadListener2 listener : listeners) {
                if (listener != null) {
                    listener.onDownloading(progress, progressPercent);
                }
            }
        }
    }

    public void addListener(IDownloadListener2 listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 30573, new Class[]{IDownloadListener2.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listeners == null) {
            listeners = new LinkedList<>();
        }
        // Null listeners and listeners already in the list are skipped, so each listener is
        // notified once per update.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Same as enqueue. */
    public void start() {
        enqueue();
    }
}
