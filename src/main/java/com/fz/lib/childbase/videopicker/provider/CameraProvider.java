/*
 * Declares what a camera backend of type T must supply: a preview target, MediaRecorder setup and
 * start, a CamcorderProfile, display orientation, and stopping and releasing.
 */
package com.fz.lib.childbase.videopicker.provider;

import android.graphics.SurfaceTexture;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

/**
 * 拍摄代理接口
 */

public interface CameraProvider<T> {
    public abstract T getCamera();
    /**
     * Declared to throw Exception, so callers must handle a failure to bind the preview surface.
     */
    public abstract void setPreviewTexture(SurfaceTexture mSurface)throws Exception;
    public abstract void prepareRecorder(MediaRecorder mRecorder);
    public abstract void setRecorderListener(RecorderListener mRecorderListener);
    public abstract CamcorderProfile getCamcorderProfile() ;
    public abstract void startRecording( MediaRecorder mRecorder) ;
    public abstract int getDisplayOrientation(int mCameraId) ;
    public abstract void stopPreview() ;
    public abstract void release();
}
