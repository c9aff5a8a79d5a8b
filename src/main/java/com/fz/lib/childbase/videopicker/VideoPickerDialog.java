/*
 * Bottom sheet that offers two ways to get a video, recording or choosing from the album, and
 * reports the result through OnVideoPickListener. Recording first requests the audio and camera
 * permissions, then starts RecordVideoActivity with request code 100. When needCut is set, it
 * passes the recording to VideoCutActivity with request code 101 before reporting. The album
 * option delegates to VideoPickerBuilder with the same limits and cut flag. show() decides each
 * time whether the record option is visible.
 */
package com.fz.lib.childbase.videopicker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fz.lib.childbase.R;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.videopicker.ui.RecordVideoActivity;
import com.fz.lib.childbase.videopicker.ui.VideoCutActivity;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.milo.rxactivitylib.ActivityOnResult;

import java.util.ArrayList;

public class VideoPickerDialog extends Dialog implements View.OnClickListener {

    public View takePhotoView, albumView, cancelView;
    public Activity activity;

    public OnVideoPickListener listener;

    /**
     * Upper bound in seconds for recording, cutting and album picking; a positive value also makes
     * the reminder toast appear before recording.
     */
    public int timeLimit = 60;//最大时间限制
    /**
     * Lower bound passed on to the cut screen and to the album picker.
     */
    public int minDuration = -1;//最小时间限制

    /**
     * Unlike VideoPickerBuilder's default of true, this starts as false. onClick always passes it
     * on explicitly, so this value decides whether either path cuts.
     */
    public boolean needCut = false;
    
    public FZPermissionItem recordAudioPermission = null;
    public FZPermissionItem cameraPermission = null;

    /**
     * Overwritten on each show() from the permission SDK's check, and read only there.
     */
    public boolean audioGranted = true, cameraGranted = true;
    
    public VideoPickerDialog(Activity activity, @NonNull OnVideoPickListener listener) {
        super(activity, com.fz.lib.ui.R.style.lib_ui_BottomDialog);
        this.activity = activity;
        this.listener = listener;
        initView();

        recordAudioPermission = new FZPermissionItem(Manifest.permission.RECORD_AUDIO,
                "录音权限/相机权限",
                "开启录音权限和相机权限,才能录制视频哦~",
                activity.getClass().getSimpleName());
        cameraPermission = new FZPermissionItem(Manifest.permission.CAMERA,
                "录音权限/相机权限",
                "开启录音权限和相机权限,才能录制视频哦~",
                activity.getClass().getSimpleName());
    }

    private void initView() {
        // The take_photo view is cast to TextView below, so the layout must declare it as one.
        setContentView(R.layout.lib_childbase_fz_dialog_for_photo_picker);
        takePhotoView = findViewById(R.id.take_photo);
        ((TextView) takePhotoView).setText("拍摄");
        takePhotoView.setOnClickListener(this);
        albumView = findViewById(R.id.select_from_album);
        albumView.setOnClickListener(this);
        cancelView = findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
                
        // Pins the sheet to the bottom edge at full width, with its height following the content.
        if (getWindow() != null){
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow ().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
                
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        if (view == takePhotoView) {
            // Returning here skips the delayed dismiss at the end of onClick, so the dialog stays
            // open after the toast.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                FZToast.showShortToast(activity, "5.1以上版本手机才支持录制哦");
                return;
            }

            ArrayList<FZPermissionItem> permissions = new ArrayList<>();
            permissions.add(recordAudioPermission);
            permissions.add(cameraPermission);
            FZPermissionSDK.requestPermissions(permissions, new FZSimplePermissionListener(){

                @Override
                public void onPermissionFinish() {

                    // For example, the default of 60 shows the message with 60 seconds; -1 or 0
                    // skips the toast.
                    if (timeLimit != -1 && timeLimit > 0) {
                        FZToast.showShortToast(activity, new StringBuilder ( "请将时间控制在" )
                                .append ( timeLimit )
                                .append ( "秒以内" ).toString () );
                    }

                    // The host activity must be an AppCompatActivity for this cast; the recorded
                    // file path comes back under KEY_OUTPUT_PATH.
                    RecordVideoActivity.createJump(activity, timeLimit).startForResult((AppCompatActivity)activity,100, new ActivityOnResult.Callback () {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                // Exceptions from reading the result or launching the cut screen
                                // become onError with the exception message, which may be null.
                                try {
                                    String outputPath = data.getStringExtra("KEY_OUTPUT_PATH");
                                    if (needCut) {
                                        VideoCutActivity.buildJump(activity, outputPath, needCut, timeLimit, minDuration)
                                                .startForResult((AppCompatActivity) activity, 101, new ActivityOnResult.Callback () {
                                                    @Override
                                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                                        // Only a successful cut reports a path; cancelling
                                                        // the cut screen leaves the listener without any
                                                        // call.
                                                        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
                                                            String needCutPath = data.getStringExtra ("KEY_OUTPUT_PATH" );
                                                            listener.onVideoPicked(needCutPath);
                                                        }
                                                    }
                                                });
                                    } else {
                                        listener.onVideoPicked(outputPath);
                                    }


                                } catch (Exception e) {
                                    listener.onError(e.getMessage());
                                }
                            } else if (resultCode == Activity.RESULT_CANCELED) {
                                listener.onError("录制已取消");
                            }
                        }
                    });
                }

                @Override
                public void onPermissionCancle() {
                    dismiss();
                }
            });
        } else if (view == albumView) {
            // Reuses the album flow with this dialog's limits and cut flag, and forwards both
            // callback methods unchanged to the listener.
            final VideoPickerBuilder builder = new VideoPickerBuilder.Builder (activity, new VideoPickerBuilder.Callback() {
                @Override
                public void onFinishPickedImages(String path) {
                    listener.onVideoPicked(path);
                }
                        
                @Override
                public void onError(String error) {
                    listener.onError(error);
                }
            }).maxDuration(timeLimit).minDuration(minDuration).needCut(needCut).build();

            builder.openActivity();
        } else if (view == cancelView) {
            listener.onCancel();
        }
        // Each handled tap closes the dialog 300 ms later. The result callbacks above still refer
        // to this dialog's listener and fields, so they report after it has closed.
        albumView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },300);

    }
    
    @Override
    public void show() {
        super.show();
        // Checked again on every show, so a change in permissions applies the next time. The
        // record option is hidden if either call returns false or the OS is below LOLLIPOP.
        audioGranted = FZPermissionSDK.shouldRequestPermission(recordAudioPermission);
        cameraGranted = FZPermissionSDK.shouldRequestPermission(cameraPermission);
        if (!audioGranted || !cameraGranted || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            takePhotoView.setVisibility(View.GONE);
        } else {
            takePhotoView.setVisibility(View.VISIBLE);
        }
    }
}
