/*
 * Plays a raw PCM file through the shared StreamAudioPlayer when an Rx subscriber subscribes. The
 * constructor stores the path and the three audio settings. On subscribe, call checks the path and
 * initialises the player with those settings. It then feeds the file in 2048-byte reads until the
 * file ends or the static FZMediaHelper.stopPlaying flag is set from elsewhere. The subscriber
 * gets onCompleted after the player is released, or onError for an empty path, a missing file or
 * an I/O failure.
 */
package com.fz.lib.childbase.utils;

import android.text.TextUtils;

import com.github.piasy.rxandroidaudio.StreamAudioPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public class FZMediaHelper$1 implements Observable.OnSubscribe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String audioPath;
    public final int sampleRate;
    public final int channelConfig;
    public final int audioFormat;

    public FZMediaHelper$1(String audioPath, int sampleRate, int channelConfig, int audioFormat) {
        this.audioPath = audioPath;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
    }

    @Override
    public void call(Object obj) {
        // When a Robust patch is installed for this method, PatchProxy runs it and the original
        // body is skipped; the second check below does the same for the Subscriber-typed entry.
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 28081, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        Subscriber subscriber = (Subscriber) obj;
        if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 28080, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(this.audioPath)) {
            subscriber.onError(new Throwable("audioPath is empty"));
            return;
        }
        File file = new File(this.audioPath);
        if (!file.exists()) {
            subscriber.onError(new Throwable("outFile is not exists"));
            return;
        }
        byte[] buffer = new byte[2048];
        try {
            StreamAudioPlayer.getInstance().init(this.sampleRate, this.channelConfig, this.audioFormat);
            FileInputStream fileInputStream = new FileInputStream(file);
            // Feed the file to the player chunk by chunk until it ends or playback is stopped
            while (true) {
                int read = fileInputStream.read(buffer);
                // A chunk read after the stop flag is set is dropped, not played.
                if (read <= 0 || FZMediaHelper.stopPlaying) {
                    break;
                }
                StreamAudioPlayer.getInstance().play(buffer, read);
            }
            fileInputStream.close();
            StreamAudioPlayer.getInstance().release();
            subscriber.onCompleted();
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
