/*
 * Runs a camera screen that records one MP4 clip and returns its path to the hosting activity.
 * Creating the view builds a TextureView, and once its surface is available initCamera builds an
 * Mp4Recorder on it and prepares it with the presenter's output path, maximum duration and
 * progress maximum. Button clicks drive a flow of default, recording and confirm states, but the
 * state moves to recording or confirm only in the recorder listener's onStart and onStop, not in
 * the click handler itself. Confirming returns the path with RESULT_OK, while discarding deletes
 * the file and returns RESULT_CANCELED.
 */
package com.fz.lib.childbase.videopicker.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.R;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.videopicker.contract.RecordVideoContract$Presenter;
import com.fz.lib.childbase.videopicker.contract.RecordVideoContract$View;
import com.fz.lib.childbase.videopicker.presenter.RecordVideoPresenter;
import com.fz.lib.childbase.videopicker.provider.Mp4Recorder;
import com.fz.lib.childbase.videopicker.provider.RecorderListener;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

/**
 * Acts as the contract's view and as the single click listener for all three buttons, telling them
 * apart by reference in onClick.
 */
public class RecordVideoFragment extends FZBaseFragment<RecordVideoContract$Presenter> implements RecordVideoContract$View, View.OnClickListener {
    /**
     * Redirect handle passed to PatchProxy.proxy. Where a method checks it and isSupported is
     * true, that method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewGroup frameLayout;
    public Button recordButton;
    public TextView durationText;
    public Button leftButton;
    public Button rightButton;

    /**
     * Replaced by a new instance on each startPreview call. Its SurfaceTexture is the one the
     * recorder is built on.
     */
    public TextureView textureView;
    /**
     * Null until the first surface becomes available, and again while switchCamera swaps cameras.
     * initCamera builds a recorder only while this is null.
     */
    public Mp4Recorder recorder;

    private final static int STATE_DEFAULT = 0;// 默认状态
    private final static int STATE_RECORD = 1;// 录制时状态
    private final static int STATE_CONFIRM = 3;// 确认状态

    /**
     * Assigned in only three places: STATE_RECORD and STATE_CONFIRM in the recorder listener, and
     * STATE_DEFAULT in the left-button reset.
     */
    public int state = STATE_DEFAULT;
    /**
     * Read by initCamera when building the recorder. switchCamera sets it to the opposite of the
     * current recorder's frontCamera.
     */
    public boolean useFrontCamera = false;// 当前是否使用前置摄像头


