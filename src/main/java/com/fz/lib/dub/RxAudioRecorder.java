package com.fz.lib.dub;

import android.media.AudioRecord;
import android.media.MediaRecorder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Records from the microphone with AudioRecord and hands on each block read as an AudioData,
 * until stop() is called. Each subscription records on its subscribing thread.
 */
public class RxAudioRecorder {

    public final int sampleRate;
    public final int channelConfig;
    public final int audioFormat;
    public final int bufferSize;
    public volatile boolean recording;

    public RxAudioRecorder(int sampleRate, int channelConfig, int audioFormat, int bufferSize) {
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
        this.bufferSize = bufferSize;
    }

    public Observable<AudioData> start() {
        recording = true;
        return Observable.create(new ObservableOnSubscribe<AudioData>() {
            @Override
            public void subscribe(ObservableEmitter<AudioData> emitter) {
                int minSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
                int size = Math.max(bufferSize, minSize);
                AudioRecord record;
                try {
                    record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, size);
                } catch (IllegalArgumentException | SecurityException e) {
                    emitter.onError(e);
                    return;
                }
                if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                    record.release();
                    emitter.onError(new IllegalStateException("AudioRecord could not be opened"));
                    return;
                }
                try {
                    record.startRecording();
                    while (recording && !emitter.isDisposed()) {
                        byte[] buffer = new byte[bufferSize];
                        int read = record.read(buffer, 0, buffer.length);
                        if (read < 0) {
                            emitter.onError(new IllegalStateException("AudioRecord read error " + read));
                            return;
                        }
                        if (read > 0) {
                            emitter.onNext(new AudioData(buffer, read));
                        }
                    }
                    emitter.onComplete();
                } finally {
                    try {
                        record.stop();
                    } catch (IllegalStateException ignored) {
                        // Never started.
                    }
                    record.release();
                }
            }
        });
    }

    public void stop() {
        recording = false;
    }
}
