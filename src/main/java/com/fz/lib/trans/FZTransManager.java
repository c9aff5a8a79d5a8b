/*
 * Creates download and upload tasks through a lazily made shared instance. Download requests are
 * parsed and checked first; on failure the listener gets onError and an InvalidDownloadTask comes
 * back, so a task object is always returned. Only download with a listener also enqueues the task.
 * Uploads put the content or file, key and token into a QiNiuUploadInfo inside a QiNiuUploadTask,
 * and the other public methods just forward to these builders.
 */
package com.fz.lib.trans;

import com.fz.lib.trans.data.download2.DownloadTask;
import com.fz.lib.trans.data.download2.IDownloadListener2;
import com.fz.lib.trans.data.download2.InvalidDownloadTask;
import com.fz.lib.trans.download.DownloadInfo;
import com.fz.lib.trans.download.IDownloadTask;
import com.fz.lib.trans.download.SingleDownloadTask;
import com.fz.lib.trans.upload.QiNiuUploadInfo;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FZTransManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The id the next download task gets. */
    public static int nextTaskId = 1;

    public List<IDownloadTask> tasks = new ArrayList<>();

    public static FZTransManager instance;

    /**
     * Creates the instance on the first call that finds it null; later calls return the stored
     * object.
     */
    public static FZTransManager getInstance() {
        if (instance == null) {
            synchronized (FZTransManager.class) {
                instance = new FZTransManager();
            }
        }
        return instance;
    }

    public static int unsetValue = 0xffff;   // 默认值


    /**
     * 创建一个下载任务
     */
    @Deprecated
    public DownloadTask createDownloadTask(String downloadUrl, String saveDirPath, IDownloadListener2 listener) {
        // A string with no known protocol, such as "files/a.mp3", makes the URL constructor throw
        // MalformedURLException, so it lands in the catch and never reaches the URL overload.
        try {
            URL url = new URL(downloadUrl);
            return createDownloadTask(url, saveDirPath, listener);
        } catch (MalformedURLException e) {
            if (listener != null) listener.onError("任务创建失败，请检查下载地址是否正确");
            // Returning a placeholder with a null URL rather than null lets callers call enqueue
            // without a null check; the listener is told only when it is non-null.
            return new InvalidDownloadTask(null, saveDirPath);
        }
    }

    /**
     * 创建一个下载任务
     */
    @Deprecated
    public DownloadTask createDownloadTask(URL url, String saveDirPath, IDownloadListener2 listener) {
        // The listener is set before the validity check, but the InvalidDownloadTask returned on
        // failure is not given it here, so onError is the caller's only notice.
        DownloadTask task = new DownloadTask(url, saveDirPath);
        task.setListener(listener);
        if (!task.isValid()) {
            if (listener != null) listener.onError("任务创建失败，请检查下载地址和文件地址是否正确");
            return new InvalidDownloadTask(url, saveDirPath);
        }
        return task;
    }

    @Deprecated
    public SingleDownloadTask createSingleDownloadTask(String downloadUrl, String saveDirPath) {
        // The third DownloadInfo argument is always false for single-file tasks made here.
        DownloadInfo downloadInfo = new DownloadInfo(downloadUrl, saveDirPath, false);
        return new SingleDownloadTask(downloadInfo);
    }






    /** A download of url to the file at path; set its listener and start it. */
    public SingleDownloadTask download(String url, String path) {
        return createSingleDownloadTask(url, path);
    }

    /** Starts downloading url to the file at path; the listener hears how it goes. */
    public DownloadTask download(String url, String path, IDownloadListener2 listener) {
        // Whatever createDownloadTask returns is enqueued, including the InvalidDownloadTask
        // fallback after a bad URL or path.
        DownloadTask task = createDownloadTask(url, path, listener);
        task.enqueue();
        return task;
    }

    // 上传

    /**
     * @param data 文件内容
     * @param key  文件路径
     * @param token   token
     */
    public QiNiuUploadTask<String> createUploadTask(String data,String key,String token){
        // Only builds the task from the data string, remote key and token; this manager keeps no
        // upload state.
        QiNiuUploadInfo<String> uploadInfo = new QiNiuUploadInfo<>(
                data,
                key,
                token
        );
        return new QiNiuUploadTask<>(uploadInfo);
    }


    /**
     * @param key  服务器文件路径
     */
    public QiNiuUploadTask<File> createUploadTask(File file, String key, String token){
        QiNiuUploadInfo<File> uploadInfo = new QiNiuUploadInfo<>(
                file,
                key,
                token
        );
        QiNiuUploadTask<File> task = new QiNiuUploadTask<>(uploadInfo);
        return task;
    }
    public void removeTask(IDownloadTask task) {
        // A null task is ignored, and a task that is not in the list leaves the list unchanged.
        if (task == null) return;
        tasks.remove(task);
    }

    /** A single-file download of downloadUrl into saveDirPath; set its listener and start it. */
    public SingleDownloadTask createDownloadTask(String downloadUrl, String saveDirPath) {
        return createSingleDownloadTask(downloadUrl, saveDirPath);
    }

    /** A download of downloadUrl into saveDirPath reporting to listener; call start() on it. */
    public DownloadTask createDownload(String downloadUrl, String saveDirPath, IDownloadListener2 listener) {
        // Unlike download with a listener, this returns the task without enqueuing it.
        return createDownloadTask(downloadUrl, saveDirPath, listener);
    }

    /** An upload of the file at filePath under key; set its listener and start it. */
    public QiNiuUploadTask<String> upload(String filePath, String key, String token) {
        // filePath becomes the data argument of the String overload and reaches QiNiuUploadInfo
        // unchanged.
        return createUploadTask(filePath, key, token);
    }

    public QiNiuUploadTask<File> upload(File file, String key, String token) {
        return createUploadTask(file, key, token);
    }

    public QiNiuUploadTask<String> uploadPath(String filePath, String key, String token) {
        return createUploadTask(filePath, key, token);
    }

    public QiNiuUploadTask<File> uploadFile(File file, String key, String token) {
        return createUploadTask(file, key, token);
    }

    public QiNiuUploadTask<String> newUploadTask(String filePath, String key, String token) {
        return createUploadTask(filePath, key, token);
    }

    public QiNiuUploadTask<File> newUploadTask(File file, String key, String token) {
        return createUploadTask(file, key, token);
    }
}
