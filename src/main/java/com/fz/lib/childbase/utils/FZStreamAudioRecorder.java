package com.fz.lib.childbase.utils;

import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Records PCM audio from the microphone on a thread of its own and hands every chunk, with its
 * loudness, to a callback until it is stopped. One recording runs at a time.
 */
public class FZStreamAudioRecorder {
    public static FZStreamAudioRecorder instance;

    public volatile boolean recording;
    public Thread recordThread;

    public interface AudioDataCallback {
        /**
         * @param data buffer of the chunk; only the first size bytes are audio
         * @param db   loudness of the chunk in decibels
         */
        void onAudioData(byte[] data, int size, double db);

        void onError();
    }

    public static synchronized FZStreamAudioRecorder getInstance() {
        if (instance == null) {
            instance = new FZStreamAudioRecorder();
        }
        return instance;
    }

    /**
     * Starts recording; returns false when a recording is already running.
     */
    public synchronized boolean start(final int sampleRate, final int channelConfig, final int audioFormat,
                                      final int bufferSize, final AudioDataCallback callback) {
        if (recording) {
            return false;
        }
        recording = true;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(sampleRate, channelConfig, audioFormat, bufferSize, callback);
            }
        }, "FZStreamAudioRecorder");
        recordThread.start();
        return true;
    }

    public void record(int sampleRate, int channelConfig, int audioFormat, int bufferSize, AudioDataCallback callback) {
        AudioRecord audioRecord = null;
        try {
            int size = bufferSize > 0 ? bufferSize : 2048;
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, size);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord not initialized");
            }
            audioRecord.startRecording();
            byte[] buffer = new byte[size];
            while (recording && !Thread.currentThread().isInterrupted()) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    throw new IllegalStateException("AudioRecord read " + read);
                }
                if (read > 0 && callback != null) {
                    callback.onAudioData(buffer, read, decibel(buffer, read));
                }
            }
        } catch (Exception e) {
            recording = false;
            if (callback != null) {
                callback.onError();
            }
        } finally {
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                    // never started
                }
                audioRecord.release();
            }
        }
    }

    /**
     * Loudness of 16-bit little-endian PCM: 10 * log10 of the mean square sample.
     */
    public static double decibel(byte[] buffer, int size) {
        long sum = 0;
        int samples = size / 2;
        for (int i = 0; i + 1 < size; i += 2) {
            short sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
            sum += sample * sample;
        }
        if (samples == 0 || sum == 0) {
            return 0;
        }
        return 10 * Math.log10((double) sum / samples);
    }

    public synchronized void stop() {
        recording = false;
        if (recordThread != null) {
            recordThread.interrupt();
        }
    }
}
