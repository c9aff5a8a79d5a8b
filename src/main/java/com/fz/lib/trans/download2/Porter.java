/*
 * Downloads one task's URL into a "<fileName>_temp" file and resumes from that file's current
 * length when it already exists. While bytes are copied, a timer pushes progress, and at the end
 * the temp file is renamed to the target name. The call order is: run notifies onPending and
 * enqueues an asynchronous OkHttp request. The response callback then writes the body and ends in
 * exactly one of notifyPaused, finishTask or notifyError. Each of those paths takes the task off
 * DownloadCPU's running queue, which frees a dispatch slot.
 */
package com.fz.lib.trans.download2;

import com.fz.lib.trans.client.ClientManager;
import com.fz.lib.trans.data.download2.DownloadTask;
import com.fz.lib.trans.data.download2.IDownloadListener2;
import com.fz.lib.trans.utils.FZTransLog;
import com.fz.lib.trans.utils.FZTransUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class Porter implements Runnable {
    public DownloadTask task;
    public File         tempFile;

    public Timer     timer;
    public TimerTask progressTask;

    public Porter(final DownloadTask task) {
        this.task = task;
        tempFile = new File(task.fileName + "_temp");
        timer = new Timer();
        // Fires on the Timer thread, so progress is reported while the copy loop runs on the
        // response thread.
        progressTask = new TimerTask() {
            @Override
            public void run() {
                task.updateProgress();
            }
        };
    }

    @Override
    public void run() {
        //通知等待中
        IDownloadListener2 listener = task.listener;
        if (listener != null) {
            listener.onPending();
        }
        List<IDownloadListener2> listeners = task.listeners;
        if (listeners != null) {
            for (IDownloadListener2 item : listeners) {
                if (item != null) {
                    item.onPending();
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(task.url);
        if (tempFile.exists()) {
            // Asks the server to resume from the temp file length; if the server ignores the
            // header and returns the whole body, the temp file is rewritten from the start.
            builder.header("RANGE", new StringBuilder("bytes=").append(tempFile.length()).append("-").toString());  //  设置断点续传请求头
            FZTransLog.logDebug("LibTrans", "任务:" + task.getTaskKey() + " 开启断点续传，开始位置 == " + tempFile.length());
        }
        // Returns right away; the download itself runs on OkHttp's callback thread, not on the
        // executor thread that called run.
        ClientManager.getInstance().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failTask(Porter.this, "request请求错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream in = null;
                RandomAccessFile raf = null;
                try {
                    //响应体为空，或不允许未知大小时无法获取文件大小
                    if (!response.isSuccessful() || response.body() == null || response.body().byteStream() == null || (!task.allowUnknownSize && response.body().contentLength() == -1)) {
                        failTask(Porter.this, "request获取文件大小时发生错误");
                    } else {
                        in = response.body().byteStream();
                        //创建文件目录
                        File dir = tempFile.getParentFile();
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        //创建文件
                        if (!tempFile.exists()) {
                            tempFile.createNewFile();
                        }
                        raf = new RandomAccessFile(tempFile, "rw");
                        // Any status other than 206 means the body is the whole file, so old temp
                        // bytes are discarded. With a 200, a 4000-byte temp file is cut to 0 and
                        // the new-download branch below is taken.
                        if (response.code() != HttpURLConnection.HTTP_PARTIAL) {
                            raf.setLength(0);
                        }
                        // Moves to the end of what is kept: the old length when resuming, 0 after
                        // truncation.
                        raf.seek(tempFile.length());

                        //处理任务文件大小 及 继续写入
                        if (tempFile.length() != 0) {   //  继续下载
                            // A 206 body holds only the rest of the file. With 4000 bytes on disk
                            // and contentLength 6000, totalSize becomes 10000 and downloadedSize
                            // grows by 4000.
                            task.totalSize = response.body().contentLength() + tempFile.length();
                            task.downloadedSize += tempFile.length();
                            task.updateProgress();
                        } else { //  新下载
                            task.totalSize = response.body().contentLength();
                        }

                        if (task.listener != null) {
                            // Only the primary listener gets the size; the listeners list does
                            // not.
                            task.listener.onGetSize(task.totalSize);
                        }

                        //启动下载
                        FZTransLog.logDebug("LibTrans", "任务:" + task.getTaskKey() + "网络请求完毕，开启下载...");
                        if (task.updateInterval <= 0) {
                            // The exception is caught below and reported as a local file error.
                            throw new IllegalArgumentException("task.interval必须大于0");
                        }
                        // First progress update after 100 ms, then one every updateInterval ms.
                        timer.schedule(progressTask, 100, task.updateInterval);
                        byte[] buffer = new byte[1024];
                        int len = -1;
                        while ((len = in.read(buffer)) != -1) {
                            // Pause is checked after each read of up to 1024 bytes and before
                            // writing, so the chunk just read is not written.
                            if (task.paused) {
                                break;
                            }
                            raf.write(buffer, 0, len);
                            task.downloadedSize += len;
                        }

                        //停止计时并移出下载中队列
                        if (timer != null) {
                            timer.cancel();
                            // Nulling the timer makes the later cancel checks in notifyError and
                            // finishTask skip it.
                            timer = null;
                        }
                        // Removing an absent element is a no-op for the queue, so the second
                        // removal in finishTask does no harm.
                        DownloadCPU.instance.removeTask(task);
                        //下载暂停
                        if (task.paused) {
                            notifyPaused(Porter.this);
                        }

                        //正常下载完毕
                        else {
                            finishTask(Porter.this);
                        }
                    }
                } catch (Exception e) {
                    FZTransLog.logError("LibTrans", e.toString());
                    failTask(Porter.this, new StringBuilder("本地文件读写错误:").append(task.fileName).toString());
                }
                // Runs after every outcome, including failure, so the stream, the file and the
                // response are always released.
                try {
                    FZTransUtils.closeQuietly(in);
                    FZTransUtils.closeQuietly(raf);
                    response.close();
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * Static entry used by the callback; it only delegates to notifyError.
     */
    public static void failTask(Porter porter, String error) {
        porter.notifyError(error);
    }

    /**
     * Stops progress updates, frees the running slot, then reports the error to the primary
     * listener and every non-null item in the list.
     */
    public final void notifyError(String error) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        DownloadCPU.instance.removeTask(task);
        IDownloadListener2 listener = task.listener;
        if (listener != null) {
            listener.onError(error);
        }
        List<IDownloadListener2> listeners = task.listeners;
        if (listeners != null) {
            for (IDownloadListener2 item : listeners) {
                if (item != null) {
                    item.onError(error);
                }
            }
        }
    }

    /**
     * Does not stop the timer or touch the running queue; the caller has already done both. It
     * pushes one final progress update and then reports the pause. The temp file stays, so a later
     * run resumes from it.
     */
    public static void notifyPaused(Porter porter) {
        porter.task.updateProgress();
        IDownloadListener2 listener = porter.task.listener;
        if (listener != null) {
            listener.onPause();
        }
        List<IDownloadListener2> listeners = porter.task.listeners;
        if (listeners != null) {
            for (IDownloadListener2 item : listeners) {
                if (item != null) {
                    item.onPause();
                }
            }
        }
    }

    public static void finishTask(Porter porter) {
        //临时文件重命名为目标文件
        if (FZTransUtils.renameFile(porter.tempFile.toString(), porter.task.fileName)) {
            porter.task.updateProgress();
            DownloadCPU.instance.removeTask(porter.task);
            DownloadTask task = porter.task;
            IDownloadListener2 listener = task.listener;
            if (listener != null) {
                listener.onDone(task.fileName);
            }
            List<IDownloadListener2> listeners = porter.task.listeners;
            if (listeners != null) {
                for (IDownloadListener2 item : listeners) {
                    if (item != null) {
                        item.onDone(porter.task.fileName);
                    }
                }
            }
            // The copy loop has normally cleared the timer already, so this cancel only runs if it
            // has not.
            if (porter.timer != null) {
                porter.timer.cancel();
                porter.timer = null;
            }
        } else {
            porter.notifyError(new StringBuilder("文件重命名时发生错误:").append(porter.task.fileName).toString());
        }
    }
}
