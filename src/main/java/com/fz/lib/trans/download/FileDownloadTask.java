/*
 * Downloads one URL into a file in three parallel byte-range parts, resumable across runs. start
 * runs the checks and asks OkHttp for the resource to learn its length. It compares that length
 * and the part count with the DownloadInfo saved via FZTransPreferUtils, discards stale part
 * files, and submits one DownloadRunnable per unfinished part to a shared pool. A Timer then polls
 * downloadedSize. Once it reaches the total, the timer merges the parts in index order into the
 * target, reports success or MergeError, and stops itself.
 */
package com.fz.lib.trans.download;

import com.fz.lib.trans.client.ClientManager;
import com.fz.lib.trans.data.DownloadErrorReason;
import com.fz.lib.trans.utils.FZTransFileUtils;
import com.fz.lib.trans.utils.FZTransIOUtils;
import com.fz.lib.trans.utils.FZTransLog;
import com.fz.lib.trans.utils.FZTransPreferUtils;
import com.fz.lib.trans.utils.FZTransThreadPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 单文件多线程下载,支持断点续传
 */
public class FileDownloadTask extends AbsDownloadTask implements IFileCooperate {

    public FileDownloadTask(DownloadInfo downloadInfo) {
        super(downloadInfo);
        // Target path comes from the DownloadInfo; checkBeforeDownload deletes it when
        // overwriting.
        this.targetFile = new File(downloadInfo.filePath);
    }

