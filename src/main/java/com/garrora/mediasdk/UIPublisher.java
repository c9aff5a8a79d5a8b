/*
 * Binding to a native capture, encode and publish engine. Media settings are passed as UIMediaData
 * objects, devices are chosen by name, and preview, record and publish are each started and
 * stopped by native calls. The preview window token returned by the native side is stored so that
 * ChangeLayout can invalidate that window. GetStatistics gathers separate video and audio counters
 * and merges them into one result object.
 */
package com.garrora.mediasdk;

import android.view.Surface;

class UIPublisher {
	int mInstance;

	public UIPublisher(IPublisherCallback callback) {
		mInstance = 0;

		Create(callback);
	}

	public void release() {
		// The token is cleared before the native object is released, so a later ChangeLayout makes
		// no native call.
		this.m_windowToken = 0;
		destory();
	}
	
	interface IPublisherCallback {
		void onNotifyCallback(int notifyType, int notifyValue);
	}

	public native int Create(IPublisherCallback callback);

	private native int destory();

	
	public native int SetAudioCompressAlgo(UIMediaData data);
	public native int SetVideoCompressAlgo(UIMediaData data);
	public native int SetCameraParam(UIMediaData data);
	public native int SetScreenCaptureParam(UIMediaData data);
	public native int SetRecordParam(UIMediaData data);
	public native int SetPublishUrls(UIMediaData[] datas);
	public native int UpdateEncoderParam(UIMediaData data);
	public native int SetRecordType(UIMediaData data);

	public native int SetAudioDevice(String devName);
	public native int SetVideoDevice(String devName);
	public native int SetAudioSilence(boolean isSilence);
	public native int SetPreviewVolume(int volume);
	public native int SetBitrate(int bitrate);
	public native int GetPreviewVolume();

	public native int StartPreview();
	public native int StopPreview();
	public native int StartRecord();
	public native int StopRecord();

	public native int StartPublish();
	public native int StopPublish();
	public native int StopAll();
	public native int ForceIFrame();
	private native int InvalidWindow(int windowToken);
	private native int SetPreviewWindow(Surface surface);
	public native int ControlPushUrlAudioOnly(String url, boolean audioEnable);
	private native void GetStatistics(TsStatistics videoStas,
			TsStatistics audioStas);

	/**
	 * The token returned by SetPreviewWindow; 0 means that no window is registered.
	 */
	private int m_windowToken;

	public void setPreviewSurface(Surface surface) {
		this.m_windowToken = SetPreviewWindow(surface);
	}

	

	public void ChangeLayout() {
		// The window is invalidated only while a nonzero token is stored.
		if (m_windowToken != 0){
			InvalidWindow(m_windowToken);
		}
	}

	/**
	 * The native GetStatistics fills in these counters; the video and audio results are kept in
	 * separate instances.
	 */
	class TsStatistics {
		public int captureWidth;
		public int captureHeight;

		public long inputFrames;
		public long outputFrames;
		public long inputBytes;
		public long outputBytes;
		public long sentBytes;
		public int width;
		public int height;
		public int type;

		public int channel;
		public int samplerate;
	}
	
	public int SetCameraParam(int width,int height,int fps, int rotate){
		UIMediaData data = new UIMediaData("device://");
		data.setVideoWidth(width);
		data.setVideoHeight(height);
		data.setVideoFrameRate(fps);
		data.setProperty("rotate", rotate+"");
		return SetCameraParam(data);
	}
	
	public CaptureMediaStatistics[] GetStatistics() {
		// The result array always has exactly one element, which holds both the video and the
		// audio figures.
		CaptureMediaStatistics[] sta = new CaptureMediaStatistics[1];
		TsStatistics videoStas = new TsStatistics();
		TsStatistics audioStas = new TsStatistics();
		GetStatistics(videoStas, audioStas);
		  
		CaptureMediaStatistics videoResult = new  CaptureMediaStatistics();
		sta[0] = videoResult;
		videoResult.videoInputFrames = videoStas.inputFrames;
		videoResult.videoEncFrames = videoStas.outputFrames;
		videoResult.videoEncBytes= videoStas.outputBytes;
		videoResult.videoSendBytes = videoStas.sentBytes;
		videoResult.width = videoStas.width;
		videoResult.height = videoStas.height;
		videoResult.captureWidth = videoStas.captureWidth;
		videoResult.captureHeight = videoStas.captureHeight;
		
		// The audio counters go into the same result object; the type fields of both TsStatistics
		// objects and the audio size fields are not copied.
		videoResult.audioInputFrames = audioStas.inputFrames;
		videoResult.audioEncFrames = audioStas.outputFrames;
		videoResult.audioEncBytes = audioStas.outputBytes;
		videoResult.audioSendBytes = audioStas.sentBytes;
		
		videoResult.channel = audioStas.channel;
		videoResult.sampleRate = audioStas.samplerate;
		return sta;
	}
}