    /**
     * The presenter is constructed with the fragment and the duration limit. The returned
     * presenter reference is not kept here, so the fragment reaches it through mPresenter.
     */
    public static RecordVideoFragment newInstance(int maxDuration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(maxDuration)}, null, changeQuickRedirect, true, 28656, new Class[]{Integer.TYPE}, RecordVideoFragment.class);
        if (result.isSupported) {
            return (RecordVideoFragment) result.result;
        }
        RecordVideoFragment fragment = new RecordVideoFragment();
        new RecordVideoPresenter(fragment, maxDuration);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28657, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflates the view without attaching it to the container, because the fragment manager
        // attaches the returned view itself.
        View contentView = inflater.inflate(R.layout.lib_childbase_fragment_record_video, container, false);
        initView(contentView);
        return contentView;
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28664, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        frameLayout = (ViewGroup) view.findViewById(R.id.mFrameLayout);
        recordButton = (Button) view.findViewById(R.id.mBtnRecord);
        durationText = (TextView) view.findViewById(R.id.mTvDuration);
        leftButton = (Button) view.findViewById(R.id.mBtnLeft);
        rightButton = (Button) view.findViewById(R.id.mBtnRight);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        // Preview starts as soon as the views are bound. The recorder itself appears later, once
        // the new TextureView reports its surface as available.
        startPreview();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28658, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // When the screen leaves the foreground mid-recording, recording is stopped by calling
        // recorder.stop() directly, and the recorder's onStop
        // moves the screen to confirm. The presenter is also told directly.
        if (recorder != null && state == STATE_RECORD) {
            // Only runs while recording. If the recorder's onStop fires, the screen ends in the
            // confirm state, so the clip can still be kept or retaken on return.
            recorder.stop();
            mPresenter.stopRecording();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mPresenter != null) {

            // Called whenever a presenter exists, whatever the current state.
            mPresenter.stopRecording();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (recorder != null) {
            // The recorder is released only here or in switchCamera, after the fragment has been
            // destroyed.
            recorder.release();
        }
    }

    @Override
    public void showRecordTime(final String time) {
        if (PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 28661, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Posted to the UI thread because the text view may only be touched there, while the
        // caller may be on another thread.
        mActivity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28671, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                durationText.setText(time);
            }
        });
    }

    @Override
    public void onRecordComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28662, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28672, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // Shows the time-limit toast and then stops the recorder. That stop leads to the
                // listener's onStop, which switches the buttons to the confirm layout.
                FZToast.showShortToast(mActivity, "视频录制已达时限");
                if (recorder != null) {
                    recorder.stop();
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28663, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Clicks that come too soon after the previous one are dropped. They are still reported to
        // the tracking helper, as on every exit path of this method.
        if (Utils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == recordButton) {// 点击录制按钮
            // In STATE_CONFIRM the record button is hidden, so no case is needed for it.
            switch (state) {
                case STATE_DEFAULT:
                    try {
                        // Only asks the recorder to start. The state becomes STATE_RECORD only
                        // when the listener's onStart runs, so a failed start leaves the screen in
                        // the default state.
                        recorder.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        FZToast.showShortToast(mActivity, "抱歉，当前相机无法录制:" + e.getMessage());
                    }
                    break;
                case STATE_RECORD:
                    // Stops the recorder and tells the presenter directly. The state moves to
                    // STATE_CONFIRM in the listener's onStop.
                    recorder.stop();
                    mPresenter.stopRecording();
                    break;
            }
        } else if (v == leftButton) {// 点击左侧按钮
            // In confirm state the left button means retake: the buttons return to their default
            // look, the presenter deletes the recording, and the recorder is reset to record
            // again. In any other state it discards and closes the screen.
            if (state == STATE_CONFIRM) {
                state = STATE_DEFAULT;
                recordButton.setBackgroundResource(R.drawable.lib_childbase_ic_start);
                recordButton.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setBackgroundResource(R.drawable.lib_childbase_ic_transition);
                mPresenter.deleteRecording();
                recorder.reset();
            } else {
                discardAndFinish();
            }
        } else if (v == rightButton) {// 点击右侧按钮
            // In STATE_RECORD both side buttons are hidden by onStart, so the right button does
            // nothing there.
            if (state == STATE_DEFAULT) {// 在默认状态下右侧按钮是 切换摄像头
                switchCamera(); // 切换前后摄像头
            } else if (state == STATE_CONFIRM) {// 在确认状态下右侧按钮是确认
                confirm();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 切换前后摄像头
     */
    private void switchCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0及以上使用Camera2 API
            try {
                // The new facing is taken from the recorder before it is released. The field must
                // be set first because initCamera reads it when it builds the next recorder.
                useFrontCamera = !recorder.frontCamera;
                recorder.release();

                // Must be null so that initCamera, called from the new surface's callback, builds
                // a fresh recorder instead of returning early.
                recorder = null;
                CameraManager manager = (CameraManager) mActivity.getSystemService(Context.CAMERA_SERVICE);
                // Picks camera id "1" when the front camera is wanted and "0" otherwise.
                String cameraId = useFrontCamera ? "1" : "0";
                // The device is opened only to learn that the camera is reachable. onOpened closes
                // it at once and rebuilds the preview, which creates the new recorder. A null
                // handler makes the callbacks run on the calling thread's looper.
                manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onOpened(@NonNull CameraDevice camera) {
                        if (PatchProxy.proxy(new Object[]{camera}, this, changeQuickRedirect, false, 28673, new Class[]{CameraDevice.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        FZLogger.debug(cameraOpenedTag(RecordVideoFragment.this), "相机成功开启");
                        camera.close();
                        startPreview();
                    }

                    @Override
                    public void onDisconnected(@NonNull CameraDevice camera) {
                        if (PatchProxy.proxy(new Object[]{camera}, this, changeQuickRedirect, false, 28674, new Class[]{CameraDevice.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        FZLogger.debug(cameraClosedTag(RecordVideoFragment.this), "相机被关闭");
                    }

                    @Override
                    public void onError(@NonNull CameraDevice camera, int error) {
                        if (PatchProxy.proxy(new Object[]{camera, new Integer(error)}, this, changeQuickRedirect, false, 28675, new Class[]{CameraDevice.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }

                        // An open failure is only logged, and no new preview is started here.
                        FZLogger.debug(cameraErrorTag(RecordVideoFragment.this), "相机打开失败:" + error);
                    }
                }, null);
            } catch (Exception e) {
            }
        } else { // 5.0以下直接重新预览
            // Below API 21 the same swap is done without probing the camera first.
            useFrontCamera = !recorder.frontCamera;
            recorder.release();
            recorder = null;
            startPreview();
        }
    }

    /**
     * 确认
     */
    private void confirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28667, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent data = new Intent();
        // The hosting activity reads the clip path from the "KEY_OUTPUT_PATH" extra.
        data.putExtra("KEY_OUTPUT_PATH", mPresenter.getOutputPath());
        mActivity.setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * 开始预览
     */
    public final void startPreview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (textureView != null) {
            // Releases the previous view's SurfaceTexture explicitly, because
            // onSurfaceTextureDestroyed returns false and so leaves the release to this code.
            textureView.getSurfaceTexture().release();
        }

        // Clears the container so that only one preview surface exists at a time.
        frameLayout.removeAllViews();
        textureView = new TextureView(mActivity);
        frameLayout.addView(textureView);
        // The layout params exist only after addView has given the view default params. They are
        // then widened to fill the container in both directions.
        ViewGroup.LayoutParams params = textureView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        textureView.setLayoutParams(params);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (PatchProxy.proxy(new Object[]{surface, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 28676, new Class[]{SurfaceTexture.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                FZLogger.debug(surfaceAvailableTag(RecordVideoFragment.this), "onSurfaceTextureAvailable .. ");
                // Building the recorder waits for this callback, because the SurfaceTexture it
                // draws to is only usable once it is available.
                initCamera(RecordVideoFragment.this);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 28678, new Class[]{SurfaceTexture.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }

                FZLogger.debug(surfaceDestroyedTag(RecordVideoFragment.this), "onSurfaceTextureDestroyed .. ");
                // Returning false tells the TextureView not to release the SurfaceTexture itself.
                // startPreview releases it before the next one is created.
                return false;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (PatchProxy.proxy(new Object[]{surface, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 28677, new Class[]{SurfaceTexture.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                FZLogger.debug(surfaceSizeChangedTag(RecordVideoFragment.this), "onSurfaceTextureSizeChanged .. ");
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * 初始化录制器
     */
    private static void initCamera(final RecordVideoFragment fragment) {
        // Two checks come first: the first for a replacement of this static helper, the second for
        // one keyed to the fragment instance. Either one skips building the recorder.
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 28670, new Class[]{RecordVideoFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 28666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A recorder that already exists is kept, so a second surface-available call before
        // switchCamera nulls the field does not build another.
        if (fragment.recorder != null) {
            return;
        }
        try {
            fragment.recorder = new Mp4Recorder(fragment.mActivity, fragment.textureView.getSurfaceTexture(), new RecorderListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28679, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    FZLogger.debug(recorderStartTag(fragment), "开始录制");
                    // The listener, not the click handler, is what moves the state into recording.
                    // It also starts the presenter's recording work and hides the side buttons, so
                    // only stopping is possible.
                    fragment.state = STATE_RECORD;
                    fragment.mPresenter.startRecording();
                    fragment.recordButton.setBackgroundResource(R.drawable.lib_childbase_ic_during);
                    fragment.leftButton.setVisibility(View.GONE);
                    fragment.rightButton.setVisibility(View.GONE);
                }

                @Override
                public void onStop() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28680, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    FZLogger.debug(recorderStopTag(fragment), "结束录制");
                    // Switches to confirm by hiding the record button and showing both side
                    // buttons, with the right one used as save. The presenter is told to stop here
                    // too.
                    fragment.state = STATE_CONFIRM;
                    fragment.mPresenter.stopRecording();
                    fragment.recordButton.setVisibility(View.GONE);
                    fragment.leftButton.setVisibility(View.VISIBLE);
                    fragment.rightButton.setVisibility(View.VISIBLE);
                    fragment.rightButton.setBackgroundResource(R.drawable.lib_childbase_ic_save);
                }

                @Override
                public void onPause() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28681, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    FZLogger.debug(recorderPauseTag(fragment), "暂停录制");
                }

                @Override
                public void onResume() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28682, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    FZLogger.debug(recorderResumeTag(fragment), "恢复录制");
                }

                @Override
                public void onRecordFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28683, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    FZLogger.debug(recorderResetTag(fragment), "Recorder-重置");
                }
            }, fragment.useFrontCamera);

            // 开始准备
            fragment.recorder.prepare(fragment.mPresenter.getOutputPath(), fragment.mPresenter.getMaxDuration(), fragment.mPresenter.getProgressMax());
        } catch (Exception e) {
            e.printStackTrace();
            FZToast.showShortToast(fragment.mActivity, "抱歉，相机初始化失败:" + e.getMessage());
            fragment.finish();
        }
    }

    public void discardAndFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28668, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Deletes the output file only if it exists, so discarding before anything was recorded
        // just sets the result.
        File output = new File(mPresenter.getOutputPath());
        if (output.exists()) {
            output.delete();
        }

        mActivity.setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Gives outside code access to the fragment's activity.
     */
    public static Activity activityOf(RecordVideoFragment recordVideoFragment) {
        return recordVideoFragment.mActivity;
    }

    /**
     * This accessor and the similar ones below all return the same fragment TAG. Each is used by
     * one of the anonymous callbacks for logging.
     */
    public static String surfaceDestroyedTag(RecordVideoFragment recordVideoFragment) {
        return recordVideoFragment.TAG;
    }

    public static String recorderStartTag(RecordVideoFragment recordVideoFragment) {
        return recordVideoFragment.TAG;
    }

    public static String recorderStopTag(RecordVideoFragment recordVideoFragment) {
        return recordVideoFragment.TAG;
    }

    public static String recorderPauseTag(RecordVideoFragment recordVideoFragment) {
        return recordVideoFragment.TAG;
    }

    public static String recorderResumeTag(RecordVideoFragment recordVideoFragment) {
        return recordVideoFragment.TAG;
    }

    public static String recorderResetTag(RecordVideoFragment recordVideoFragment) {
        return recordVideoFragment.TAG;
    }

    public static String cameraOpenedTag(RecordVideoFragment recordVideoFragment) {
        return recordVideoFragment.TAG;
    }

    public static String cameraClosedTag(RecordVideoFragment recordVideoFragment) {
        return recordVideoFragment.TAG;
    }

    public static String cameraErrorTag(RecordVideoFragment recordVideoFragment) {
        return recordVideoFragment.TAG;
    }

    public static String surfaceAvailableTag(RecordVideoFragment recordVideoFragment) {
        return recordVideoFragment.TAG;
    }

    public static String surfaceSizeChangedTag(RecordVideoFragment recordVideoFragment) {
        return recordVideoFragment.TAG;
    }
}
