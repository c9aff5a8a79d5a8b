/*
 * Hold-to-talk button: pressing shows a square status dialog and starts recording an .amr file
 * through AudioFileManager. Moving the finger decides whether release will send, and release stops
 * recording and either passes the path and duration to the SendAudioListener or deletes the file.
 * Start and stop run as AsyncTasks on one serial executor, while volume and elapsed-second
 * callbacks are relayed as messages to a handler that redraws the dialog. Touch handling, task
 * callbacks and the countdown share the range, starting, stopping and timeout flags, and at second
 * 10 the recording is stopped and sent automatically.
 */
package com.prilavex.child.peiyin.view.audioRecorderButton;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.TimeFormatter;
import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.welvonor.publicutils.log.LogUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.dubbingart.audio.AudioFileManager;
import com.prilavex.child.peiyin.activity.dubbingart.audio.AudioLevelListener;
import com.prilavex.child.peiyin.activity.dubbingart.audio.AudioMessageListener;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.util.JsonCacheUtils;
import com.prilavex.child.peiyin.util.CountdownHandler;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AudioRecorderView extends Button {
    /**
     * Written by the start task on the executor thread and read by the next stop task on that same
     * thread, so each stop sees the path of the last start that ran before it.
     */
    private String recordPath;
    private AudioFileManager audioFileManager;
    public static final int AUDIO_UI_MESSAGE = 11111;
    public static final int START_UI_MESSAGE = 11112;
    /**
     * States passed to RecordStateListener; the start state is reported only when the start task
     * returns true, the end state after every stop task.
     */
    public static final int RECORD_START_TASK_FINISHED = 11113;
    public static final int RECORD_END_TASK_FINISHED = 11114;
    private ImageView statusImage;
    private TextView statusText;
    private SendAudioListener sendListener;
    private Dialog recordDialog;
    private RecordStateListener recordListener;
    private AsyncTask recordTask;
    /**
     * True from the start task's onPreExecute until its onPostExecute or onCancelled; a press
     * while it is set does not queue another start.
     */
    private boolean isRecordStarting=false;
    private boolean isRecordStopping=false;
    /**
     * Last range state the dialog was drawn for; compared with isInRange so the dialog is redrawn
     * only on a change.
     */
    private boolean wasInRange=false;
    private boolean isInRange =false;
    /**
     * Set when the countdown reached 10 and already stopped the recording, so the later release
     * only cancels the start task and returns.
     */
    private boolean isTimedOut=false;
    private boolean initialized =false;
    // Start and stop tasks run one after another so a stop never overtakes its start.
    private static final Executor RECORD_EXECUTOR = Executors.newSingleThreadExecutor();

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
    /**
     * All three constructors call this; the flag keeps the dialog from being built twice.
     */
    private void init(){
        if (!initialized){
            initialized = true;
            audioFileManager = AudioFileManager.getInstance();
            createDialog();
        }
    }
    /**
     * The dialog is a 145dp square that ignores outside touches; statusImage and statusText are
     * assigned while its view is built, so the show methods depend on this having run.
     */
    private void createDialog(){
        if (recordDialog == null){
            recordDialog = new Dialog(getContext(), R.style.MyDialogStyle);
            recordDialog.setCanceledOnTouchOutside(false);
            recordDialog.setContentView(createDialogView());
            WindowManager.LayoutParams params = recordDialog.getWindow().getAttributes();
            params.height = params.width = ViewUtils.dip2px(145);
            recordDialog.getWindow().setAttributes(params);
        }
    }
    /**
     * Clears both listeners on the manager so it stops calling back into this view; the next
     * startRecord attaches them again.
     */
    public void release(){
        if(audioFileManager!=null){
            audioFileManager.setAudioMessageListener((AudioMessageListener)null);
            audioFileManager.setAudioLevelListener((AudioLevelListener)null);
        }
    }
    private View createDialogView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_audio_record, null);
        statusImage = (ImageView) view.findViewById(R.id.iv_record_status);
        statusText = (TextView) view.findViewById(R.id.tv_record_status);
        return view;
    }
    private AudioLevelListener audioLevelListener = new AudioLevelListener() {
        @Override
        public void onAudioLevelChanged(int volumeLevel) {
            // Volume callbacks are forwarded only while the finger is inside, so the cancel
            // picture is not overwritten while it is outside.
            if (isInRange){
                sendUiMessage(AUDIO_UI_MESSAGE, volumeLevel);
            }
        }
    };
    private AudioMessageListener audioMessageListener = new AudioMessageListener() {
        @Override
        public void onAudioMessage(int frameId, int second) {
            LogUtils.d("AudioRecorderView", "onAudioMesageCallback param:" + second);
            // Elapsed-second callbacks are dropped while the finger is outside, so the countdown
            // text and the 10-second auto-stop only advance while it is inside.
            if(isInRange){
                sendUiMessage(START_UI_MESSAGE, second);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.d("AudioRecorderView","onTouchEvent "+event.getAction());
        // Returning true consumes every event, including ACTION_DOWN, which keeps the following
        // move and up events coming to this view; a cancel is handled as a release that never
        // sends.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleRecordBtnDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleRecordMove(event);
                break;
            case MotionEvent.ACTION_UP:
                handleRecordBtnUp(event, false);
                break;
            case MotionEvent.ACTION_CANCEL:
                handleRecordBtnUp(event, true);
                break;
        }
        return true;
    }
    private void showValidView(){
        LogUtils.d("AudioRecorderView", "showValidView 正在录音,松开发送");
        statusImage.setImageLevel(2);
        statusText.setTextColor(getResources().getColor(R.color.c3));
        statusText.setText(R.string.text_recording_now);
        this.setText(R.string.text_recording_now2);
        // Setting both range flags true means no change is detected after a press until a move
        // leaves the area.
        isInRange = true;
        wasInRange = isInRange;
    }
    private void showInvalidView(){
        LogUtils.d("AudioRecorderView","showInvalidView 手指松开,取消发送");
        statusImage.setImageLevel(9);
        statusText.setText(R.string.text_recording_cancel);
        this.setText(R.string.text_press_to_speak);
    }
    private void showRecordShortView(){
        LogUtils.d("AudioRecorderView","showRecordShortView 说话时间太短");
        statusImage.setImageLevel(1);
        statusText.setText(R.string.text_speak_time_short);
        this.setText(R.string.text_press_to_speak);
    }
    private void showRecordUpView(){
        LogUtils.d("AudioRecorderView","showRecordUpView");
        this.setText(R.string.text_press_to_speak);
        if (recordDialog != null)
            recordDialog.dismiss();
    }
    /**
     * Any playback is stopped first; isTimedOut is cleared so the coming release is handled, and a
     * start is queued only when none is pending.
     */
    private void handleRecordBtnDown(MotionEvent event){
        if(AudioFileManager.getInstance().isPlaying){
            AudioFileManager.getInstance().stopPlaying();
        }
        isTimedOut = false;
        showValidView();
        recordDialog.show();
        if (!isRecordStarting){
            startRecord();
        }
        setPressed(true);
        this.setBackgroundResource(R.drawable.btn_bg_corner4dp_grey_normal);
    }
    private void handleRecordMove(MotionEvent event){
        // This branch is taken when isInRange was changed elsewhere, as updateCountdown does on
        // timeout while wasInRange stays true; moves then only reset the background and the dialog
        // is not redrawn. Otherwise the area is re-checked and the view switched when the result
        // differs from the last drawn state.
        if(isInRange!=wasInRange) {
            setPressed(true);
            this.setBackgroundResource(R.drawable.btn_bg_c7_normal);
        }else {
            isInRange = isInValidArea(event);
            if (isStateChanged()) {
                if (isInRange)
                    showValidView();
                else
                    showInvalidView();
                wasInRange = isInRange;
            }
            setPressed(true);
            this.setBackgroundResource(R.drawable.btn_bg_corner4dp_grey_normal);
        }
    }

    private void handleRecordBtnUp(MotionEvent event, boolean isCancle){
        // Cancelling a still queued or running start task makes it run onCancelled instead of
        // reporting its start state; cancelling a finished one has no effect.
        if(recordTask!=null){
            recordTask.cancel(true);
            isRecordStarting=false;
        }
        if (isTimedOut)//超时不用执行操作
            return;
        LogUtils.d("AudioRecorderView","handleRecordBtnUp "+isRecordStarting);
        // A start still in progress is stopped without sending. Otherwise the file is sent only if
        // the release point is inside and the event was not a cancel, and no second stop is queued
        // while one is pending.
        if (isRecordStarting) {
            LogUtils.d("AudioRecorderView","handleRecordBtnUp 开始录音中......");
                showRecordShortView();
                stopRecord(false); //开始录音中松开，直接取消录音
        }else{
            LogUtils.d("AudioRecorderView","handleRecordBtnUp 录音完后......");
            boolean isStopSend = isInValidArea(event);
            if (isCancle)
                isStopSend = false;
            if(!isRecordStopping){
                stopRecord(isStopSend);
            }
        }
        isInRange =false;
        this.setBackgroundResource(R.drawable.btn_bg_c7_normal);
        setPressed(false);
    }
    private void startRecord(){
        // Because this runs on the serial executor after any queued stop, that stop finishes
        // before the new recording begins.
        if (!TaskUtils.isTaskFinished(recordTask)){
            TaskUtils.cancelTask(recordTask);
        }
        recordTask = new AsyncTask() {
            @Override
            protected void onPreExecute() {
                LogUtils.v("AudioRecorderView","startRecord onPreExecute");
                super.onPreExecute();
                isRecordStarting =true;
            }

            @Override
            protected void onCancelled() {
                isRecordStarting=false;
                super.onCancelled();
            }

            @Override
            protected Boolean doInBackground(Object[] params) {
                LogUtils.v("AudioRecorderView", "startRecord doInBackground ");
                if (audioFileManager == null)
                {
                    LogUtils.v("AudioRecorderView", "startRecord audioFileManager == null");
                    return false;
                }
                User user = UserProxy.getInstance().getUser();
                if (user == null){
                    LogUtils.v("AudioRecorderView","startRecord user == null");
                    return false;
                }
                // For a uid of 42 and a stamp of 1000 the name ends in _42_1000 after the
                // formatted date, so two recordings by one user get distinct names.
                long fileNameStamp = Calendar.getInstance().getTimeInMillis(); // millis seconds
                String fileName = TimeFormatter.formatDate(fileNameStamp) + "_"+user.uid + "_"+fileNameStamp;
                LogUtils.i("AudioRecorderView","startRecord fileName:"+fileName);
                recordPath = JsonCacheUtils.getFilePath(fileName, ".amr");
                // Any false result ends the task without recording; onPostExecute then reports
                // nothing and only clears isRecordStarting.
                if (recordPath == null || recordPath.isEmpty()) {
                    LogUtils.v("AudioRecorderView", "startRecord mRecordPath == null");
                    return false;
                }
                // Attached on every start because release may have cleared them.
                audioFileManager.setAudioLevelListener(audioLevelListener);
                audioFileManager.setAudioMessageListener(audioMessageListener);
                if (!audioFileManager.startRecordAudioFile(recordPath, true)) {
                    LogUtils.v("AudioRecorderView", "startRecord startRecordAudioFile fail");
                    return false;
                }
                return true;
            }

            @Override
            protected void onPostExecute(Object result) {
                LogUtils.v("AudioRecorderView","startRecord onPostExecute result "+result);
                super.onPostExecute(result);
                if((Boolean)result&&recordListener!=null)
                    recordListener.onRecordStateChanged(RECORD_START_TASK_FINISHED);
                isRecordStarting = false;
            }
        }.executeOnExecutor(RECORD_EXECUTOR);
    }
    private void stopRecord(final boolean isSend){
        new AsyncTask() {
            // Captured in doInBackground, on the executor, so it holds the path of the start that
            // ran before this stop even if the view is pressed again meanwhile.
            private String stoppedPath;
            @Override
            protected void onPreExecute() {
                LogUtils.v("AudioRecorderView","stopRecord onPreExecute");
                isRecordStopping = true;
                // The too-short view is shown at once when the manager reports a duration below 1,
                // before the background stop runs.
                if (audioFileManager.getRecordDuration()<1)
                    showRecordShortView();
            }

            @Override
            protected Boolean doInBackground(Object[] params) {
                LogUtils.v("AudioRecorderView","stopRecord doInBackground ");
                stoppedPath = recordPath;
                if (audioFileManager != null){
                    audioFileManager.stopRecordAudioFile();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Object result) {
                LogUtils.v("AudioRecorderView","stopRecord onPostExecute result "+result);
                showRecordUpView();
                // With a duration below 1 or isSend false the file is deleted; with a missing or
                // zero-length file a toast is shown and the file is deleted; otherwise the path
                // and duration go to sendListener. Deletion runs on a pooled thread because
                // onPostExecute is on the UI thread.
                if (audioFileManager.getRecordDuration()<1||!isSend){
                    LogUtils.d("AudioRecorderView",
                            "stopRecord 录音成功时,录音时间小于1秒......");
                    Executors.newCachedThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            FileUtils.deleteFile(stoppedPath);
                        }
                    });
                }else {
                    File file= new File(stoppedPath);
                    if (!file.exists()||file.length()<1){
                        ToastUtils2.showToast(getContext(),"录音失败，请重试");
                        Executors.newCachedThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                FileUtils.deleteFile(stoppedPath);
                            }
                        });
                    }else {
                        if (sendListener != null)
                            sendListener.onRecordFinished(stoppedPath, audioFileManager.getRecordDuration());
                    }
                }
                // Every branch ends here, so the stop flag is cleared and the end state reported
                // whatever the outcome.
                isRecordStopping = false;
                if (recordListener!=null)
                    recordListener.onRecordStateChanged(RECORD_END_TASK_FINISHED);
            }
        }.executeOnExecutor(RECORD_EXECUTOR);
    }
    public void setSendAudioBtnClickListener(SendAudioListener listener){
        this.sendListener = listener;
    }
    public void setAudioRecorderListener(RecordStateListener listener){
        this.recordListener = listener;
    }

    private boolean isInValidArea(MotionEvent event){
        // Only positive coordinates are required, so leaving past the left or top edge counts as
        // outside while a point past the right or bottom edge still counts as inside; x = -5 is
        // outside, x = 2000 is inside.
        if (event!=null&&event.getX()>0 &&event.getY()>0){
            return true;
        }
        return false;
    }

    private boolean isStateChanged(){
        return isInRange!=wasInRange;
    }

    protected void sendUiMessage(int msgId, int param){
        if (uiHandler != null){
            Message msg = new Message();
            msg.what = msgId;
            msg.arg1 = param;
            uiHandler.sendMessage(msg);
        }
    }
    /**
     * Routes volume messages to the image level and second messages to the countdown; other ids
     * are ignored.
     */
    private CountdownHandler uiHandler = new CountdownHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case AUDIO_UI_MESSAGE:
                    updateVolumeLevel(msg.arg1);
                    break;
                case START_UI_MESSAGE:
                    updateCountdown(msg.arg1);
                    break;
            }
            return false;
        }
    });

    private void updateVolumeLevel(int level){
        if(isInRange)
            statusImage.setImageLevel(level + 1);
    }
    private void updateCountdown(int time){
        // At second 10 the recording is stopped and sent and the button reset, and isTimedOut
        // turns the coming release into a no-op apart from cancelling the start task. Only
        // isInRange is cleared, so moves before the next press skip the redraw in
        // handleRecordMove.
        if (time==10){
            stopRecord(true);
            isInRange =false;
            setPressed(false);
            AudioRecorderView.this.setBackgroundResource(R.drawable.btn_bg_c7_normal);
            isTimedOut=true;
            ToastUtils2.showToast(getContext(),R.string.text_talk_out_time);
        }
        // The text counts down from 10: second 3 shows "7s" and second 10 shows "0s"; level 2
        // restores the recording picture over any volume level.
        statusImage.setImageLevel(2);
        statusText.setText( 10 -time +"s");
    }

    public interface SendAudioListener{
        public void onRecordFinished(String path, int duration);
    }
    public interface RecordStateListener{
        public void onRecordStateChanged(int state);
    }
}
