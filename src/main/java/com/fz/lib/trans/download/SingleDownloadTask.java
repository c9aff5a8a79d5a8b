/*
 * Downloads one URL into a single file through one DownloadRunnable, writing to a temp file beside
 * the target and resuming from that file's length. start() checks the name, which serves as the
 * URL, and the save path, and rejects a task that is running or cancelled. On first start it also
 * checks storage permission and free space, handles an existing target, and registers with
 * FZTransManager to obtain an id. It then launches the request and a ProgressTimerTask, which
 * renames the temp file and completes the task at 100 percent. setForce and its aliases make start
 * delete old files instead of finishing early.
 */
package com.fz.lib.trans.download;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.FZTransSDK;
import com.fz.lib.trans.data.DownloadErrorReason;
import com.fz.lib.trans.utils.FZTransUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.Timer;

// Implementation of single-thread download task
public class SingleDownloadTask extends AbsDownloadTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bytes are written here during the download: the target path plus "_tmp", unless the hook
     * returns another path.
     */
    public File tempFile;
    public File targetFile;

    /**
     * The temp path is resolved once in the constructor, so a later change to info.filePath does
     * not move it.
     */
    public SingleDownloadTask(DownloadInfo downInfo) {
        super(downInfo);
        PatchProxyResult tempFileResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30623, new Class[0], File.class);
        File temp;
        if (tempFileResult.isSupported) {
            temp = (File) tempFileResult.result;
        } else {
            DownloadInfo info = this.info;
            PatchProxyResult pathResult = PatchProxy.proxy(new Object[0], info, DownloadInfo.changeQuickRedirect, false, 30592, new Class[0], String.class);
            String tempPath;
            if (pathResult.isSupported) {
                tempPath = (String) pathResult.result;
            } else {
                String filePath = info.filePath;
                PatchProxyResult utilsResult = PatchProxy.proxy(new Object[]{filePath}, null, FZTransUtils.changeQuickRedirect, true, 30716, new Class[]{String.class}, String.class);
                tempPath = utilsResult.isSupported ? (String) utilsResult.result : filePath + "_tmp";
            }
            temp = new File(tempPath);
        }
        this.tempFile = temp;

        this.targetFile = new File(downInfo.filePath);
        // One slot, because only the runnable with index 0 writes to it.
        this.stateHistory = new int[1];
    }

    /**
     * A cancelled Timer cannot accept new schedules, so both fields are nulled to let the next
     * start() create fresh objects.
     */
    public void stopTimers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }

    }

    @Override
    public int start() {
        PatchProxyResult startResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30619, new Class[0], Integer.TYPE);
        if (startResult.isSupported) {
            return (Integer) startResult.result;
        }

        // info.name is the URL handed to DownloadRunnable, which is why an empty name fails with
        // the URL error.
        if (TextUtils.isEmpty(this.info.name)) {
            fail(DownloadErrorReason.ErrorDownloadUrl);
            return -1;
        }
        if (TextUtils.isEmpty(this.info.filePath)) {
            fail(DownloadErrorReason.ErrorSavePath);
            return -1;
        }
        int tempId = -1;

        PatchProxyResult idResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30629, new Class[0], Integer.TYPE);
        if (idResult.isSupported) {
            tempId = (Integer) idResult.result;
        } else {
            boolean shouldRun;

            PatchProxyResult stateResult = PatchProxy.proxy(new Object[0], this, AbsDownloadTask.changeQuickRedirect, false, 30579, new Class[0], Boolean.TYPE);
            if (stateResult.isSupported) {
                shouldRun = (Boolean) stateResult.result;
            } else if (this.state == 2) {
                shouldRun = false;
                fail(DownloadErrorReason.RepeatStart);
            } else if (this.state == 5) {
                shouldRun = false;
                fail(DownloadErrorReason.TaskCancelled);
            } else {
                shouldRun = true;
            }

            if (shouldRun) {
                // Permission checks, file handling and registration run only for a task without an
                // id; a restarted task keeps its existing id and skips them.
                tempId = taskId;
                if (tempId == -1) {
                    boolean shouldContinue;

                    // 低于1MB禁止新建任务
                    PatchProxyResult storageResult = PatchProxy.proxy(new Object[0], this, AbsDownloadTask.changeQuickRedirect, false, 30578, new Class[0], Boolean.TYPE);
                    if (storageResult.isSupported) {
                        shouldRun = (Boolean) storageResult.result;
                    } else if (FZTransSDK.getInstance().context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        if (FZTransSDK.getInstance().context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                            shouldRun = false;
                            fail(DownloadErrorReason.MissPermission);
                        } else if (FZTransSDK.getInstance().context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            shouldRun = true;
                        } else {
                            PatchProxyResult spaceResult = PatchProxy.proxy(new Object[0], null, FZTransUtils.changeQuickRedirect, true, 30724, new Class[0], Long.TYPE);
                            long externalStorage = spaceResult.isSupported ? (Long) spaceResult.result : Environment.getExternalStorageDirectory().getUsableSpace();
                            // Usable external space must exceed 1 MiB (1,048,576 bytes); at
                            // exactly that amount the task fails with StorageTooLow.
                            if (externalStorage > (1024 * 1024)) {
                                shouldRun = true;
                            } else {
                                shouldRun = false;
                                fail(DownloadErrorReason.StorageTooLow);
                            }
                        }

                    } else {
                        shouldRun = true;
                    }

                    if (shouldRun) {
                        PatchProxyResult fileResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30626, new Class[0], Boolean.TYPE);
                        if (fileResult.isSupported) {
                            shouldContinue = (Boolean) fileResult.result;
                        } else if (this.retrying) {
                            if (FZTransUtils.deleteFile(this.targetFile.getPath()) || FZTransUtils.deleteFile(this.tempFile.getPath())) {
                                shouldContinue = true;
                            } else {
                                shouldContinue = false;
                                fail(DownloadErrorReason.FileDeleteError);
                            }
                        } else {
                            PatchProxyResult existsResult = PatchProxy.proxy(new Object[0], this.info, DownloadInfo.changeQuickRedirect, false, 30594, new Class[0], Boolean.TYPE);
                            boolean targetExists = existsResult.isSupported ? (Boolean) existsResult.result : new File(this.info.filePath).exists();
                            // Without retrying, an existing target completes the task at once,
                            // with no request sent and no id assigned.
                            if (!targetExists) {
                                shouldContinue = true;
                            } else {
                                // 目标文件已存在，直接完成
                                shouldContinue = false;
                                complete();
                            }
                        }

                        if (shouldContinue) {
                            // 注册到任务管理器，重复任务返回 -1
                            PatchProxyResult registerResult = PatchProxy.proxy(new Object[0], this, AbsDownloadTask.changeQuickRedirect, false, 30576, new Class[0], Integer.TYPE);
                            if (registerResult.isSupported) {
                                tempId = (Integer) registerResult.result;
                            } else {
                                FZTransManager manager = FZTransManager.getInstance();
                                PatchProxyResult addResult = PatchProxy.proxy(new Object[]{this}, manager, FZTransManager.changeQuickRedirect, false, 30559, new Class[]{IDownloadTask.class}, Integer.TYPE);
                                if (addResult.isSupported) {
                                    tempId = (Integer) addResult.result;
                                } else {
                                    boolean repeated = false;
                                    // A task is a duplicate when a registered task has the same
                                    // name and filePath; it then gets no id and fails with
                                    // RepeatTask.
                                    for (IDownloadTask downloadTask : manager.tasks) {
                                        if (downloadTask.getInfo().name.equals(getInfo().name) && downloadTask.getInfo().filePath.equals(getInfo().filePath)) {
                                            repeated = true;
                                            break;
                                        }
                                    }
                                    if (repeated) {
                                        tempId = -1;
                                    } else {
                                        manager.tasks.add(this);
                                        // Post-increment: the current counter value becomes this
                                        // task's id and the counter moves on, so if 4 is assigned,
                                        // 5 is next.
                                        tempId = FZTransManager.nextTaskId++;
                                    }
                                }
                            }
                            if (tempId == -1) {
                                fail(DownloadErrorReason.RepeatTask);
                            }
                        }
                    }
                }
            }
        }

        // -1 here means a check failed or the target already existed; fail or complete has already
        // been called, and nothing is launched.
        this.taskId = tempId;
        if (tempId != -1) {
            this.state = 1;
            handler.sendEmptyMessage(1);
            stateHistory[0] = 1;
            this.downloadedBytes = 0;
            // Bytes already in the temp file count as downloaded, and the request starts at that
            // offset. For example, a 300-byte temp file sets downloadedBytes to 300 and requests
            // from byte 300.
            this.addDownloadedBytes(this.tempFile.length());
            DownloadRunnable task = new DownloadRunnable(info.name, tempFile, 0, tempFile.length(), this);
            task.updateTotal = true;
            // run() is called directly, but it only enqueues the request, so start() does not
            // block on the network.
            task.run();
            long interval = this.updateInterval;
            if (!PatchProxy.proxy(new Object[]{interval}, this, changeQuickRedirect, false, 30621, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                if (this.timer == null) {
                    this.timer = new Timer();
                }
                if (this.timerTask == null) {
                    this.timerTask = new ProgressTimerTask(this);
                }
                // The first tick comes after 500 ms and later ticks every updateInterval ms;
                // existing timer objects are reused if stopTimers was not called in between.
                this.timer.schedule(this.timerTask, 500L, interval);
            }
        }
        return this.taskId;
    }

    /** Download again even when the file is already there (the old file is deleted first). */
    public SingleDownloadTask setForce(boolean force) {
        // start() reads retrying to choose between deleting old files and completing from an
        // existing target.
        this.retrying = force;
        return this;
    }

    /** Same as setForce. */
    public SingleDownloadTask setForceDownload(boolean force) {
        return setForce(force);
    }

    /**
     * Another alias for setForce.
     */
    public SingleDownloadTask setOverwrite(boolean overwrite) {
        return setForce(overwrite);
    }
}
