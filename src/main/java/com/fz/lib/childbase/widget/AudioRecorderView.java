/*
 * A press-and-hold button that records a voice clip through the shared AudioFileManager and hands
 * the finished file to a send listener. Touch events drive the flow: down shows a status dialog
 * and starts recording on a background AsyncTask, move switches between send and cancel feedback
 * by finger position, and up or cancel stops recording and decides whether to send. Recorder
 * callbacks are forwarded through a WeakHandler as message 11111 (amplitude) or 11112 (elapsed
 * seconds) rather than touching the views directly. The flags recordStarting, stopping, valid,
 * lastValid and timedOut are shared between the touch handlers and the start and stop tasks. A
 * stopped file is sent only when sending was requested, it lasts at least one second and it is
 * non-empty; otherwise it is deleted.
 */
package com.fz.lib.childbase.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.fz.lib.childbase.R;
import com.fz.lib.childbase.common.WeakHandler;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.compat.audiomanager.AudioFileManager;
import com.fz.lib.childbase.compat.audiomanager.IAudioAmplitudeCallback;
import com.fz.lib.childbase.compat.audiomanager.IAudioMesageCallback;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.Executors;

/**
 * 语音消息的输入View
 */

public class AudioRecorderView extends AppCompatButton {
    /**
     * Robust hot-patch hook: each method first asks PatchProxy, and when the result reports
     * isSupported a patch has handled the call, so the method returns that result instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by init from AudioFileManager.getInstance(); starting, stopping, the recording flag
     * and the recorded seconds are all read from it.
     */
    public AudioFileManager audioFileManager;
    /**
     * Receives 11113 after a start succeeds and 11114 when a stop task finishes, whether or not
     * the clip was sent.
     */
    public IAudioRecorderListener recorderListener;
    /**
     * Called with the file path and recorded seconds only when a stop with sending requested finds
     * a file of at least one second and one byte.
     */
    public ISendAudioBtnClickListener sendListener;

    /**
     * Built once in initAudioDialog, shown on touch down and closed by showRecordUpView or
     * resetAudioRecordView.
     */
    public Dialog dialog;
    public TextView statusText;
    public ImageView statusIcon;
    /**
     * Latest start task, kept so that touch up and reset can cancel a start that is still in
     * progress.
     */
    public AsyncTask recordTask;

    /**
     * Written by the start task's background thread; stopRecord copies it when the stop is
     * requested.
     */
    public String recordPath;
    /**
     * True from the start task's onPreExecute until its onPostExecute or cancellation; touch down
     * skips a new start while it is set, and touch up uses it to detect a release before recording
     * began.
     */
    public boolean recordStarting = false;
    /**
     * True from the stop task's onPreExecute until its onPostExecute, so touch up and reset do not
     * issue a second stop meanwhile.
     */
    public boolean stopping = false;
    /**
     * valid says whether the finger position currently means send; lastValid is the state last
     * drawn, so handleTouchMove redraws only when the two differ.
     */
    public boolean lastValid = false;
    public boolean valid = false;
    /**
     * Set when the countdown reaches its limit, which already stops and sends; the next touch up
     * then returns early. Cleared on the next touch down.
     */
    public boolean timedOut = false;
    /**
     * All three constructors call init; this flag makes its work run once.
     */
    public boolean initialized = false;

    /**
     * Placed in the file name; nothing shown here changes it from -1.
     */
    public int recordSeq = -1;
    /**
     * Chooses the .amr or .aac extension and is passed to startRecording as the format switch.
     */
    public boolean useAmr = true;

    public IAudioAmplitudeCallback amplitudeCallback = new IAudioAmplitudeCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onAmplitude(int amplitude) {
            if (PatchProxy.proxy(new Object[]{new Integer(amplitude)}, this, changeQuickRedirect, false, 28800, new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            // Forwarded only while valid, so the level icon stops moving once the finger is in the
            // cancel state or the recording has timed out.
            if (valid) {
                postMessage(11111, amplitude);
            }
        }
    };

    public IAudioMesageCallback messageCallback = new IAudioMesageCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onMessage(int what, int param) {
            if (PatchProxy.proxy(new Object[]{new Integer(what), new Integer(param)}, this, changeQuickRedirect, false, 28801, new Class[]{int.class, int.class}, void.class).isSupported) {
                return;
            }
            Log.i("AudioRecorderView", "onAudioMesageCallback param:" + param);
            if (valid) {
                // The param is forwarded as 11112 and handled by updateCountdown as elapsed
                // seconds.
                postMessage(11112, param);
            }
        }
    };


