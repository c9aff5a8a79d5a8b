/*
 * A download listener for a background-audio track that reports to a plain Observer. onDone emits
 * the key and savePath as an array, and onError ends the stream with a Throwable carrying a fixed
 * message. The other callbacks do nothing, so a cancelled download emits neither an item nor an
 * error.
 */
package com.fz.childmodule.dubbing.utils;

import com.fz.lib.trans.download3.DownloadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observer;

public class MissAudioHelper$5 implements DownloadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Observer observerSubscriber;
    /**
     * Holds the key passed to the constructor, not a file name. It becomes element 0 of the
     * emitted array.
     */
    public final String name;
    public final String path;

    public MissAudioHelper$5(MissAudioHelper missAudioHelper, Observer observer, String key, String path) {
        this.observerSubscriber = observer;
        this.name = key;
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
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7158, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.observerSubscriber.onNext(new String[]{this.name, this.path});
    }

    public void onCancel() {
    }

    public void onError(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 7157, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The downloader's error text is discarded, so every failure carries the same message.
        this.observerSubscriber.onError(new Throwable("背景音下载时发生错误"));
    }
}
