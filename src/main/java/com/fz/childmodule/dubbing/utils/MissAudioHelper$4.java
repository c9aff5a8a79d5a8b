/*
 * A download listener that bridges a video download to an Rx emitter. On completion it emits the
 * save path given at construction, and on failure it ends the stream with an error. The connect,
 * size, progress, repeat and cancel callbacks emit nothing.
 */
package com.fz.childmodule.dubbing.utils;

import app.util.CommonHelper;

import com.fz.lib.trans.download3.DownloadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableEmitter;

public class MissAudioHelper$4 implements DownloadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ObservableEmitter observerSubscriber;
    public final String path;

    public MissAudioHelper$4(MissAudioHelper missAudioHelper, ObservableEmitter emitter, String path) {
        this.observerSubscriber = emitter;
        this.path = path;
    }

    public void onConnectIng() {
    }

    public void onGetSize(long size) {
    }

    public void onDownloadIng(float progress, int netSpeed) {
    }

    public void onRepeatTask() {
    }

    public void onDone(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7156, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The downloader's message is ignored. The emitted value is the path chosen before the
        // download started, and no onComplete follows.
        this.observerSubscriber.onNext(this.path);
    }

    public void onCancel() {
    }

    public void onError(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 7155, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The downloader's error text is dropped, and CommonHelper.emitError receives a fixed
        // message instead.
        CommonHelper.emitError("视频下载时发生错误", this.observerSubscriber);
    }
}