    public AudioRecorderView(Context context) {
        super(context);
        init();
    }

    public AudioRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioRecorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28767, new Class[0], void.class).isSupported) {
            return;
        }
        if (initialized)
            return;

        initialized = true;

        audioFileManager = AudioFileManager.getInstance();

        // 音频录制状态dialog
        initAudioDialog();
    }

    /**
     * 音频录制状态dialog
     */
    private void initAudioDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28768, new Class[0], void.class).isSupported) {
            return;
        }
        if (dialog == null) {
            // Not cancelable by touching outside, so a stray tap cannot close the dialog while the
            // button is held.
            dialog = new Dialog(getContext(), R.style.lib_childbase_MyDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(getAudioDialogView());

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Square window, 145 dp converted to pixels for both sides.
            int maxLength = FZUtils.dpToPx(getContext(), 145);
            lp.height = maxLength;
            lp.width = maxLength;
            dialog.getWindow().setAttributes(lp);
        }
    }

    private View getAudioDialogView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28770, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated without a parent because the dialog hosts it; the icon and text references kept
        // here are written by every show and update method, so init must run before any of them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lib_childbase_dialog_audio_record, null);
        statusIcon = (ImageView) view.findViewById(R.id.iv_record_status);
        statusText = (TextView) view.findViewById(R.id.tv_record_status);

        return view;
    }

    public void postMessage(int what, int param) {
        if (PatchProxy.proxy(new Object[]{new Integer(what), new Integer(param)}, this, changeQuickRedirect, false, 28783, new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        // When the handler is null the message is dropped.
        if (handler == null)
            return;
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = param;
        handler.sendMessage(msg);
    }

    /**
     * Dispatches 11111 to updateLevel and 11112 to updateCountdown and ignores other codes;
     * returning false leaves the message unconsumed by this callback.
     */
    public WeakHandler handler = new WeakHandler(new Handler.Callback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean handleMessage(Message msg) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 28802, new Class[]{Message.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            switch (msg.what) {
                case 11111:
                    updateLevel(msg.arg1);
                    break;
                case 11112:
                    updateCountdown(msg.arg1);
                    break;
            }
            return false;
        }
    });


    private void updateLevel(int amplitude) {
        if (PatchProxy.proxy(new Object[]{new Integer(amplitude)}, this, changeQuickRedirect, false, 28784, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (valid){
            // The drawable level is the amplitude plus one, e.g. amplitude 0 gives level 1 and
            // amplitude 3 gives level 4.
            statusIcon.setImageLevel(amplitude + 1);
        }
    }

    /**
     * 更新倒计时显示
     */
    public void updateCountdown(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 28785, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // 达到最大值停止录音
        int maxDuration = 10;
        // The limit is 10 seconds and the text shows what remains, e.g. progress 7 shows "3s". At
        // exactly 10 the recording is stopped with sending, further updates are blocked through
        // valid, and the button returns to its idle background.
        if (progress == maxDuration) {
            stopRecord(true);

            valid = false;
            setPressed(false);
            setBackgroundResource(R.drawable.lib_childbase_btn_bg_c7_normal);

            // Lets handleTouchUp return without issuing a second stop for this gesture.
            timedOut = true;
            FZToast.showShortToast(getContext(), "说话时间超长");
        }
        statusIcon.setImageLevel(2);
        statusText.setText(maxDuration - progress + "s"); // 倒计时
    }

    //开始录制语音文件
    public void startRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28780, new Class[0], void.class).isSupported) {
            return;
        }
        // A previous start still running is cancelled before a new one replaces it.
        if (!Utils.isTaskFinished(recordTask))
            Utils.cancelTask(recordTask);

        // executeOnExecutor returns the task, so recordTask refers to the running start; the
        // thread-pool executor lets it run alongside a stop task instead of queuing behind it on
        // the serial default executor.
        recordTask = new AsyncTask<Void, Void, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPreExecute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28787, new Class[0], void.class).isSupported) {
                    return;
                }
                FZLogger.error("AudioRecorderView", "onStartRecord onPreExecute");
                super.onPreExecute();

                // onPreExecute runs before doInBackground is scheduled, so the flag is already set
                // when a touch up arrives during the start.
                recordStarting = true;
            }

            @Override
            public Boolean doInBackground(Void... params) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 28788, new Class[]{Void[].class}, Boolean.class);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                FZLogger.error("AudioRecorderView", "onStartRecord doInBackground ");
                boolean bRet = false;

                if (audioFileManager == null) {
                    FZLogger.error("AudioRecorderView", "onStartRecord audioFileManager == null");

                } else {
                    // A fresh path is chosen for every start. Both callbacks are installed on the
                    // manager before startRecording, so the first amplitude and seconds reports
                    // reach this view.
                    recordPath = getRecordPath();
                    if (recordPath == null || recordPath.isEmpty()) {
                        FZLogger.error("AudioRecorderView", "onStartRecord mRecordPath == null");
                    } else {
                        audioFileManager.amplitudeCallback = amplitudeCallback;
                        audioFileManager.messageCallback = messageCallback;
                        // bRet stays false when the manager is null or the path is empty, and the
                        // listener below is told only on true.
                        bRet = audioFileManager.startRecording(recordPath, useAmr);
                        if (!bRet) {
                            FZLogger.error("AudioRecorderView", "onStartRecord startRecordAudioFile fail");
                        }
                    }
                }

                return bRet;
            }

            @Override
            public void onPostExecute(Boolean result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 28789, new Class[]{Boolean.class}, void.class).isSupported) {
                    return;
                }
                FZLogger.error("AudioRecorderView", "onStartRecord onPostExecute result " + result);
                super.onPostExecute(result);
                if(result){
                    if (recorderListener != null) {
                        recorderListener.onRecordEvent(11113);
                    }
                }
                // Cleared whatever the result, so a failed start does not block the next touch
                // down.
                recordStarting = false;
            }

            @Override
            public void onCancelled() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28790, new Class[0], void.class).isSupported) {
                    return;
                }
                //请求取消，终止录音启动
                recordStarting = false;

                super.onCancelled();
            }

            @Override
            public void onCancelled(Boolean result) {
                // A start that completed after the release leaves the recorder running, so it is stopped here.
                if (result != null && result && audioFileManager.recording) {
                    stopRecord(false);
                }
                // The default onCancelled(Result) calls the no-argument onCancelled, so
                // recordStarting is cleared on this path as well.
                super.onCancelled(result);
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }


    /**
     * 录音文件路径：日期_序号_时间戳，扩展名为 .amr 或 .aac
     */
    public String getRecordPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28786, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The name is formatted date, sequence and epoch milliseconds joined by underscores, e.g.
        // seq -1 and time 123456 give "<date>_-1_123456", and Utils.getChatFilePath builds the
        // full path with the extension.
        long time = Calendar.getInstance().getTimeInMillis();
        String fileName = Utils.formatDate(time) + "_" + recordSeq + "_" + time;
        FZLogger.verbose("AudioRecorderView", "onStartRecord fileName:" + fileName);
        String recordExt = useAmr ? ".amr" : ".aac";
        return Utils.getChatFilePath(fileName, recordExt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28771, new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        FZLogger.debug("AudioRecorderView", "onTouchEvent " + event.getAction());
        // The raw action is compared, so multi-touch pointer actions, which carry index bits, fall
        // to default and are ignored.
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN: // 按钮按下
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE: // 按钮按下后的移动
                handleTouchMove(event);
                break;
            case MotionEvent.ACTION_UP: // 按钮松开
                handleTouchUp(event, false);
                break;
            case MotionEvent.ACTION_CANCEL: // 按钮触屏事件取消
                // On cancel, the raw screen point is tested against the view's screen rectangle; a
                // point outside the view means do not send.
                boolean cancelled = !isTouchInside((int) event.getRawX(), (int) event.getRawY());
                handleTouchUp(event, cancelled);
                break;

            default:
                break;
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Puts the button back to idle: a recording still running is stopped without sending, and the
     * status dialog is closed.
     */
    public void resetAudioRecordView() {
        // Any pending start is cancelled and a running recording is stopped without sending,
        // unless a stop task is already doing that.
        if (recordTask != null) {
            recordTask.cancel(true);
            recordStarting = false;
        }
        if (audioFileManager.recording && !stopping) {
            stopRecord(false);
        }
        valid = false;
        lastValid = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        setBackgroundResource(R.drawable.lib_childbase_btn_bg_c7_normal);
        setPressed(false);
    }

    public void setAudioRecorderListener(IAudioRecorderListener recorderListener) {
        this.recorderListener = recorderListener;
    }

    public interface IAudioRecorderListener {
        void onRecordEvent(int what);
    }

    public void setSendAudioBtnClickListener(ISendAudioBtnClickListener sendListener) {
        this.sendListener = sendListener;
    }

    public interface ISendAudioBtnClickListener {
        void onSendAudio(String audioFilePath, int audioDuration);
    }

    public void handleTouchDown(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28777, new Class[]{MotionEvent.class}, void.class).isSupported) {
            return;
        }
        // 正在播放时，点击录音先停止播放
        if (AudioFileManager.getInstance().playing) {
            AudioFileManager.getInstance().stopPlaying();
        }

        // Clears the timeout left over from an earlier gesture.
        timedOut = false;

        //Starting Dialog effect
        showValidView();
        // showValidView has just set valid and lastValid to true, so amplitude and countdown
        // messages are forwarded from the start of this recording.
        dialog.show();

        // If the previous start is still in progress, it is reused rather than cancelled and
        // restarted.
        if (!recordStarting) {
            startRecord();
        }

        setPressed(true);
        setBackgroundResource(R.drawable.lib_childbase_btn_bg_corner4dp_grey_normal);
    }

    public void handleTouchMove(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28778, new Class[]{MotionEvent.class}, void.class).isSupported) {
            return;
        }

        // When valid and lastValid already differ, e.g. valid cleared by the timeout while
        // lastValid is still true, the position is not re-evaluated and only the pressed state and
        // background are set.
        if (this.valid != this.lastValid) {

            setPressed(true);
            setBackgroundResource(R.drawable.lib_childbase_btn_bg_c7_normal);
        } else {
            // Sliding above the top edge gives a negative y, so valid turns false and the cancel
            // view is shown; returning inside shows the valid view again.
            this.valid = isValidPosition(event);
            boolean changeStatus = this.valid != this.lastValid;
            if (changeStatus) {
                if (this.valid) {
                    showValidView();
                } else {
                    showCancelView();
                }
                this.lastValid = this.valid;
            }

            setPressed(true);
            setBackgroundResource(R.drawable.lib_childbase_btn_bg_corner4dp_grey_normal);
        }
    }

    public void handleTouchUp(MotionEvent event, boolean cancelled) {
        if (PatchProxy.proxy(new Object[]{event, new Byte(cancelled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28779, new Class[]{MotionEvent.class, boolean.class}, void.class).isSupported) {
            return;
        }

        // Read before the cancel below clears it, because the branch further down depends on
        // whether a start was still in progress.
        boolean starting = recordStarting;
        if (recordTask != null) {
            recordTask.cancel(true);
            recordStarting = false;
        }

        if (timedOut) {
            return;
        }

        FZLogger.debug("AudioRecorderView", "handleRecordBtnUp " + recordStarting);
        // Released while still starting: too-short feedback is shown and a stop without sending is
        // issued; the cancelled start's onCancelled(Boolean) also stops the recorder if the start
        // completed.
        if (starting) {
            FZLogger.debug("AudioRecorderView", "handleRecordBtnUp 开始录音中......");
            showShortView();
            stopRecord(false);
        } else {
            FZLogger.debug("AudioRecorderView", "handleRecordBtnUp 录音完后......");

            // Send only when the release point has positive view-local coordinates and the gesture
            // did not end outside the view on cancel.
            boolean sendIt = isValidPosition(event) && !cancelled;
            // A stop already in flight is left to finish and no second stop is issued.
            if (!stopping)
                stopRecord(sendIt);
        }

        // Clearing valid blocks further amplitude and countdown updates until the next touch down.
        valid = false;
        setBackgroundResource(R.drawable.lib_childbase_btn_bg_c7_normal);
        setPressed(false);
    }


    public void stopRecord(final boolean sendIt) {
        if (PatchProxy.proxy(new Object[]{new Byte(sendIt ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28781, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        final String path = recordPath;
        new AsyncTask<Void, Void, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPreExecute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28793, new Class[0], void.class).isSupported) {
                    return;
                }
                FZLogger.error("AudioRecorderView", "stopRecord onPreExecute");
                // Set on the UI thread before the background stop begins, so touch up and reset
                // see it at once.
                stopping = true;

                //未录完不显示发送录音状态
                if (audioFileManager.getRecordSeconds() < 1) {
                    showShortView();
                }
            }

            @Override
            public Boolean doInBackground(Void... params) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 28794, new Class[]{Void[].class}, Boolean.class);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                FZLogger.error("AudioRecorderView", "stopRecord doInBackground ");

                if (audioFileManager != null) {
                    // stopRecording runs off the UI thread; the task returns true whether or not
                    // the manager was present.
                    audioFileManager.stopRecording();
                }
                return true;
            }

            @Override
            public void onPostExecute(Boolean result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 28795, new Class[]{Boolean.class}, void.class).isSupported) {
                    return;
                }
                FZLogger.error("AudioRecorderView", "stopRecord onPostExecute result " + result);

                // The dialog is dismissed before the recorded seconds are checked to choose
                // between sending and deleting.
                showRecordUpView();

                // 音频
                if (audioFileManager.getRecordSeconds() >= 1 && sendIt) {
                    // path is the one set when this stop was requested, so a newer start does not
                    // change which file is checked, sent or deleted.
                    File file = new File(path);
                    // A missing file or one with zero bytes is not sent: a retry toast is shown
                    // and the file is deleted on a background thread.
                    if (file.exists() && file.length() >= 1) {
                        //发送录音文件
                        if (sendListener != null) {
                            sendListener.onSendAudio(path, audioFileManager.getRecordSeconds());
                        }
                    } else {
                        FZToast.showShortToast(getContext(), "录音失败，请重试");
                        Executors.newCachedThreadPool().execute(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28799, new Class[0], void.class).isSupported) {
                                    return;
                                }
                                Utils.deleteFile(path);
                            }
                        });
                    }
                } else {
                    // This branch takes both recordings shorter than one second and stops where
                    // sending was not requested, so cancelled recordings are deleted too.
                    FZLogger.debug("AudioRecorderView", "stopRecord 录音成功时,录音时间小于1秒......");
                    //删除录音文件
                    Executors.newCachedThreadPool().execute(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28798, new Class[0], void.class).isSupported) {
                                return;
                            }
                            Utils.deleteFile(path);
                        }
                    });
                }

                // Cleared only after the send or delete decision, then 11114 is reported in every
                // case.
                stopping = false;

                if (recorderListener != null) {
                    recorderListener.onRecordEvent(11114);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

    }


    public boolean isValidPosition(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28782, new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null event is invalid. The test is strict, so x or y equal to 0 also counts as
        // invalid, while points beyond the right or bottom edge still pass.
        if (event == null) return false;
        boolean ret = true;

        if (!(event.getX() > 0 && event.getY() > 0))
            ret = false;

        return ret;
    }

    /**
     * Sets both valid and lastValid to true, so handleTouchMove sees no change until the position
     * becomes invalid.
     */
    public void showValidView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28773, new Class[0], void.class).isSupported) {
            return;
        }

        FZLogger.debug("AudioRecorderView", "showValidView 正在录音,松开发送");
        statusIcon.setImageLevel(2);
        statusText.setTextColor(getResources().getColor(R.color.c3));
        statusText.setText("手指上滑 取消发送");

        setText("松开 结束");

        valid = true;
        lastValid = true;
    }

    /**
     * Does not touch valid or lastValid; handleTouchMove updates lastValid after calling it.
     */
    public void showCancelView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28774, new Class[0], void.class).isSupported) {
            return;
        }
        FZLogger.debug("AudioRecorderView", "showInvalidView 手指松开,取消发送");

        statusIcon.setImageLevel(9);
        statusText.setText("松开手指 取消发送");

        setText("按住 说话");
    }

    /**
     * Only changes the texts and icon; the dialog is closed later by the stop task's
     * onPostExecute.
     */
    public void showShortView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28775, new Class[0], void.class).isSupported) {
            return;
        }
        FZLogger.debug("AudioRecorderView", "showRecordShortView 说话时间太短");

        statusIcon.setImageLevel(1);
        statusText.setText("录音时间太短");

        setText("按住 说话");
    }

    /**
     * Called on every completed stop, returning the button text to its idle prompt and closing the
     * dialog.
     */
    public void showRecordUpView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28776, new Class[0], void.class).isSupported) {
            return;
        }
        FZLogger.debug("AudioRecorderView", "showRecordUpView");

        setText("按住 说话");

        if (dialog != null)
            dialog.dismiss();
    }


    public boolean isTouchInside(int x, int y) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 28772, new Class[]{int.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            // The rectangle is built from the view's screen position and size, e.g. a view at
            // (100, 500) sized 200 by 80 gives 100..300 by 500..580. Rect.contains includes the
            // left and top edges but not the right and bottom, so (300, 540) is outside. Any
            // exception counts as outside.
            int[] location = new int[2];
            getLocationOnScreen(location);
            Rect rect = new Rect();
            rect.left = location[0];
            rect.top = location[1];
            rect.right = rect.left + getWidth();
            rect.bottom = rect.top + getHeight();

            return rect.contains(x, y);
        } catch (Exception e) {
            return false;
        }
    }

}
