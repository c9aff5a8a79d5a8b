/*
 * Receives each chunk from FZStreamAudioRecorder and passes it to the Rx subscriber as an
 * FZAudioData holding the bytes, their count and the loudness value. Once FZMediaHelper reports a
 * stop request, the callback stops the recorder, still emits that last chunk and completes the
 * stream. A recorder error becomes onError with an empty Throwable.
 */
package com.fz.lib.childbase.utils;

import com.fz.lib.childbase.data.javabean.FZAudioData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

public class FZMediaHelper$4$1 implements FZStreamAudioRecorder.AudioDataCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Subscriber subscriber;

    public FZMediaHelper$4$1(FZMediaHelper$4 parent, Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onAudioData(byte[] data, int size, double db) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(size), new Double(db)}, this, changeQuickRedirect, false, 28088, new Class[]{byte[].class, Integer.TYPE, Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The stop check runs after a chunk has arrived, so the chunk captured while stopping is
        // still delivered.
        if (FZMediaHelper.isStopRequested()) {
            FZStreamAudioRecorder.getInstance().stop();
            FZAudioData audioData = new FZAudioData(data, size, db);
            this.subscriber.onNext(audioData);
            this.subscriber.onCompleted();
        } else {
            FZAudioData audioData = new FZAudioData(data, size, db);
            this.subscriber.onNext(audioData);
        }
    }

    @Override
    public void onError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.subscriber.onError(new Throwable());
    }
}