    public void scheduleProgress(long delay) {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Example: 500 of 1000 bytes gives 50; values above 100 are clamped so an
                    // overshoot still enters the completion branch.
                    int progress = (int) (downloadedSize * 1.0f / totalSize * 1.0f * 100);
                    if (progress > 100) {
                        progress = 100;
                    }
                    FZTransLog.info("LibTrans", "已下载" + progress + "%" + ", downloadSize : " + downloadedSize + "_byte, totalSize : " + totalSize);
                    if (FileDownloadTask.this.listener != null) {
                        FileDownloadTask.this.notifyProgress(taskId, progress);
                    }
                    if (progress == 100) {
                        downloadedSize = 0;
                        // 下载完成，合并文件
                        boolean isMerged = mergeFiles(tempFiles);
                        if (isMerged) {
                            updateProgress(progress);
                            notifySuccess();
                        } else {
                            notifyError(DownloadErrorReason.MergeError);
                        }
                        cancelTimers();
                    } else {
                        updateProgress(progress);
                    }
                }
            };

        }
        // First tick after 500 ms, then every delay ms, on the Timer's own thread.
        timer.schedule(timerTask, 500, delay);
    }

    @Override
    public int getTaskId() {
        return taskId;
    }

    /**
     * Returns true for a null array and skips null entries; stops at the first file that fails to
     * delete and returns false, leaving later parts in place.
     */
    public boolean deleteSubFiles() {
        if (tempFiles == null) {
            return true;
        }
        for (File subFile : tempFiles) {
            if (subFile == null) {
                continue;
            }
            if (!FZTransFileUtils.deleteFile(subFile.getPath())) {
                return false;
            }
        }
        return true;
    }

    public boolean checkBeforeDownload() {
        // When overwriting, failing to delete the target aborts with FileDeleteError, while the
        // result of deleting part files is ignored. Otherwise an existing target aborts with
        // FileAlreadyExists.
        if (overwrite) {
            // 覆盖下载，删除目标文件，子文件
            if (!FZTransFileUtils.deleteFile(targetFile.getPath())) {
                notifyError(DownloadErrorReason.FileDeleteError);
                return false;
            }
            deleteSubFiles();
        } else {
            // 非覆盖下载，目标文件存在
            if (downloadInfo.isFileExists()) {
                notifyError(DownloadErrorReason.FileAlreadyExists);
                return false;
            }
        }
        return true;
    }

    public boolean checkSourceFileMatch() {
        // Saved info is keyed by url and file path. With none saved, or a different source size,
        // the part files are discarded so the download restarts from 0. False is returned only
        // when that deletion fails.
        DownloadInfo oldSourceFileInfo = FZTransPreferUtils.getDownloadInfo(downloadInfo.url, downloadInfo.filePath);
        if (oldSourceFileInfo == null) {
            // 本地没有下载信息，删除子文件
            return deleteSubFiles();
        }
        if (oldSourceFileInfo != null) {
            // 本地信息存在，比较源文件大小
            if (oldSourceFileInfo.fileSize != downloadInfo.fileSize) {
                // 源文件大小发生变化,删除子文件
                FZTransLog.warn("LibTrans", "检测到源文件大小发生变化，删除临时文件，从0下载");
                return deleteSubFiles();
            }
        }
        return true;
    }

    public boolean checkTempFileMatch() {
        // Same rule as checkSourceFileMatch but compared on threadCount, because part byte ranges
        // depend on how many parts there are.
        DownloadInfo childOldInfo = FZTransPreferUtils.getDownloadInfo(downloadInfo.url, downloadInfo.filePath);
        if (childOldInfo == null) {
            // 本地没有下载信息，删除子文件
            return deleteSubFiles();
        }
        if (childOldInfo != null) {
            // 本地信息存在，比较临时文件数量
            if (childOldInfo.threadCount != downloadInfo.threadCount) {
                // 临时文件数量发生变化,删除子文件
                FZTransLog.warn("LibTrans", "检测到临时文件不一致，删除临时文件，从0下载");
                return deleteSubFiles();
            }
        }
        return true;
    }

    @Override
    public int start() {
        // Any failed check makes start return -1.
        boolean flag = checkTask();
        if (!flag) {
            return -1;
        }
        flag = checkFile();
        if (!flag) {
            return -1;
        }
        flag = checkBeforeDownload(); // 覆盖下载检测
        if (!flag) {
            return -1;
        }

        Request.Builder builder = null;
        try {
            // OkHttp's builder rejects a malformed URL with IllegalArgumentException, reported as
            // ErrorDownloadUrl.
            builder = new Request.Builder().url(downloadInfo.url);
        } catch (IllegalArgumentException e) {
            notifyError(DownloadErrorReason.ErrorDownloadUrl);
        }
        if (builder == null) {
            return -1;
        }

        taskId = createTaskId(); // 获取任务ID
        // State 2 is set below once a part is dispatched, so this returns the current id without
        // requesting again.
        if (state == 2) {
            return taskId;
        }
        if (taskId == -1) {
            // 创建任务失败
            return -1;
        }
        state = 1;
        handler.sendEmptyMessage(1);
        downloadedSize = 0; // 重置下载已经下载的数据大小
        // 获取下载文件的大小
        Call mCall = ClientManager.getInstance().newCall(builder.build());
        // The request runs asynchronously: start returns the id before the size is known, and
        // later failures arrive only through notifyError.
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                notifyError(DownloadErrorReason.ResponseFailed);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response != null && response.body() != null && response.body().byteStream() != null) {
                        totalSize = response.body().contentLength();

                        // contentLength is -1 when the server gives no length, and the ranges
                        // cannot be split without it.
                        if (totalSize == -1) {
                            notifyError(DownloadErrorReason.InputStreamIsNull);
                            return;
                        }

                        // Size and part count are set before the comparisons and before
                        // persisting, so the next run compares against these values.
                        downloadInfo.fileSize = totalSize;
                        int threadNum = 3; // 自定义线程数
                        downloadInfo.threadCount = threadNum;

                        FZTransLog.info("LibTrans", "成功链接到网络资源：大小 " + totalSize + ",线程数：" + threadNum);
                        tempFiles = createSubFiles(threadNum);
                        tempStarts = new long[threadNum]; // 该线程的开始位置
                        tempStates = new int[threadNum];
                        // 对比本地是否有源文件信息
                        boolean isCompare = checkSourceFileMatch();
                        if (!isCompare) {
                            notifyError(DownloadErrorReason.SourefileNotMatcher);
                            return;
                        }

                        // 对比本地是否有当前临时文件信息
                        isCompare = checkTempFileMatch();
                        if (!isCompare) {
                            notifyError(DownloadErrorReason.TempfileNotMatcher);
                            return;
                        }

                        // 临时文件每块下载状态
                        for (int i = 0; i < tempStates.length; i++) {
                            tempStates[i] = 1;
                        }

                        // 持久化当前下载任务信息
                        FZTransPreferUtils.saveDownloadInfo(downloadInfo);

                        // 重新计算已经下载文件的总大小
                        for (File tempFile : tempFiles) {
                            if (tempFile != null) {
                                long fileSize = tempFile.length();
                                addProgress(fileSize);
                            }
                        }

                        // 每个线程单独下载一部分
                        long preThreadSize;
                        if (totalSize == 0) {
                            preThreadSize = 0;
                        } else {
                            preThreadSize = totalSize / threadNum; // 每个线程下载的大小
                        }
                        // 开始多线程同时下载
                        ExecutorService threadPool = FZTransThreadPool.getInstance().getExecutorService();
                        for (int i = 0; i < threadNum; i++) {
                            // Example with totalSize 1000: the share is 333, so part 0 spans 0 to
                            // 332, part 1 spans 333 to 665, and the last part spans 666 to 1000,
                            // taking the remainder.
                            tempStarts[i] = preThreadSize * i;
                            long newStart = getFileOffset(tempStarts[i], tempFiles[i]);
                            long endSize;
                            if (i == threadNum - 1) {
                                endSize = totalSize;
                            } else {
                                endSize = preThreadSize * (i + 1) - 1;
                            }

                            // A part is finished once its resume offset reaches its end; otherwise
                            // it is handed to the pool together with this task.
                            if (endSize <= newStart) {
                                // 该临时文件已经下载完成
                                tempStates[i] = 7;
                                FZTransLog.info("LibTrans", "子模块：" + i + "已下载完成, url : " + downloadInfo.url);
                            } else {
                                state = 2;
                                threadPool.execute(new DownloadRunnable(downloadInfo.url, tempFiles[i], i, newStart, endSize, FileDownloadTask.this));
                            }
                        }
                        // 开启进度定时器
                        scheduleProgress(refreshInterval);
                        // The body is not read; the response served only to learn the length.
                        response.close();
                    }
                } catch (Exception e) {
                    // Exceptions here are only printed; notifyError is not called.
                    e.printStackTrace();
                }
            }
        });
        return taskId;
    }

    /**
     * 临时文件续传的起始位置
     */
    private long getFileOffset(long start, File tempFile) {
        // Example: start 333 with a 100-byte temp file gives 433.
        if (!tempFile.exists()) { // 临时文件对象还没有创建
            return start;
        } else {
            return start + tempFile.length();
        }
    }

    @Override
    protected synchronized void addProgress(long size) {
        downloadedSize += size;
    }

    @Override
    public void cancelTimers() {
        // A cancelled Timer or TimerTask cannot be scheduled again, so both are nulled for
        // scheduleProgress to create new ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public File[] createSubFiles(int threadNum) {
        File[] files = new File[threadNum];
        for (int i = 0; i < threadNum; i++) {
            // Part i uses the temp path with suffix _i, so names stay stable across runs and
            // resumption finds the same files.
            files[i] =  new File(downloadInfo.getTempFilePath() + "_" + i);
        }
        return files;
    }

    /**
     * 合并文件
     */
    public boolean mergeFiles(File[] tempfiles) {
        FZTransLog.info("LibTrans", "下载完成，开始合并文件");
        long preTime = System.currentTimeMillis();
        boolean isSuccess = true;
        InputStream is;
        long seek = 0;
        // Parts are written back to back at a running offset, so the array must follow range
        // order.
        for (File file : tempfiles) {
            // 获取X临时文件
            is = null;
            RandomAccessFile raf = null;
            try {
                is = new FileInputStream(file);
                // rw mode creates the target if missing; it is reopened for every part and
                // positioned at the running offset.
                raf = new RandomAccessFile(new File(downloadInfo.filePath), "rw");
                raf.seek(seek); // 定位到指定位置然后入流
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    raf.write(buffer, 0, len);
                    seek += len; // 更新每次读入写出的文件长度
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Failure is recorded, but later parts are still written.
                isSuccess = false;
            } finally {
                FZTransIOUtils.closeStream(is);
                FZTransIOUtils.closeFile(raf);
            }
        }
        // Part files are deleted only after every part was written without error.
        if (isSuccess) {
            FZTransLog.info("LibTrans", "文件合并完成，耗时:" + (System.currentTimeMillis() - preTime) + "ms");
            FZTransLog.info("LibTrans", "url：" + downloadInfo.url + "下载合并完成文件大小：" + new File(downloadInfo.filePath).length());
            deleteSubFiles();
            return true;
        } else {
            FZTransLog.info("LibTrans", "下载完成，但合并文件时发生错误");
            return false;
        }
    }
}
