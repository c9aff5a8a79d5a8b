package com.fz.lib.childbase.videopicker.provider;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.Surface;

/**
 * Camera provider on the android.hardware.Camera API: opens the front or back camera, shows its
 * preview on a surface and lends it to a MediaRecorder.
 */
public class Camera1Provider implements CameraProvider<Camera> {
    public Activity activity;
    public Camera camera;
    public int cameraId;
    public CamcorderProfile profile;
    public RecorderListener recorderListener;

    public Camera1Provider(Activity activity, boolean frontCamera) {
        this.activity = activity;
        cameraId = findCamera(frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        camera = Camera.open(cameraId);
        profile = CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)
                ? CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P)
                : CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW);
        camera.setDisplayOrientation(getDisplayOrientation(cameraId));
    }

    public static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public Camera getCamera() {
        return camera;
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surface) throws Exception {
        camera.setPreviewTexture(surface);
        camera.startPreview();
    }

    /**
     * Hands the camera to the recorder and sets it up from the camera's profile.
     */
    @Override
    public void prepareRecorder(MediaRecorder recorder) {
        camera.unlock();
        recorder.setCamera(camera);
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoFrameRate(profile.videoFrameRate);
        recorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        recorder.setOrientationHint(info.orientation);
    }

    @Override
    public void setRecorderListener(RecorderListener recorderListener) {
        this.recorderListener = recorderListener;
    }

    @Override
    public CamcorderProfile getCamcorderProfile() {
        return profile;
    }

    @Override
    public void startRecording(MediaRecorder recorder) {
        recorder.start();
        if (recorderListener != null) {
            recorderListener.onStart();
        }
    }

    /**
     * Rotation that shows the camera's picture upright in the activity's current orientation.
     */
    @Override
    public int getDisplayOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
