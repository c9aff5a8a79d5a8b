/*
 * A press-and-hold record button. On press it stops any playback, shows a small status dialog and
 * queues a task that records to a new .3gp file. Moving the finger switches the dialog between the
 * recording view and the cancel view. On release a stop task either deletes the file or hands its
 * path and duration to SendAudioListener. Start and stop tasks share one static single-thread
 * executor, and the recording, stopping, valid, lastValid and timedOut flags pass state between
 * the touch handlers, the task callbacks and the amplitude and countdown callbacks, which reach
 * the UI through a handler.
 */
package com.prilavex.child.peiyin.activity.space.msg;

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
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.dubbingart.audio.AudioFileManager;
import com.prilavex.child.peiyin.activity.dubbingart.audio.AudioLevelListener;
import com.prilavex.child.peiyin.activity.dubbingart.audio.AudioMessageListener;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.util.JsonCacheUtils;
import com.prilavex.child.peiyin.util.CountdownHandler;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AudioRecorderView extends Button {

	/**
	 * The latest start task; release cancels it and a new start cancels it if still unfinished.
	 */
	private AsyncTask recordTask;
	private AudioFileManager recordManager;
	/**
	 * True only from the start task's onPreExecute until its onPostExecute or onCancelled, so it
	 * marks the start in flight, not the whole recording.
	 */
	private boolean recording = false;

	private TextView statusText;
	private ImageView statusImage;
	private Dialog recordDialog;
	private SendAudioListener sendListener;
	private RecorderListener recorderListener;
	/**
	 * Set while a stop task is between onPreExecute and onPostExecute; a release in that window
	 * does not queue a second stop.
	 */
	private boolean stopping = false;
	private boolean lastValid = false;
	/**
	 * Whether the finger counts as inside the button; level and countdown updates only happen
	 * while true, and lastValid holds the last drawn state.
	 */
	private boolean valid = false;
	/**
	 * Set when the countdown ends the recording, so the release that follows returns early instead
	 * of stopping again.
	 */
	private boolean timedOut = false;
	private boolean initialized = false;
	/**
	 * Written by the start task on the executor thread and read by the next stop task on the same
	 * thread, so a stop sees the path its start produced.
	 */
	private String recordPath;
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
	 * Gets the shared AudioFileManager and builds the dialog once per view.
	 */
	private void init() {
		if(!initialized){
			initialized = true;
			recordManager = AudioFileManager.getInstance();
			initDialog();
		}
	}

	/**
	 * Builds a 145dp square dialog that a touch outside cannot dismiss.
	 */
	private void initDialog() {
		if (recordDialog == null) {
			recordDialog = new Dialog(getContext(), R.style.MyDialogStyle);
			recordDialog.setCanceledOnTouchOutside(false);
			recordDialog.setContentView(createDialogView());
			WindowManager.LayoutParams wlp = recordDialog.getWindow().getAttributes();
			wlp.width = wlp.height = ViewUtils.dp2px(145);
			recordDialog.getWindow().setAttributes(wlp);
		}
	}

	private View createDialogView() {
		View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_audio_record, null);
		statusImage = (ImageView) dialogView.findViewById(R.id.iv_record_status);
		statusText = (TextView) dialogView.findViewById(R.id.tv_record_status);
		return dialogView;
	}

	/**
	 * Always returns true so this view receives the rest of the gesture; ACTION_CANCEL is treated
	 * as a release with abort set, which never saves.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		Logger.info("AudioRecorderView", "onTouchEvent " + event.getAction());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			onRecordBtnDown(event);
			break;
		case MotionEvent.ACTION_MOVE:
			onRecordBtnMove(event);
			break;
		case MotionEvent.ACTION_UP:
			onRecordBtnUp(event, false);
			break;
		case MotionEvent.ACTION_CANCEL:
			onRecordBtnUp(event, true);
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Sets lastValid as well, so the next move compares against the state just drawn.
	 */
	private void showValidView() {
		Logger.info("AudioRecorderView", "showValidView 正在录音,松开发送");
		statusImage.setImageLevel(2);
		statusText.setTextColor(getResources().getColor(R.color.c3));
		statusText.setText(R.string.text_recording_now);
		setText(R.string.text_recording_now2);
		valid = true;
		lastValid = valid;
	}

	/**
	 * Does not clear valid; onRecordBtnMove has already set it before calling this.
	 */
	private void showInvalidView() {
		Logger.info("AudioRecorderView", "showInvalidView 手指松开,取消发送");
		statusImage.setImageLevel(9);
		statusText.setText(R.string.text_recording_cancel);
		setText(R.string.text_press_to_speak);
	}

	private void showRecordShortView() {
		Logger.info("AudioRecorderView", "showRecordShortView 说话时间太短");
		statusImage.setImageLevel(1);
		statusText.setText(R.string.text_speak_time_short);
		setText(R.string.text_press_to_speak);
	}

	private void showRecordUpView(){
		Logger.info("AudioRecorderView", "showRecordUpView");
		setText(R.string.text_press_to_speak);
		if(recordDialog != null) recordDialog.dismiss();
	}

	/**
	 * Stops any playback and resets the playing view's icon before recording, and clears timedOut
	 * so this press's release is handled normally.
	 */
	private void onRecordBtnDown(MotionEvent event){

		if(AudioFileManager.getInstance().isPlaying)
		{
			AudioFileManager.getInstance().stopPlay();
			AudioFileManager.getInstance().playingView.setBackgroundResource(R.drawable.img_voice_right_3);
		}

		timedOut = false;
		showValidView();
		recordDialog.show();

		if (!recording) startRecord();

		this.setPressed(true);
		setBackgroundResource(R.drawable.btn_bg_corner4dp_grey_normal);
	}

	private void onRecordBtnMove(MotionEvent event) {
		// If the two flags already differ on entry, only the pressed background is reapplied and
		// the finger position is not checked.
		if (valid != lastValid) {
			this.setPressed(true);
			setBackgroundResource(R.drawable.btn_bg_c7_normal);
		} else {
			// Inside means positive x and y, so dragging above or left of the button turns the
			// dialog to the cancel view.
			valid = isTouchInside(event);
			if (hasStateChanged()) {
				if (valid) {
					showValidView();
				} else {
					showInvalidView();
				}
				lastValid = valid;
			}
			this.setPressed(true);
			setBackgroundResource(R.drawable.btn_bg_corner4dp_grey_normal);
		}
	}

	private void onRecordBtnUp(MotionEvent event, boolean abort){
		if (recordTask != null) {
			// Cancelling with interrupt stops a start task that has not finished; a finished task
			// is unaffected.
			recordTask.cancel(true);
			recording = false;
		}
		// After a timeout the stop is already queued and the dialog dismissed.
		if (timedOut) return; // 录音超时自动松开时recordDialog已经dismiss
		Logger.info("AudioRecorderView", "handleRecordBtnUp " + recording);
		if (recording) {
			Logger.info("AudioRecorderView", "handleRecordBtnUp 开始录音中......");
			showRecordShortView();
			stopRecord(false);
		} else {
			Logger.info("AudioRecorderView", "handleRecordBtnUp 录音完后......");
			// The file is kept only if released inside and not cancelled; a release at y = -20
			// leads to deletion.
			boolean save = isTouchInside(event) && !abort;
			if (!stopping) stopRecord(save);// 录音过快up时recording并未置为true,防止stop中途又执行stop
		}
		// Clearing valid stops further amplitude and countdown updates for this press.
		valid = false;
		setBackgroundResource(R.drawable.btn_bg_c7_normal);
		setPressed(false);
	}

	private void startRecord() {
		if (!TaskUtils.isFinished(recordTask)) TaskUtils.cancel(recordTask);
		recordTask = new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected void onPreExecute() {
				Logger.verbose("AudioRecorderView", "startRecord onPreExecute");
				super.onPreExecute();
				recording = true;
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				Logger.verbose("AudioRecorderView", "startRecord doInBackground ");
				if (recordManager == null) {
					Logger.verbose("AudioRecorderView", "startRecord audioFileManager == null");
					return false;
				}
				User user = UserProxy.getInstance().getUser();
				if (user == null) {
					Logger.verbose("AudioRecorderView", "startRecord user == null");
					return false;
				}
				Calendar cd = Calendar.getInstance();
				long ts = cd.getTimeInMillis();
				// Name is formatted date, user uid and millisecond timestamp.
				String fileName = TimeFormatter.formatDate(ts) + "_" + user.uid + "_" + ts;
				Logger.debug("AudioRecorderView", "startRecord fileName:"+fileName);
				// A null or empty path ends the task with false, so no start state is reported.
				recordPath = JsonCacheUtils.getFilePath(fileName, ".3gp");
				if (recordPath == null || recordPath.isEmpty()) {
					Logger.verbose("AudioRecorderView", "startRecord mRecordPath == null");
					return false;
				}
				// Listeners are set before recording begins so the first callbacks already reach
				// this view.
				recordManager.setAudioLevelListener(amplitudeListener);
				recordManager.setAudioMessageListener(messageListener);
				if(!recordManager.startRecordAudioFile(recordPath, true)) {
					Logger.verbose("AudioRecorderView", "startRecord startRecordAudioFile fail");
					return false;
				}
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				Logger.verbose("AudioRecorderView", "startRecord onPostExecute result " + result);
				super.onPostExecute(result);
				// 11113: recording started
				if (result && recorderListener != null) recorderListener.onStateChanged(11113);
				// Cleared once the start task finishes, whether or not recording began.
				recording = false;
			}

			@Override
			protected void onCancelled() {
				recording = false;
				super.onCancelled();

			}
		}.executeOnExecutor(RECORD_EXECUTOR,
				new Void[] {});
	}

	/**
	 * Queued on the same executor as the start, so it runs only after the start's background work
	 * has finished.
	 */
	private void stopRecord(final boolean save) {
		new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected void onPreExecute() {
				Logger.verbose("AudioRecorderView", "stopRecord onPreExecute");
				stopping = true;
				// A duration below 1 shows the too-short view before stopping.
				if(recordManager.getRecordDuration()<1)
					showRecordShortView();
			}

			private String path;

			@Override
			protected Boolean doInBackground(Void... params) {
				Logger.verbose("AudioRecorderView", "stopRecord doInBackground ");
				// Copies the path into the task so a later start overwriting recordPath does not
				// change which file this task handles.
				path = recordPath;
				if (recordManager != null) recordManager.stopRecordAudioFile();
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				Logger.verbose("AudioRecorderView", "stopRecord onPostExecute result " + result);

				showRecordUpView();

				// Short or unsaved recordings are deleted on a separate pool thread after the
				// dialog closes.
				if(recordManager.getRecordDuration()<1 || !save)
				{
					Logger.info("AudioRecorderView", "stopRecord 录音成功时,录音时间小于1秒......");
					Executors.newCachedThreadPool().execute(new Runnable() {

						@Override
						public void run() {
							FileUtils.deleteFile(path);
						}
					});
				}
				else {
					File f = new File(path);
					// Sends only a file that exists and has at least one byte; otherwise shows a
					// toast and deletes it.
					if(f.exists() && f.length() >= 1){
						if(sendListener != null) sendListener.onSendAudio(path, recordManager.getRecordDuration());
					} else {
						ToastUtils2.show(AudioRecorderView.this.getContext(),
								"录音失败，请重试");
						Executors.newCachedThreadPool().execute(new Runnable() {

							@Override
							public void run() {
								FileUtils.deleteFile(path);
							}
						});
					}
				}
				// Cleared before notifying, then 11114 is reported whether the file was sent or
				// deleted.
				stopping = false;
				// 11114: recording stopped
				if (recorderListener != null) recorderListener.onStateChanged(11114);

			}

		}.executeOnExecutor(RECORD_EXECUTOR,
				new Void[] {});
	}

	public void setSendAudioBtnClickListener(SendAudioListener listener) {
		this.sendListener = listener;
	}
	public void setAudioRecorderListener(RecorderListener listener){
		this.recorderListener = listener;
	}

	private boolean isTouchInside(MotionEvent event){
		return event != null && event.getX() > 0 && event.getY() > 0 ;
	}

	private boolean hasStateChanged(){
		return valid != lastValid;
	}

	/**
	 * Wraps the code and value in a Message for the handler, whose callback updates the views.
	 */
	protected void sendMessage(int what, int param) {
		if (messageHandler != null) {
			Message m = new Message();
			m.what = what;
			m.arg1 = param;
			messageHandler.sendMessage(m);
		}
	}

	/**
	 * Shifts by one so amplitude 3 shows image level 4; ignored once the finger has left or been
	 * released.
	 */
	private void updateLevel(int level){
		if(valid)
			statusImage.setImageLevel(level+1);
	}

	/**
	 * sec counts up and the text shows what remains, so sec 7 shows "3s"; at 10 it stops with
	 * saving, marks timedOut and still draws "0s".
	 */
	private void updateCountdown(int sec){
		if(sec == 10){
			stopRecord(true);
			valid = false;
			setPressed(false);
			setBackgroundResource(R.drawable.btn_bg_c7_normal);
			timedOut = true;
			ToastUtils2.show(getContext(), R.string.text_talk_out_time);
		}
		statusImage.setImageLevel(2);
		statusText.setText((10 - sec) + "s");
	}

	/**
	 * Amplitudes are forwarded only while the finger is inside.
	 */
	private AudioLevelListener amplitudeListener = new AudioLevelListener() {
		@Override
		public void onAmplitude(int amplitude) {
			if(valid) sendMessage(MSG_AMPLITUDE, amplitude);
		}
	};

	/**
	 * Countdown ticks are forwarded only while valid, so a finger outside the button freezes the
	 * countdown display and prevents the timeout stop.
	 */
	private AudioMessageListener messageListener = new AudioMessageListener() {
		@Override
		public void onMessage(int what, int param) {
			Logger.info("AudioRecorderView", "onAudioMesageCallback param:"+param);
			if(valid) {
				sendMessage(MSG_COUNTDOWN, param);
			}
		}
	};

	private static final int MSG_COUNTDOWN = 11112;

	private static final int MSG_AMPLITUDE = 11111;

	/**
	 * Routes the two message codes to the view updates; other codes are ignored.
	 */
	private CountdownHandler messageHandler = new CountdownHandler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_AMPLITUDE:
					updateLevel(msg.arg1);
					break;
				case MSG_COUNTDOWN:
					updateCountdown(msg.arg1);
					break;
				default:
					break;
			}
			return false;
		}
	});

	/**
	 * Receives the kept file's path and the manager's recorded duration.
	 */
	public interface SendAudioListener{
		public void onSendAudio(String path, int duration);
	}
	/**
	 * Receives 11113 when recording starts and 11114 after each stop.
	 */
	public interface RecorderListener{
		public void onStateChanged(int status);
	}

}
