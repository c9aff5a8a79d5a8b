/*
 * Records raw 16-bit mono PCM at 44100 Hz from the microphone into a file and streams such a file
 * back through an AudioTrack, all through one shared instance. A GatherThreadNew copies reads into
 * the file until the Srt's time length has passed, and a ReadThread feeds the track after skipping
 * a leading chunk. Each worker is stopped by setting its exit flag and joining it before its audio
 * object is released. AudioCallBack hears about progress and completion from these worker threads.
 */
package com.prilavex.child.peiyin.Room.Audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import com.fz.childmodule.dubbing.newFm.model.Srt;
import com.prilavex.child.peiyin.view.CLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioStreamManager
{
	public static final int MSG_PLAYBACK_COMPLETE = 100; // 回放完成
	public static final int MSG_GATHER_COMPLETE = 101; // 采集完成
	public static final int MSG_UPDATE_GATHER = 102; // 采集过程

	private static final int SAMPLE_RATE_44100 = 44100;// 播放和采集的采样率
	/**
	 * Bytes per microphone read: 640 16-bit samples, about 14.5 ms at 44100 Hz.
	 */
	public static final int AUDIO_BUFFER_SIZE = 1280;
	/**
	 * Gathering records this many bytes beyond the target length, and playback discards about as
	 * many at the start of the file.
	 */
	public static final int HEEP_SIZE = 25600; // PCM的音频流的长度 0.3s
	private static final String TAG = "AudioStreamManager";

	private static AudioStreamManager mAudioStreamManager = null;
	/** 采集音频 */
	private byte[] mAudioBuffer = null;
	private AudioRecord mAudioRecord = null;
	private Thread mAudioRecordThread = null;
	private boolean mGathering = false;
	private boolean mExitGatherThread = false;
	/**
	 * Running count of bytes read this session, copied into the Srt after each read.
	 */
	private int recordDatalLen;
	/*时间*/
	private long beginTime;
	private long endTime;

	/** 采集和播放的回调接口 */
	private AudioCallBack mAudioCallBack = null;

	/** 回放音频 */
	private int mMinBufferSize = 0;
	private AudioTrack mAudioTrack;
	boolean mExitReadThread;
	private Thread mReadThread;
	private boolean mTracking;

	/* 采集的文件 */
	private Srt mWriteSrt = null;
	private File mWriteFile = null;
	private FileOutputStream mFileOutputStream = null;
	private byte[] mReadBuffer = null;

	/* 读取的文件 */
	private Srt mReadSrt = null;
	private File mReadFile = null;
	private FileInputStream mFileInputStream = null;

	private AudioStreamManager()
	{

	}

	// 提供外部获得该类单例的方法
	public static AudioStreamManager getInstance()
	{
		if (mAudioStreamManager == null)
		{
			mAudioStreamManager = new AudioStreamManager();
		}
		return mAudioStreamManager;
	}

	/** 设置采集回调 */
	public void setCallBack(AudioCallBack aAudioCallBack)
	{
		mAudioCallBack = aAudioCallBack;
	}

	/** 开始采集音频 */
	public synchronized boolean startGather(Srt srt)
	{
		// A call while already gathering returns true without touching the current session or the
		// new srt.
		if (mGathering)
		{
			CLog.e(TAG, "startGather gathering....");
			return true;
		}

		if (srt == null)
		{
			CLog.e(TAG, "startGather audioEnity == null");
			return false;
		}

		if (srt.getRecordFilePath() == null
				|| srt.getRecordFilePath().length() == 0)
		{
			CLog.e(TAG, "startGather audioEnity.getAuPath() == null");
			return false;
		}

		mWriteSrt = srt;

		if (!openWriteFile(srt.getRecordFilePath()))
		{
			CLog.e(TAG, "startGather openFile fail");
			return false;
		}

		// This local shadows the mMinBufferSize field, which holds the playback size; the
		// recording size lives only here.
		int mMinBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_44100,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

		if (mMinBufferSize <= 0)
		{
			CLog.d(TAG, "Audio Buffer Size:" + mMinBufferSize);
			// A non-positive result is an error code. The fallback of 44100*2*2 = 176400 bytes
			// holds two seconds of this mono 16-bit stream.
			mMinBufferSize = SAMPLE_RATE_44100 * 2 * 2;
		}

		try
		{
			// The constructor can succeed yet leave the recorder uninitialized; GatherThreadNew
			// checks STATE_INITIALIZED and writes nothing in that case.
			mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
					SAMPLE_RATE_44100, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT, mMinBufferSize);

		}
		catch (IllegalStateException ex)
		{
			CLog.e(TAG, "startGather IllegalStateException");
			closeWriteFile();
			return false;
		}
		catch (IllegalArgumentException e)
		{
			CLog.e(TAG, "startGather IllegalArgumentException");
			closeWriteFile();
			return false;
		}
		// 总的数据长度
		int totalDataLen = mWriteSrt.getTimeLen() * 88;
		mWriteSrt.setTotalDataLen(totalDataLen);
		CLog.d(TAG, "startGather totalDataLen:" + totalDataLen);
		mAudioBuffer = new byte[AUDIO_BUFFER_SIZE];
		mExitGatherThread = false;

		mAudioRecordThread = new Thread(null, new GatherThreadNew(),
				"RecordThread");
		mAudioRecordThread.start();
		// Set only after the thread starts; the thread's !mGathering check makes it spin until
		// this is true before it reads.
		mGathering = true;
		CLog.d(TAG, "startGather success");
		return true;
	}

	/** 停止采集 */
	public synchronized void stopGather()
	{
		if (mGathering)
		{
			// The thread is joined before stop and release, so no read is still running on a
			// released recorder.
			mExitGatherThread = true;
			if (mAudioRecordThread != null)
			{
				try
				{
					mAudioRecordThread.join();
				}
				catch (InterruptedException e)
				{

					e.printStackTrace();
				}
			}

			if (mAudioRecord != null)
			{
				if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
				{
					try
					{
						mAudioRecord.stop();
					}
					catch (IllegalStateException e1)
					{
						
						e1.printStackTrace();
					}
				}
				mAudioRecord.release();
				mAudioRecord = null;
			}

		}
		// Runs even when not gathering, so the output stream is always flushed and closed here.
		closeWriteFile();
		mGathering = false;
		CLog.d(TAG, "stopGather success");
	}

	public synchronized boolean startPlay(Srt srt)
	{
		if (mTracking)
		{
			CLog.e(TAG, "startPlay playing ");
			return true;
		}

		if (null == srt)
		{
			CLog.e(TAG, "startPlay audioEnity == null");
			return false;
		}

		if (srt.getRecordFilePath() == null
				|| srt.getRecordFilePath().length() == 0)
		{
			CLog.e(TAG, "startPlay audioEnity.getAuPath() == null");
			return false;
		}
		mReadSrt = srt;

		if (!openReadFile(mReadSrt.getRecordFilePath()))
		{
			CLog.e(TAG, "startPlay openReadFile fail");

			return false;
		}
		// The field keeps this size because ReadThread reads exactly this many bytes per chunk.
		mMinBufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE_44100,
				AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		try
		{
			mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
					SAMPLE_RATE_44100, AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT, mMinBufferSize,
					AudioTrack.MODE_STREAM);
			mAudioTrack.play();
		}
		catch (IllegalStateException e)
		{
			closeReadFile();
			if (mAudioTrack != null)
			{
				mAudioTrack.release();
			}
			mAudioTrack = null;
			return false;
		}
		catch (IllegalArgumentException e)
		{
			if (mAudioTrack != null)
			{
				mAudioTrack.release();
			}
			mAudioTrack = null;
			closeReadFile();
			return false;
		}

		mReadBuffer = new byte[mMinBufferSize];
		mExitReadThread = false;
		mReadThread = new Thread(null, new ReadThread(), "ReadThread");
		mReadThread.start();
		mTracking = true;
		CLog.d(TAG, "startPlay success");
		return true;
	}

	public synchronized void stopPlay()
	{
		if (mTracking)
		{
			// The reader is joined before the track is stopped and released, so its writes have
			// ended first.
			mExitReadThread = true;
			if (mReadThread != null)
			{
				try
				{
					mReadThread.join();
				}
				catch (InterruptedException e)
				{

					e.printStackTrace();
				}
			}
			if (mAudioTrack != null)
			{
				if (mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED)
				{
					try
					{
						mAudioTrack.stop();
					}
					catch (IllegalStateException e)
					{
						e.printStackTrace();
					}
				}
				mAudioTrack.release();
				mAudioTrack = null;
			}
		}
		closeReadFile();
		mTracking = false;
		CLog.d(TAG, "stopPlay success ");
	}

	/**
	 * Called by ReadThread for each chunk. In stream mode AudioTrack.write blocks until the data
	 * is queued, which paces the reading to the playback speed.
	 */
	public void inputPCMData(byte[] data, int len)
	{
		if (!mTracking || data == null || null == mAudioTrack)
		{
			return;
		}
		CLog.d(TAG, "inputPCMData data len:" + len);
		mAudioTrack.write(data, 0, len);
	}
	/* 写文件*/
	private boolean openWriteFile(String path)
	{
	
		if (path == null || path.isEmpty())
		{
			return false;
		}

		try
		{
			mWriteFile = new File(path);
			if (mWriteFile != null)
			{
				if (!mWriteFile.exists())
					mWriteFile.createNewFile();
			}
			if (mFileOutputStream == null)
			{
				// FileOutputStream(File) truncates an existing file, so each gather starts a fresh
				// recording. The stream stays open until closeWriteFile.
				mFileOutputStream = new FileOutputStream(mWriteFile);
			}
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			CLog.d(TAG, "openWriteFile FileNotFoundException");
			return false;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			CLog.d(TAG, "openWriteFile IOException");
			return false;
		}

		CLog.d(TAG, "openWriteFile success:" + path);
		return true;
	}
	/* 清楚写文件*/
	private void closeWriteFile()
	{
		if (mFileOutputStream != null)
		{
			try
			{
				mFileOutputStream.flush();
				mFileOutputStream.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				mFileOutputStream = null;
			}
		}

		mWriteFile = null;
	}

	/**
	 * Returns false when no file is open. After an exception the stream is dropped, so later calls
	 * fail in the catch and return false until the file is reopened.
	 */
	private boolean write(byte[] data, int length)
	{
		CLog.d(TAG, "write data length:" + length);
		if (mWriteFile == null)
		{
			CLog.d(TAG, "write null == mWriteFile");
			return false;
		}

		boolean writeSuccess = true;
		try
		{
			mFileOutputStream.write(data, 0, length);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			writeSuccess = false;
			mFileOutputStream = null;
		}

		return writeSuccess;
	}
	/* 读文件*/
	private boolean openReadFile(String path)
	{

		try
		{
			mReadFile = new File(path);
			if (mReadFile == null || !mReadFile.exists())
			{
				CLog.d(TAG, "null == mReadFile");
				return false;
			}
			if (mFileInputStream == null)
			{
				mFileInputStream = new FileInputStream(mReadFile);
			}
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			CLog.d(TAG, "openReadFile FileNotFoundException");
			return false;
		}

		CLog.d(TAG, "openReadFile success:" + path);
		return true;
	}
	
	/* 清楚读文件*/
	private void closeReadFile()
	{
		if (mFileInputStream != null)
		{
			try
			{
				mFileInputStream.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				mFileInputStream = null;
			}
		}

		mReadFile = null;
	}

	/**
	 * Returns the count from InputStream.read, -1 at end of file, or 0 when there is no stream, no
	 * buffer, or the read threw. ReadThread handles each of these cases differently.
	 */
	private int read(byte[] data, int offset, int length)
	{
		if (mFileInputStream == null)
		{
			CLog.d(TAG, "read null == mReadFile");
			return 0;
		}

		if (data == null)
		{
			CLog.d(TAG, "read null == data");
			return 0;
		}
		int readLength;
		try
		{
			readLength = mFileInputStream.read(data, offset, length);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			mFileInputStream = null;
			return 0;
		}
		CLog.d(TAG, "read data len:" + length);
		return readLength;
	}

	/**
	 * Only ends the read thread; the AudioTrack, the file and mTracking stay as they are until
	 * stopPlay.
	 */
	public void stopReadFile()
	{
		mExitReadThread = true;
		if (mReadThread != null)
		{
			try
			{
				mReadThread.join();
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

	}

	/************* 读录音文件 start *******************/
	class ReadThread extends Thread
	{
		public void run()
		{
			if (null == mAudioTrack)
			{
				CLog.d(TAG, "ReadThread mAudioTrack == null");
				return;
			}

			int tempLen = 0;
			while (!mExitReadThread)
			{
				if (mTracking)
				{
					int readsize = read(mReadBuffer, 0, mMinBufferSize);

					// 跳过文件开头的一段数据
					if (tempLen <= HEEP_SIZE && readsize != -1)
					{
						// Whole chunks are dropped until more than HEEP_SIZE bytes have been
						// skipped, including the chunk that crosses the limit. With 3528-byte
						// chunks, 8 chunks (28224 bytes) are dropped and the 9th is played.
						tempLen += readsize;
						continue;
					}
					// End of file, even during the skip, reports MSG_PLAYBACK_COMPLETE and ends
					// the thread; the track stays open until stopPlay.
					if (readsize == -1)
					{
						CLog.d(TAG, "ReadThread 文件以读完");
						if (mAudioCallBack != null)
						{
							mAudioCallBack.onMsgCallback(MSG_PLAYBACK_COMPLETE,
									mReadSrt);
						}
						break;
					}
					else if (readsize == 0)
					{
						// 0 means read had no stream or failed; the loop keeps retrying until the
						// exit flag is set.
						CLog.d(TAG, "ReadThread 读文件失败");
					}
					else
					{
						inputPCMData(mReadBuffer, readsize);
					}
				}
			}
		}
	}

	/************* 读文件 end *******************/
	/** 采集新开一个线程 *****************/
	class GatherThreadNew extends Thread
	{
		public void run()
		{
			if (mAudioRecord != null
					&& mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED)
			{
				mAudioRecord.startRecording();

				recordDatalLen = 0;
				beginTime=System.currentTimeMillis();
				while (true)
				{
					if (mExitGatherThread)
					{
						break;
					}
					if (!mGathering)
					{
						continue;
					}

					int gatherLen = mAudioRecord.read(mAudioBuffer, 0,
							AUDIO_BUFFER_SIZE);
					if (gatherLen > 0)
					{
						write(mAudioBuffer, gatherLen);

						recordDatalLen += gatherLen;
						if (mWriteSrt != null)
						{
							mWriteSrt.setRecordDataLen(recordDatalLen);
						}
						endTime=System.currentTimeMillis();
						// Once wall-clock time passes the target, this session ends. With a 3000
						// ms target, the first read after 3000 ms lands here.
						if(endTime-beginTime>mWriteSrt.getTimeLen())
						{ 
							
							if (mAudioCallBack != null)
							{
								// 继续采集，直到数据长度超过总长度加上HEEP_SIZE
								while (true)
								{
									// The top-up runs only when a callback is set. It reads until
									// more than totalDataLen + HEEP_SIZE bytes are recorded
									// (264000 + 25600 for 3000 ms) or until a read returns
									// nothing.
									if (recordDatalLen > (mWriteSrt
											.getTotalDataLen() + HEEP_SIZE))
									{
										break;
									}

									int readResult = mAudioRecord.read(
											mAudioBuffer, 0, AUDIO_BUFFER_SIZE);
									if (readResult > 0)
									{
										write(mAudioBuffer, readResult);
										
										recordDatalLen += readResult;
										if (mWriteSrt != null)
										{
											mWriteSrt
													.setRecordDataLen(recordDatalLen);
										}
									}
									else
									{
										break;
									}

								}

								mAudioCallBack.onMsgCallback(MSG_GATHER_COMPLETE,
										mWriteSrt);
							}
							// The thread stops here with or without a callback; mGathering stays
							// true until stopGather.
							break;
						}
						else if (mAudioCallBack != null)
						{
							// Progress passes the target time length and the elapsed milliseconds,
							// not byte counts.
							mAudioCallBack.onUpdateing(mWriteSrt.getTimeLen(),
									(int) (endTime - beginTime));
						}
					}

				}
			}
		}
	}

	/**
	 * Both methods are called on the gather or read thread, so callers that need the UI thread
	 * must hand the work off.
	 */
	public interface AudioCallBack
	{

		public void onMsgCallback(int msgType, Srt srt);

		/** 更新解析资源进度 */
		public void onUpdateing(int dataLen, int recordDataLen);

	}
}
