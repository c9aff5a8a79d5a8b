package com.fz.lib.childbase.videopicker.provider;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Records an MP4 video from the camera shown on a preview surface. The output path and the
 * length limit are set with {@link #prepare(String, int, int)} (or start(path, seconds, max)),
 * recording begins with {@link #start()}, and the listener hears start, pause, resume, stop and
 * the end of the take.
 */
public class Mp4Recorder {
    /** Read by callers that route this class's calls through the patch proxy. */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Activity activity;
    public SurfaceTexture surface;
    public boolean frontCamera;
    public int defaultHeight;
    public int bitRate = 2 * 1000 * 1000;
    public CameraProvider cameraHelper;
    public MediaRecorder mediaRecorder;
    public RecorderListener recorderListener;
    public RecordListener recordListener;

    public String outputPath;
    public int maxDurationSeconds;
    public int progressMax;
    public boolean recording;
    public long startTime;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Progress and result of a take, for callers that follow it by time.
     */
    public interface RecordListener {
        void onProgress(long millis);

        void onSuccess(String coverUrl, String filePath);

        void onError();
    }

    public Mp4Recorder(Activity activity, SurfaceTexture surface, RecorderListener listener, boolean frontCamera) throws Exception {
        this.activity = activity;
        this.surface = surface;
        this.recorderListener = listener;
        this.frontCamera = frontCamera;
        openCamera();
    }

    public Mp4Recorder(Activity activity, SurfaceTexture surface, RecordListener listener, boolean frontCamera, int defaultHeight) throws Exception {
        this.activity = activity;
        this.surface = surface;
        this.recordListener = listener;
        this.frontCamera = frontCamera;
        this.defaultHeight = defaultHeight;
        openCamera();
    }

    public void openCamera() throws Exception {
        cameraHelper = new Camera1Provider(activity, frontCamera);
        cameraHelper.setRecorderListener(recorderListener);
        cameraHelper.setPreviewTexture(surface);
    }

    /**
     * Where the next take goes and how long it may run (seconds; 0 for no limit).
     */
    public void prepare(String outputPath, int maxDurationSeconds, int progressMax) {
        this.outputPath = outputPath;
        this.maxDurationSeconds = maxDurationSeconds;
        this.progressMax = progressMax;
    }

    public void start(String outputPath, int maxDurationSeconds, int progressMax) {
        prepare(outputPath, maxDurationSeconds, progressMax);
    }

    /**
     * Starts recording to the prepared path; the take stops by itself at the length limit.
     */
    public void start() {
        if (recording || outputPath == null) {
            return;
        }
        try {
            mediaRecorder = new MediaRecorder();
            cameraHelper.prepareRecorder(mediaRecorder);
            mediaRecorder.setVideoEncodingBitRate(bitRate);
            if (maxDurationSeconds > 0) {
                mediaRecorder.setMaxDuration(maxDurationSeconds * 1000);
            }
            mediaRecorder.setOutputFile(outputPath);
            mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        stop();
                    }
                }
            });
            mediaRecorder.prepare();
            cameraHelper.startRecording(mediaRecorder);
            recording = true;
            startTime = System.currentTimeMillis();
            postProgress();
        } catch (Exception e) {
            releaseRecorder();
            if (recordListener != null) {
                recordListener.onError();
            }
        }
    }

    public void postProgress() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recording) {
                    if (recordListener != null) {
                        recordListener.onProgress(System.currentTimeMillis() - startTime);
                    }
                    postProgress();
                }
            }
        }, 100);
    }

    public void pause() {
        if (recording && mediaRecorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaRecorder.pause();
            if (recorderListener != null) {
                recorderListener.onPause();
            }
        }
    }

    /**
     * Ends the take; the file is complete at the output path.
     */
    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        boolean success = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            success = false;
        }
        releaseRecorder();
        if (recorderListener != null) {
            recorderListener.onStop();
        }
        if (recordListener != null) {
            if (success) {
                recordListener.onSuccess(outputPath, outputPath);
            } else {
                recordListener.onError();
            }
        }
    }

    /**
     * Drops the take and gets ready for the next one on the same camera.
     */
    public void reset() {
        if (recording) {
            recording = false;
            try {
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
                // nothing recorded
            }
        }
        releaseRecorder();
        if (recorderListener != null) {
            recorderListener.onRecordFinish();
        }
    }

    public void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (cameraHelper != null && cameraHelper.getCamera() instanceof android.hardware.Camera) {
            try {
                ((android.hardware.Camera) cameraHelper.getCamera()).lock();
            } catch (RuntimeException ignored) {
                // already locked
            }
        }
    }

    /**
     * Stops any take and frees the camera.
     */
    public void release() {
        if (recording) {
            stop();
        }
        releaseRecorder();
        if (cameraHelper != null) {
            cameraHelper.release();
            cameraHelper = null;
        }
    }
}
