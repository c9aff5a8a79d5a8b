/*
 * Java handle for a native media description that holds a URI, string properties, and video, audio
 * and extra-data fields. The constructor passes the URI to the native create and discards the int
 * it returns. The finalizer calls destory when the object is collected. The publisher passes these
 * objects to its native setters to describe a camera, encoders, recording or publish URLs.
 */
package com.garrora.mediasdk;

class UIMediaData {
	
	private int mImpl;

	public UIMediaData(String uri) {
		create(uri);
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();

		destory();
	}
	
	  /**
	   * Static native entry point that needs no instance.
	   */
	  public static native void InitJni();

	  private native int create(String uri);

	  public native void destory();

	  public native String getUri();

	  public native int setUri(String uri);

	  /**
	   * Properties are string key/value pairs; numeric settings such as rotation are stored as
	   * text.
	   */
	  public native String getProperty(String key);

	  public native int setProperty(String key, String content);

	  public native byte[] getExtraData();

	  public native int getPixelWidth();
	  public native void setPixelWidth(int width);

	  public native int getPixelHeight();
	  public native void setPixelHeight(int height);

	  public native int getVideoWidth();
	  public native void setVideoWidth(int mwidth);

	  public native int getVideoHeight();
	  public native void setVideoHeight(int mHeight);

	  public native float getVideoFrameRate();
	  public native void setVideoFrameRate(float framerate);

	  public native int getVideoBitrate();
	  public native void setVideoBitrate(int bitrate);

	  public native int getVideoStride(int i);
	  public native void setVideoStride(int i, int stride);

	  public native int getVideoLines();
	  public native void setVideoLines(int lines);


	  public native int getAudioChanel();
	  public native void setAudioChanel(int channel);

	  public native int getAudioSampleRate();
	  public native void setAudioSampleRate(int sampleRate);

	  public native int getAudioBitRate();
	  public native void setAudioBitRate(int bitRate);

	  public native int getAudioBlockAlign();
	  public native void setAudioBlockAlign(int blockAlign);

	  public native int getAudioBpp();
	  public native void setAudioBpp(int bpp);

	  public native void setExtraData(byte[] extraData);

	  public native boolean getSendAudioOnly();
	  public native void setSendAudioOnly(boolean audioOnly);
}
