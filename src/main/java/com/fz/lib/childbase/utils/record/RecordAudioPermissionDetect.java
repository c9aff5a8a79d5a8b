package com.fz.lib.childbase.utils.record;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Finds out whether the app can record: the record permission must be granted and the
 * microphone must open. The answer goes to the listener on the main thread.
 */
public class RecordAudioPermissionDetect {
    public static final int SAMPLE_RATE = 16000;

    public Context context;
    public OnPermitRecordListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnPermitRecordListener {
        void onResult(boolean success);
    }

    public RecordAudioPermissionDetect(Context context, OnPermitRecordListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void start() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            report(false);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                report(canRecord());
            }
        }, "RecordAudioPermissionDetect").start();
    }

    /**
     * Opens the microphone briefly and reads one buffer.
     */
    public boolean canRecord() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            return false;
        }
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                return false;
            }
            record.startRecording();
            if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            return record.read(new byte[bufferSize], 0, bufferSize) > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (record != null) {
                try {
                    record.stop();
                } catch (IllegalStateException ignored) {
                    // never started
                }
                record.release();
            }
        }
    }

    public void report(final boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(success);
                }
            }
        });
    }
}
