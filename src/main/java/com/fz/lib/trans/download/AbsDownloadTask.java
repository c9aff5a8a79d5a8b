/*
 * Base for download tasks that turn state changes into messages on an Android Handler, so listener
 * callbacks run on the thread whose Looper the handler was bound to when the task was built.
 * Worker code calls complete, fail or notifyDownloading, which set state or data and send a
 * message; handleMessage then passes it to every non-null listener by message code. On completion
 * it either finishes at once or first checks the file's MD5, retrying when retryOnMd5Fail is set.
 * finish removes the task from FZTransManager and from the saved download info, posts onDone and
 * empties the listener list.
 */
package com.fz.lib.trans.download;

import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.data.DownloadErrorReason;
import com.fz.lib.trans.data.DownloadState;
import com.fz.lib.trans.utils.FZTransLog;
import com.fz.lib.trans.utils.FZTransPreferUtils;
import com.fz.lib.trans.utils.Md5Check;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AbsDownloadTask implements IDownloadTask, Handler.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in the constructor with this task as callback, so the constructing thread must have a
     * Looper.
     */
    public Handler handler;
    public Timer timer;
    public TimerTask timerTask;
    public String tag = null;
    /**
     * 文件大小
     */
    public long totalBytes;
    /**
     * 当前已下载大小
     */
    public long downloadedBytes;
    @DownloadState
    public int state;
    public long updateInterval = 200;
    public DownloadInfo info;
    public int taskId = -1;
    /**
     * 监听器
     */
    public List<IDownloadListener> listeners;
    /**
     * 是否是重试任务. 默认false
     */
    public boolean retrying = false;
    public int[] stateHistory;
    /**
     * 下载时是否校验MD5
     */
    public boolean checkMd5 = false;
    /**
     * true:第一次md5校验失败,会启动重试任务. 下载成功-->校验MD5--->失败-->重试任务-->成功-->校验MD5--->失败(返回MD5校验失败错误)
     */
    public boolean retryOnMd5Fail;
    public NotificationCompat.Builder notificationBuilder;

    public AbsDownloadTask(DownloadInfo info) {
        tag = getClass().getSimpleName();
        listeners = new ArrayList<>();
        this.info = info;
        this.handler = new Handler(this);
    }

    /**
     * Stops timers, drops the task from the manager, then sends code 6 carrying info.name and the
     * reason. Listeners get onError later from handleMessage, not on the calling thread.
     */
    public void fail(DownloadErrorReason reason) {
        if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 30575, new Class[]{DownloadErrorReason.class}, Void.TYPE).isSupported) {
            return;
        }
        ((SingleDownloadTask) this).stopTimers();
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30577, new Class[0], Void.TYPE).isSupported) {
            FZTransManager.getInstance().removeTask(this);
        }
        state = 6;
        final Message msg = new Message();
        msg.what = 6;
        msg.obj = new DownloadErrorInfo(info.name, reason);
        handler.sendMessage(msg);
    }

    /**
     * Each onDone is posted rather than called, so it runs after this method returns and after
     * listeners is cleared. The posted runnables hold their own listener references, so clearing
     * the list does not cancel them.
     */
    public final void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30585, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTransManager.getInstance().removeTask(this);
        FZTransPreferUtils.removeDownloadInfo(info);
        for (final IDownloadListener listener : listeners) {
            if (listener != null) {
                handler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30591, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        listener.onDone(info.filePath);
                    }
                });
            }
        }
        // Any message handled after this point reaches no listener.
        listeners.clear();
    }

    @Override
    public IDownloadTask setListener(IDownloadListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 30580, new Class[]{IDownloadListener.class}, IDownloadTask.class);
        if (proxy.isSupported) {
            return (IDownloadTask) proxy.result;
        }
        // There is no duplicate check: adding the same listener twice makes it receive every event
        // twice.
        listeners.add(listener);
        return this;
    }

    /**
     * Sets DONE and sends it through the handler, so the MD5 check or finish runs on the handler's
     * thread rather than the caller's.
     */
    public void complete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30583, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        state = DownloadState.DONE;
        Message msg = new Message();
        msg.what = DownloadState.DONE;
        handler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 30584, new Class[]{Message.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null message counts as handled and has no effect.
        if (msg == null) {
            return true;
        }
        switch (msg.what) {
            case 1:
                for (IDownloadListener listener : listeners) {
                    if (listener != null) {
                        listener.onPending();
                    }
                }
                break;
            case 2:
                for (IDownloadListener listener : listeners) {
                    if (listener != null) {
                        // msg.obj is the total size that notifyDownloading boxed, and arg1 is the
                        // progress it was given.
                        listener.onDownloading((Long) msg.obj, msg.arg1);
                    }
                }
                break;
            case 3:
                for (IDownloadListener listener : listeners) {
                    if (listener != null) {
                        listener.onPause();
                    }
                }
                break;
            case 5:
                for (IDownloadListener listener : listeners) {
                    if (listener != null) {
                        // An arg1 of 0 is passed as true and any other value as false. obj is cast
                        // to String, so the sender must put a String or null there.
                        listener.onCancel(msg.arg1 == 0, (String) msg.obj);
                    }
                }
                break;
            case 6:
                // The task is removed here as well as in fail, so an error message from any sender
                // still drops it from the manager.
                FZTransManager.getInstance().removeTask(this);
                for (IDownloadListener listener2 : listeners) {
                    if (listener2 != null) {
                        listener2.onError((DownloadErrorInfo) msg.obj);
                    }
                }
                FZTransLog.logDebug("LibTrans", ((DownloadErrorInfo) msg.obj).toString());
                break;
            case DownloadState.DONE:
                FZTransLog.logDebug(tag, "DownloadState.DONE");
                if (!checkMd5) {
                    finish();
                    break;
                } else {
                    Md5Check md5Check = new Md5Check();
                    // The expected digest is taken from info.name.
                    String expectedMd5 = info.name;
                    File file = new File(info.filePath);
                    Md5Check.Md5CheckCallback callback = new Md5Check.Md5CheckCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onMatch() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30589, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            FZTransLog.logDebug(AbsDownloadTask.this.tag, "md5校验成功");
                            AbsDownloadTask.this.finish();
                        }

                        @Override
                        public void onMismatch() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30590, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            FZTransLog.logDebug(AbsDownloadTask.this.tag, "md5校验失败");
                            AbsDownloadTask absDownloadTask = AbsDownloadTask.this;
                            // The retry happens at most once per task, since retryOnMd5Fail is
                            // cleared right after start and nothing here sets it again.
                            if (absDownloadTask.retryOnMd5Fail) {
                                absDownloadTask.retrying = true;
                                absDownloadTask.start();
                                AbsDownloadTask.this.retryOnMd5Fail = false;
                                return;
                            }
                            absDownloadTask.fail(DownloadErrorReason.md5CheckFail);
                        }
                    };
                    // 在子线程中计算文件md5并与期望值比较
                    md5Check.check(expectedMd5, file, callback);
                    break;
                }
        }
        return true;
    }

    /**
     * Packs the progress into arg1 and the current totalBytes into obj as a Long; handleMessage
     * code 2 unpacks them the same way.
     */
    public void notifyDownloading(final int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 30582, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final Message message = new Message();
        message.what = 2;
        message.arg1 = progress;
        message.obj = Long.valueOf(totalBytes);
        handler.sendMessage(message);
    }

    @Override
    public DownloadInfo getInfo() {
        return info;
    }

    /**
     * Synchronized so byte counts added from several threads are not lost: two threads each adding
     * 4096 always raise the total by 8192.
     */
    public synchronized void addDownloadedBytes(long len) {
        downloadedBytes += len;
    }

    /** Same as setListener. */
    public IDownloadTask setDownloadListener(IDownloadListener listener) {
        return setListener(listener);
    }
}
