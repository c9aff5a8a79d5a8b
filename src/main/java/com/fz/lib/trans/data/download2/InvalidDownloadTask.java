/*
 * Stands in for a task that cannot run. Every instance reports the same fixed key, and enqueue,
 * which start also reaches, only logs a debug message instead of handing the task to the download
 * queue.
 */
package com.fz.lib.trans.data.download2;

import com.fz.lib.trans.utils.FZTransLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URL;

public class InvalidDownloadTask extends DownloadTask {


    public static ChangeQuickRedirect changeQuickRedirect;

    public InvalidDownloadTask(URL url, String fileName) {
        super(url, fileName);
    }

    @Override
    public String getTaskKey() {
        return "InvalidTask";
    }

    @Override
    public void enqueue() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30574, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTransLog.logDebug("无效下载任务，start失败");
    }
}
