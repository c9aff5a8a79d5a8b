// Stand-in for the SingSound speech-scoring SDK's support classes (com.xs.*; the SDK's engine classes
// com.xs.BaseSingEngine/SingEngine are in the tree, these parts are not), a vendor jar not served by Maven.
// The SDK's recorder, on android.media.AudioRecord (16 kHz, mono, 16-bit). It hands each chunk to
// the callback and writes the recording to the file path as raw PCM (type 0) or WAV (type 1); MP3
// (type 2) can't be encoded here and is reported through onError. A recorder that can't start is
// reported through onError too.
package com.xs.record;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class XSAudioRecorder {
    public interface OnAudioDataCallback {
        void onAudioData(byte[] audioData, int size);

        void onAudioCreate(String filePath);

        void onBeginRecorder();

        void onCancel();

        void onRecordStop();

        void onError(int errCode, String msg);

        void onCancelQuiet();
    }

    public static final int ERROR_RECORDER = 70010;
    public static final int ERROR_UNSUPPORTED_TYPE = 70011;

    private static final int SAMPLE_RATE = 16000;
    private static final XSAudioRecorder INSTANCE = new XSAudioRecorder();

    private enum End { NONE, STOP, CANCEL, CANCEL_QUIET, DELETE }

    private volatile boolean mRecording;
    private volatile End mEnd = End.NONE;

    public static XSAudioRecorder getInstance() {
        return INSTANCE;
    }

    public boolean isRecording() {
        return mRecording;
    }

    public synchronized boolean start(long intervalMs, boolean evalStability, byte[] mute, final String filePath,
                                      int audioSource, final int audioType, final OnAudioDataCallback callback) {
        if (mRecording) {
            return false;
        }
        if (audioType != 0 && audioType != 1) {
            callback.onError(ERROR_UNSUPPORTED_TYPE, "audio type not supported");
            return false;
        }
        final int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord record;
        try {
            record = new AudioRecord(audioSource, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, 3200));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                callback.onError(ERROR_RECORDER, "recorder not available");
                return false;
            }
            record.startRecording();
        } catch (RuntimeException e) {
            callback.onError(ERROR_RECORDER, "recorder not available: " + e.getMessage());
            return false;
        }
        mRecording = true;
        mEnd = End.NONE;
        final int chunk = (int) Math.max(640, SAMPLE_RATE * 2 * Math.max(intervalMs, 20) / 1000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                record(record, chunk, filePath, audioType, callback);
            }
        }, "XSAudioRecorder").start();
        return true;
    }

    private void record(AudioRecord record, int chunk, String filePath, int audioType, OnAudioDataCallback callback) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long dataBytes = 0;
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (audioType == 1) {
                out.write(new byte[44]);
            }
            callback.onBeginRecorder();
            byte[] buf = new byte[chunk];
            while (mEnd == End.NONE) {
                int n = record.read(buf, 0, buf.length);
                if (n < 0) {
                    break;
                }
                if (n > 0) {
                    out.write(buf, 0, n);
                    dataBytes += n;
                    callback.onAudioData(buf, n);
                }
            }
        } catch (IOException e) {
            callback.onError(ERROR_RECORDER, "can't write " + filePath);
        } finally {
            record.stop();
            record.release();
            mRecording = false;
        }
        if (audioType == 1) {
            writeWavHeader(file, dataBytes);
        }
        switch (mEnd) {
            case CANCEL:
                callback.onCancel();
                break;
            case CANCEL_QUIET:
                callback.onCancelQuiet();
                break;
            case DELETE:
                file.delete();
                break;
            default:
                callback.onRecordStop();
                callback.onAudioCreate(filePath);
                break;
        }
    }

    private static void writeWavHeader(File file, long dataBytes) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            byte[] h = new byte[44];
            putString(h, 0, "RIFF");
            putInt(h, 4, (int) (dataBytes + 36));
            putString(h, 8, "WAVE");
            putString(h, 12, "fmt ");
            putInt(h, 16, 16);
            h[20] = 1;
            h[22] = 1;
            putInt(h, 24, SAMPLE_RATE);
            putInt(h, 28, SAMPLE_RATE * 2);
            h[32] = 2;
            h[34] = 16;
            putString(h, 36, "data");
            putInt(h, 40, (int) dataBytes);
            raf.seek(0);
            raf.write(h);
        } catch (IOException e) {
            // the samples stay without a header
        }
    }

    private static void putString(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }

    /** Ends the recording; the callback gets onRecordStop and onAudioCreate. */
    public void stop() {
        end(End.STOP);
    }

    /** Same as stop, when the engine asks for it. */
    public void stopRecord() {
        end(End.STOP);
    }

    /** Ends the recording as cancelled; answers whether one was running. */
    public boolean cancel() {
        return end(End.CANCEL);
    }

    /** Ends the recording and deletes its file, with no callback. */
    public void deleteSafe() {
        end(End.DELETE);
    }

    private boolean end(End how) {
        if (!mRecording) {
            return false;
        }
        if (mEnd == End.NONE) {
            mEnd = how;
        }
        return true;
    }
}
