/*
 * A hold-to-record voice button built on AudioRecorderView. onTouchEvent first makes sure
 * recording permission is granted, then sends each touch to a handler. Pressing stops any
 * playback, shows the status dialog and starts recording. Moving switches the dialog between send
 * and cancel prompts depending on whether isValidPosition accepts the finger. Lifting ends the
 * recording, telling stopRecord whether the finger ended in a valid place. The inherited flags
 * valid, lastValid, timedOut and recordStarting carry this state between events, and
 * updateCountdown ends the recording by itself at 10 seconds.
 */
package com.fz.childmodule.mclass.widget;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.compat.audiomanager.AudioFileManager;
import com.fz.lib.childbase.widget.AudioRecorderView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ImageRecorderView extends AudioRecorderView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the two-argument constructor checks permissions; views made by the other constructors
     * start with false and ask on the first touch.
     */
    public boolean permissionGranted = false;
    /**
     * This stays true while a request is outstanding, so further touches do not start another
     * request.
     */
    public boolean permissionRequesting = false;
    /**
     * False drops the button's own drawables when it is attached, for layouts that draw the icon
     * themselves; set it before the view is attached.
     */
    public boolean needIcon = true;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!needIcon) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public ImageRecorderView(Context context) {
        super(context);
    }

    public ImageRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Below Android 6.0 permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            boolean storagePermission = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean audioPermission = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            // The check passes only when both storage and microphone are granted.
            permissionGranted = storagePermission && audioPermission;
        }else{
            permissionGranted = true;
        }
    }

    public ImageRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleTouchDown(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16278, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        // Playback is stopped first so recording does not start while a clip is still playing.
        if (AudioFileManager.getInstance().playing) {
            AudioFileManager.getInstance().stopPlaying();
        }
        // Resetting this keeps a previous timeout from making the coming handleTouchUp return
        // early.
        timedOut = false;
        showValidView();
        dialog.show();
        // A recording that is already starting is not started a second time.
        if (!recordStarting) {
            startRecord();
        }
        setPressed(true);
    }

    @Override
    public void showCancelView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16275, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug("AudioRecorderView", "showInvalidView 手指松开,取消发送");
        statusIcon.setImageLevel(9);
        statusText.setText("松开手指 取消发送");
    }

    @Override
    public void showShortView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16276, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug("AudioRecorderView", "showRecordShortView 说话时间太短");
        statusIcon.setImageLevel(1);
        statusText.setText("录音时间太短");
    }

    @Override
    public void showRecordUpView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug("AudioRecorderView", "showRecordUpView");
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showValidView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug("AudioRecorderView", "showValidView 正在录音,松开发送");
        statusIcon.setImageLevel(2);
        statusText.setTextColor(getResources().getColor(R.color.c3));
        statusText.setText("手指上滑 取消发送");

        valid = true;
        // Keeping lastValid equal to valid lets handleTouchMove compare the next position against
        // this state.
        lastValid = valid;
    }

    @Override
    public void handleTouchMove(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16279, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        // While the two flags disagree, no position check runs and the button only stays pressed.
        if (valid != lastValid) {
            setPressed(true);
            return;
        }

        boolean newValid = isValidPosition(event);
        // Prompts are redrawn only when the finger crosses between a valid and an invalid place,
        // not on every move event.
        boolean validChanged = newValid != lastValid;
        if (validChanged) {
            valid = newValid;
            if (valid) {
                showValidView();
            } else {
                showCancelView();
            }
            lastValid = valid;
        }
        setPressed(true);
    }

    @Override
    public void handleTouchUp(MotionEvent event, boolean outsideTest) {
        if (PatchProxy.proxy(new Object[]{event, new Byte(outsideTest ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16280, new Class[]{MotionEvent.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // This is read before the cancel below, which resets recordStarting; true means the finger
        // lifted while recording was still being started.
        boolean starting = recordStarting;
        if (recordTask != null) {
            recordTask.cancel(true);
            recordStarting = false;
        }
        // After a timeout, updateCountdown has already stopped the recording and reset the button,
        // so nothing more is done.
        if (timedOut) {
            return;
        }
        FZLogger.debug("AudioRecorderView", CommonHelper.newBuilderOf("handleRecordBtnUp ").append(recordStarting).toString());
        if (starting) {
            FZLogger.debug("AudioRecorderView", "handleRecordBtnUp 开始录音中......");
            // The finger was released before recording began, so the too-short prompt is shown and
            // recording stops with false.
            showShortView();
            stopRecord(false);
        } else {
            FZLogger.debug("AudioRecorderView", "handleRecordBtnUp 录音完后......");
            // For ACTION_CANCEL, outsideTest comes from the raw touch point; a point outside the
            // button forces false even where isValidPosition would accept it.
            boolean valid = isValidPosition(event) && !outsideTest;
            // stopRecord is skipped while an earlier stop is still in progress.
            if (!stopping) {
                stopRecord(valid);
            }
        }

        this.valid = false;
        setPressed(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A patch that handles this call also supplies its boolean return value.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16282, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        FZLogger.debug("AudioRecorderView", CommonHelper.newBuilderOf("onTouchEvent ").append(event.getAction()).toString());
        // The first touch without permission starts a request and is consumed, so the user has to
        // press again after granting.
        if (!permissionGranted && !permissionRequesting){
            permissionRequesting = true;
            ArrayList<FZPermissionItem> permissions = new ArrayList<>();
            permissions.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO,
                    "",
                    "开启录音权限,才能发送语音消息哦~",
                    "您未打开\"星空课堂\"访问您的手机麦克风的权限，请在手机的设置中进行开启",
                    ImageRecorderView.class.getSimpleName()));
            FZPermissionSDK.requestPermissions(permissions, new FZSimplePermissionListener() {
                @Override
                public void onPermissionFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16284, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    permissionGranted = true;
                    permissionRequesting = false;
                    FZToast.showShortToast(getContext(), "");
                }

                @Override
                public void onPermissionCancle() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16283, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Both callbacks reset permissionRequesting, so after a refusal the next touch
                    // asks again.
                    permissionRequesting = false;
                    FZToast.showShortToast(getContext(), "");
                }
            });
            return true;
        }

        int action = event.getAction();
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            handleTouchDown(event);
            break;
        case MotionEvent.ACTION_CANCEL:
            // A cancelled gesture counts as lifting outside when its raw screen point is not
            // inside the button.
            boolean outsideTest = !isTouchInside((int) event.getRawX(), (int) event.getRawY());
            handleTouchUp(event, outsideTest);
            break;
        case MotionEvent.ACTION_MOVE:
            handleTouchMove(event);
            break;
        case MotionEvent.ACTION_UP:
            handleTouchUp(event, false);
            break;
        }
        // Every event is consumed so that the whole gesture, including MOVE and UP, keeps arriving
        // here.
        return true;
    }

    // 录音满 10 秒自动结束，其余时间显示剩余秒数
    @Override
    public void updateCountdown(int timeInSeconds) {
        if (PatchProxy.proxy(new Object[]{new Integer(timeInSeconds)}, this, changeQuickRedirect, false, 16281, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // At 10 the recording is stopped with true, the same flag handleTouchUp passes for a valid
        // release, and timedOut makes the later handleTouchUp return early.
        if (timeInSeconds == 10) {
            stopRecord(true);
            valid = false;
            setPressed(false);
            timedOut = true;
            FZToast.showShortToast(getContext(), "说话时间超长");
        }
        statusIcon.setImageLevel(2);
        // This shows the seconds left: 7 elapsed gives "3", and at 10 the code falls through to
        // show "0".
        statusText.setText((10 - timeInSeconds) + "");
    }
}
