package com.fz.lib.childbase.utils;

import com.fz.lib.childbase.data.javabean.FZAudioData;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Streams from the microphone and plays raw PCM files as observables. Recording goes on until
 * the stop flag ends it; playing until the file ends or stopPlaying is set.
 */
public class FZMediaHelper {
    public static boolean stopRecording = false;
    public static boolean stopPlaying = false;
    /** The same stop flag under the name other screens set it by; either one ends recording. */
    public static boolean isRecordStopped = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Records from the microphone; each chunk comes out with its loudness.
     */
    public static rx.Observable<FZAudioData> produceRxRecord(int sampleRate, int channelConfig, int audioFormat) {
        stopRecording = false;
        isRecordStopped = false;
        return rx.Observable.create(new FZMediaHelper$4(sampleRate, channelConfig, audioFormat));
    }

    /**
     * Plays the raw PCM file at audioPath; completes when it has been played or playing stopped.
     */
    public static rx.Observable<Boolean> produceRxPlay(String audioPath, int sampleRate, int channelConfig, int audioFormat) {
        stopPlaying = false;
        return rx.Observable.create(new FZMediaHelper$1(audioPath, sampleRate, channelConfig, audioFormat));
    }

    /**
     * Whether recording has been asked to stop, under either name of the flag.
     */
    public static boolean isStopRequested() {
        return stopRecording || isRecordStopped;
    }
}
