/*
 * Thin binding to a native player. The constructor sets mInstance to 0 and hands the callback to
 * the native Create, which reports errors, end of source, start, stop and buffering through the
 * six IPlayerCallback methods. Most native calls return an int status.
 */
package com.garrora.mediasdk;

class UIPlayer {

	public static interface IPlayerCallback {
		public void onError(int error);

		public void onEndOfSource();

		public void onTsStart();

		public void onTsStop();

		public void onStartBuffer();

		public void onStopBuffer();
	}


	int mInstance;

	public UIPlayer(IPlayerCallback callback) {
		mInstance = 0;
		Create(callback);
	}

	native int Create(IPlayerCallback callback);

	public native int destory();

	public native int setPreviewSurface(Object surface);

	public native int setMaxCacheTime(int duration);

	public native int setMinCacheTime(int duration);

	public native int getCacheTime();

	public native int setVolume(int volume);

	public native int setup(String url);

	public native int play();

	public native PlayMediaStatistics[] getStatistics();
	
	public native int AddPreviewSurface(Object surface);
	public native int RemovePreviewSurface(int windowToken);
	public native int stop () ;
	public native boolean IsLoaded () ;
	public native boolean IsPlaying () ;
	
}
