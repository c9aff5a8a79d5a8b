/*
 * Records microphone audio to a file with MediaRecorder and plays files with MediaPlayer, all
 * through one shared instance. While recording, a Timer samples the peak amplitude every SPACE ms,
 * turns it into a level from 1 to 5 for the IAudioFileManager listener, and adds each tick to the
 * recording length.
 */
package com.prilavex.child.peiyin.Room.Audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.prilavex.child.peiyin.view.CLog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioFileManager
{

	private static final String TAG = "AudioFileManager";
	private static AudioFileManager mAudioFileManager = null;
	private IAudioFileManager iaudioFileManager;
	private MediaRecorder mMediaRecorder = null;
	private MediaPlayer mMediaPlayer;
	private boolean mRecording = false;
	private boolean mPlaying = false;
	private int mRecordLen = 0;
	/**
	 * Last level sent to the listener. The value -1 means none has been sent yet, so the first
	 * tick after each start always reports.
	 */
	private int mLevel = -1;
	/* 音频录制 */
	private Timer mTimer;
	private TimerTask mTimerTask;
	private final static int SPACE = 200;// 间隔取样时间
	private static final float minAngle = 0.3926991F;
	private static final float maxAngle = 2.7488937F;
	private static final float DROPOFF_STEP = 0.18F;

	private AudioFileManager()
	{

	}

	// 提供外部获得该类单例的方法
	public static synchronized AudioFileManager getInstance()
	{
		if (mAudioFileManager == null)
		{
			mAudioFileManager = new AudioFileManager();
		}
		return mAudioFileManager;
	}

	public void setAudioAmplitude(IAudioFileManager audioAmplitude)
	{
		this.iaudioFileManager = audioAmplitude;
	}

	public int getRecordLen()
	{
		return getLen(mRecordLen);
	}

	/**
	 * Rounds milliseconds to whole seconds, rounding up only past the half: 1700 gives 2, 1500
	 * gives 1 and 0 gives 0.
	 */
	private int getLen(int len)
	{

		int count = len / 1000;

		if (len % 1000 > 500)
		{
			count += 1;
		}
		return count;
	}

	// ///////////////////// 录音开始
	public synchronized boolean startRecordAudioFile(String audioPath)
	{
		if (audioPath == null || audioPath.isEmpty())
		{
			CLog.v(TAG, "startRecordAudioFile audioPath == null");
			return false;
		}

		// Starting again while recording first stops and releases the old recorder, so its file is
		// finalized before the new one opens.
		if (mRecording)
		{
			stopRecordAudioFile();
		}
		mMediaRecorder = new MediaRecorder();

		CLog.v(TAG, "startRecordAudioFile 1");
		try
		{
			mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			mMediaRecorder.setOutputFile(audioPath);
			CLog.v(TAG, "startRecordAudioFile 2");
			// The setters must run in this order before prepare and start, as MediaRecorder's
			// state machine requires. On any failure the recorder is released and no timer is
			// started.
			mMediaRecorder.prepare();
			CLog.v(TAG, "startRecordAudioFile 3");
			mMediaRecorder.start();
			CLog.v(TAG, "startRecordAudioFile 4");
		}
		catch (IllegalArgumentException | IllegalStateException | IOException e)
		{
			e.printStackTrace();
			mMediaRecorder.release();
			mMediaRecorder = null;
			return false;
		}

		mRecordLen = 0;
		mLevel = -1;

		CLog.v(TAG, "startRecordAudioFile 5");

		startTimer();
		mRecording = true;

		CLog.v(TAG, "startRecordAudioFile success");

		return true;
	}

	// ///////////////////// 录音停止
	public synchronized void stopRecordAudioFile()
	{
		CLog.v(TAG, "stopRecordAudioFile");

		stopTimer();

		if (mRecording && null != mMediaRecorder)
		{
			CLog.v(TAG, "stopRecordAudioFile1");
			try
			{
				// stop throws a RuntimeException when no valid audio was captured, for example
				// right after start. It is only logged, so release still runs.
				mMediaRecorder.stop();
			}
			catch (RuntimeException e)
			{
				e.printStackTrace();
			}
			CLog.v(TAG, "stopRecordAudioFile2");
			mMediaRecorder.release();
			CLog.v(TAG, "stopRecordAudioFile3");
			mMediaRecorder = null;
		}

		mRecording = false;
		CLog.v(TAG, "stopRecordAudioFile success");
	}

	/* 计时器 */
	private void startTimer()
	{
		if (mTimer == null)
		{
			// A cancelled Timer cannot schedule again, which is why stopTimer nulls it and a fresh
			// one is created here.
			mTimer = new Timer();
		}
		mTimerTask = new TimerTask()
		{
			public void run()
			{	
				float ratio = 0f;
				int level = 0;
				float currentAngle = 0;
				float angle = minAngle;
				if (mMediaRecorder != null)
				{
					try
					{
						// getMaxAmplitude gives the peak since the previous call, 0..32767. For
						// example, 16384 gives a ratio of about 1.178 and an angle of about 1.571,
						// which is level 3; silence gives minAngle, which is level 1.
						ratio = (maxAngle - minAngle) * mMediaRecorder.getMaxAmplitude() / 32768f;
						angle = minAngle + ratio;

					}
					catch (IllegalStateException e)
					{
					}
				}
	
				// currentAngle starts at 0 on every tick, so it takes this tick's angle. Because
				// angle is at least minAngle, the level always ends in 1..5, and the listener is
				// called on the Timer's thread.
				if (angle > currentAngle)
				{
					currentAngle = angle;
				}
				else
				{
					currentAngle = Math.max(angle, currentAngle - DROPOFF_STEP);
				}

				currentAngle = Math.min(maxAngle, currentAngle);
				
                if(currentAngle<=0)
                {
                	level=0;
                }
				
				if (currentAngle > 0 && currentAngle <= 0.8)
				{
					level = 1;
				}
				else if (currentAngle > 0.8 && currentAngle <= 1.5)
				{
					level = 2;
				}
				else if (currentAngle > 1.5 && currentAngle <= 2.0)
				{
					level = 3;
				}
				else if (currentAngle > 2.0 && currentAngle <= 2.5)
				{
					level = 4;
				}
				else if (currentAngle > 2.5 && currentAngle <= 3)
				{
					level = 5;
				}
              
				if (iaudioFileManager != null && mLevel != level)
				{
					mLevel = level;
					iaudioFileManager.onAudioAmplitude(level);
				}

				// Each tick adds SPACE ms, including the first tick, which fires at delay 0.
				mRecordLen += SPACE;

				CLog
						.v(TAG, "updateMicStatus currentAngle：" + currentAngle
								+ "  level:" + level);
			}
		};

		mTimer.schedule(mTimerTask, 0, SPACE);
	}

	/* 停止计时器 */
	private void stopTimer()
	{
		if (mTimer != null)
		{
			mTimer.cancel();
			mTimer = null;
		}

		if (mTimerTask != null)
		{
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	// ///////////////////// 本地音频播放文件
	public synchronized boolean startPlayAudioFile(String filePath)
	{
		// A second start while playing does nothing and reports success; the new path is ignored.
		if (mPlaying)
		{
			CLog.d(TAG, "startPlayFile is playing");
			return true;
		}

		// reset returns the reused player to the idle state, so setDataSource is allowed again.
		if (mMediaPlayer == null)
			mMediaPlayer = new MediaPlayer();
		else
			mMediaPlayer.reset();

		try
		{

			mMediaPlayer.setDataSource(filePath);
			mMediaPlayer.prepare();
			mMediaPlayer.start();

		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
			return false;
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
			return false;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
		mPlaying = true;
		return true;
	}

	public synchronized void stopPlayAudioFile()
	{
		// The player is released instead of kept, so the next start builds a new one.
		if (mPlaying && null != mMediaPlayer)
		{
			mMediaPlayer.stop();
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		mPlaying = false;

	}
}
