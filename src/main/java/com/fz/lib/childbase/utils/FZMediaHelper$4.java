/*
 * Starts streaming microphone capture for an Rx subscriber. On subscribe it asks AudioRecord for
 * the minimum buffer size for the stored sample rate, channel and format. It then starts the
 * shared FZStreamAudioRecorder with that size and an FZMediaHelper$4$1 callback bound to the
 * subscriber. call returns right after start, so chunks and completion reach the subscriber later
 * through that callback.
 */
package com.fz.lib.childbase.utils;

import android.media.AudioRecord;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public class FZMediaHelper$4 implements Observable.OnSubscribe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int sampleRate;
    public final int channelConfig;
    public final int audioFormat;

    public FZMediaHelper$4(int sampleRate, int channelConfig, int audioFormat) {
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 28087, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        Subscriber subscriber = (Subscriber) obj;
        if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 28086, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
            return;
        }
        int bufferSize = AudioRecord.getMinBufferSize(this.sampleRate, this.channelConfig, this.audioFormat);
        FZStreamAudioRecorder.getInstance().start(this.sampleRate, this.channelConfig, this.audioFormat, bufferSize, new FZMediaHelper$4$1(this, subscriber));
    }
}
