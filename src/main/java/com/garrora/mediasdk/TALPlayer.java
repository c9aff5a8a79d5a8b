/*
 * Wraps the native player behind the ITALPlayer interface. The native player reports events
 * through a callback that sets mCurrentState and passes each event to every registered status or
 * error listener; numeric error codes become TALPlayerError values. The caller sets a surface and
 * URL, then calls play(), which stops an active or failed stream first and then applies the volume
 * or mute setting. After destroy() the native reference is null, and every method guarded by a
 * null check returns early.
 */
package com.garrora.mediasdk;

import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.HashSet;
import java.util.Iterator;

public class TALPlayer implements ITALPlayer {

	/**
	 * These state values are set by the native callbacks and read only by play(), which uses them
	 * to decide whether to stop before playing.
	 */
	private static final int STATE_IDEL = 0;
	private static final int STATE_PALYING = 1;
	private static final int STATE_STOP = 2;
	private static final int STATE_BUFFERING = 3;
	private static final int STATE_ERROR = 4;
	
	private static final String TAG = "TALPlayer";
	
	private UIPlayer mUiplayer;
	private HashSet<OnStatusChangedListener> mOnStatusChangedListeners;
	private HashSet<OnErrorListener> mOnErrorListeners;
	private String mUrl;
	private int mCurrentState;
	/**
	 * Holds the level that play() last applied, which mute(false) restores; before the first
	 * play() it is 0, so unmuting then restores 0.
	 */
	private int volume = 0;
	private Surface mSurface;
	private SurfaceView mSurfaceView;
	private boolean isMuted;

	public TALPlayer() {
		Log.w(TAG, "create iTALPlayer!");
		// The native player reports events through this callback; each handler logs the event,
		// updates mCurrentState and notifies the matching listener set.
		mUiplayer = new UIPlayer(new UIPlayer.IPlayerCallback() {

			@Override
			public void onError(int errorCode) {
				Log.w(TAG, "onError(int " + errorCode + ")....");
				TALPlayerError err = null;
				mCurrentState = STATE_ERROR;
				// Only codes 0, -1, 1, 2 and 13 are mapped; any other code leaves err null and
				// listeners receive null. For example, code 2 becomes
				// TALMediaErrorConnectStreamFailed. The state is STATE_ERROR even for code 0.
				switch (errorCode) {
				case 0:
					err = TALPlayerError.TALMediaErrorNoError;
					break;
				case -1:
					err = TALPlayerError.TALMediaErrorUnknown;
					break;
				case 1:
					err = TALPlayerError.TALMediaErrorBadStream;
					break;
				case 2:
					err = TALPlayerError.TALMediaErrorConnectStreamFailed;
					break;
				case 13:
					err = TALPlayerError.TALMediaErrorInternalError;
					break;
				}

				if (mOnErrorListeners.size() == 0) {
					Log.w(TAG, "the OnErrorListener is not set");
				}else {
					for (Iterator<OnErrorListener> it = mOnErrorListeners
							.iterator(); it.hasNext();) {
						OnErrorListener listener = it.next();
						listener.onError(err);
					}
				}
			}

			@Override
			public void onEndOfSource() {
				// End of source is reported to the error listeners as TALMediaErrorEndOfStream,
				// and the state becomes STATE_ERROR, so the next play() calls stop() first.
				TALPlayerError err = TALPlayerError.TALMediaErrorEndOfStream;
				mCurrentState = STATE_ERROR;
				Log.i(TAG, "onEndOfSource()......");
				if (mOnErrorListeners.size() == 0) {
					Log.w(TAG, "the OnErrorListener is not set");
				}else {
					for (Iterator<OnErrorListener> it = mOnErrorListeners.iterator(); it
							.hasNext();) {
						OnErrorListener listener = it.next();
						listener.onError(err);
					}
				}
			}

			@Override
			public void onTsStart() {
				Log.w(TAG, "onTsStart()....");
				
				if (mOnStatusChangedListeners.size() == 0) {
					Log.w(TAG, "the OnStatusChangedListener is not set");
				}else {
					for (Iterator<OnStatusChangedListener> it = mOnStatusChangedListeners
							.iterator(); it.hasNext();) {
						OnStatusChangedListener listener = it.next();
						listener.onStarted();
						// The state is assigned inside the loop, so it changes only when at least
						// one status listener is registered.
						mCurrentState = STATE_PALYING;
					}
				}
				
			}

			@Override
			public void onTsStop() {
				Log.w(TAG, "onTsStop()....");
				if (mOnStatusChangedListeners.size() == 0) {
					Log.w(TAG, "the OnStatusChangedListener is not set");
				}else {
					for (Iterator<OnStatusChangedListener> it = mOnStatusChangedListeners
							.iterator(); it.hasNext();) {
						OnStatusChangedListener listener = it.next();
						listener.onStoped();
						mCurrentState = STATE_STOP;
					}
				}
				
				
			}

			@Override
			public void onStartBuffer() {
				Log.w(TAG, "onStartBuffer()....");
				if (mOnStatusChangedListeners.size() == 0) {
					Log.w(TAG, "the OnStatusChangedListener is not set");
				}else {
					for (Iterator<OnStatusChangedListener> it = mOnStatusChangedListeners
							.iterator(); it.hasNext();) {
						OnStatusChangedListener listener = it.next();
						listener.onStartBuffering();
						mCurrentState = STATE_BUFFERING;
					}
				}
				
			}

			@Override
			public void onStopBuffer() {

				Log.w(TAG, "onStopBuffer()....");
				if (mOnStatusChangedListeners.size() == 0) {
					Log.w(TAG, "the OnStatusChangedListener is not set");
				}else {
					for (Iterator<OnStatusChangedListener> it = mOnStatusChangedListeners
							.iterator(); it.hasNext();) {
						OnStatusChangedListener listener = it.next();
						// No state is assigned here, so after buffering ends the state stays
						// STATE_BUFFERING until another event arrives, and play() still stops
						// first.
						listener.onStopBuffering();
					}
				}
				
			}
		});

		// These fields are assigned after the native player is created with the callback above,
		// which uses the listener sets.
		mSurfaceView = null;
		mSurface = null;
		mOnStatusChangedListeners = new HashSet<ITALPlayer.OnStatusChangedListener>();
		mOnErrorListeners = new HashSet<ITALPlayer.OnErrorListener>();
		mUrl = null;
		mCurrentState = STATE_IDEL;
		isMuted = false;
	}

	@Override
	public void	addStatusChangedListener(OnStatusChangedListener listener){
		// Because the listeners are kept in a HashSet, adding the same listener twice has no
		// effect, each listener is notified once per event, and the order of notification is not
		// defined.
		mOnStatusChangedListeners.add(listener);
	}

	@Override
	public void	removeStatusChangedListener(OnStatusChangedListener listener){
		mOnStatusChangedListeners.remove(listener);
	}
	
	@Override
	public void	removeAllStatusChangedListeners(){
		// Calling removeAll with the set itself empties it, so no listener is notified afterwards.
		mOnStatusChangedListeners.removeAll(mOnStatusChangedListeners);
	}

	@Override
	public void addErrorListener(OnErrorListener listener) {
		mOnErrorListeners.add(listener);
	}
	
	@Override
	public void removeErrorListener(OnErrorListener listener) {
		mOnErrorListeners.remove(listener);
	}
	
	@Override
	public void removeAllErrorListeners() {
		mOnErrorListeners.removeAll(mOnErrorListeners);
	}
	
	@Override
	public SurfaceView getPlaySurfaceView() {
		return mSurfaceView;
	}

	@Override
	public void setSurfaceView(SurfaceView mSurfaceView) {
		// After destroy() this returns without storing the view.
		if (null == mUiplayer) {
			return;
		}
		this.mSurfaceView = mSurfaceView;
		// When the surface is recreated, the holder callback passes the stored mSurface to the
		// native player again; destruction and size changes are only logged.
		this.mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {

				Log.i(TAG, "surfaceDestroyed()......");

			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {

				Log.i(TAG, "surfaceCreated()......");
				if (null == mUiplayer) {
					return;
				}
				mUiplayer.setPreviewSurface(mSurface);

			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {

				Log.i(TAG, "surfaceChanged()......setPreviewSurface()");

			}
		});

		// The surface is taken from the holder and passed to the native player right away, and it
		// is passed again in surfaceCreated.
		mSurface = this.mSurfaceView.getHolder().getSurface();
		mUiplayer.setPreviewSurface(mSurface);
	}

	@Override
	public void setURL(String url) {
		if (null == mUiplayer) {
			return;
		}
		// A null or empty URL is rejected with a warning, and the earlier URL and native setup
		// stay as they were.
		if(TextUtils.isEmpty(url)){
			Log.w(TAG, "setURL():url is empty or null");
			return;
		}
		mUrl = url;

		mUiplayer.setup(mUrl);

		Log.w(TAG, "setURL():setURL ok!");

	}

	@Override
	public void setMaxBufferingTime(int maxBufferingTime) {
		if (null == mUiplayer) {
			return;
		}
		// A zero or negative value is rejected; a valid value is passed to the native maximum
		// cache time.
		if (maxBufferingTime <= 0) {
			Log.w(TAG,"setMaxBufferingTime():illegal value");
			return;
		}
		Log.i(TAG, "setMaxBufferingTime = " + maxBufferingTime);
		mUiplayer.setMaxCacheTime(maxBufferingTime);
	}

	@Override
	public void SetPresentTime(int presentTime) {
		if (null == mUiplayer) {
			return;
		}
		// The present time is passed to the native minimum cache time; a zero or negative value is
		// ignored.
		if (presentTime <= 0) {
			Log.w(TAG,"SetPresentTime():illegal value");
			return;
		}
		Log.i(TAG, "SetPresentTime = " + presentTime);
		mUiplayer.setMinCacheTime(presentTime);
	}

	@Override
	public void play() {
		if (null == mUiplayer) {
			return;
		}
		Log.w(TAG,"mCurrentState = "+mCurrentState);
		 // A stream that is playing, buffering or failed is stopped before playback restarts; in
		 // the idle or stopped state play is called directly.
		 if(mCurrentState == STATE_PALYING || mCurrentState == STATE_BUFFERING
				|| mCurrentState == STATE_ERROR){  
			 mUiplayer.stop();
		 }
		mUiplayer.play();
		Log.w(TAG, "uiPlay()....");
		// Volume is reset on every play; a muted player stays silent until it is unmuted.
		volume = 999;//每次播放都默认设置音量为999
		mUiplayer.setVolume(isMuted ? 0 : volume);
	}

	@Override
	public void stop() {
		if (mUiplayer == null) {
			return;
		}
		
		// mCurrentState is not changed here; it becomes STATE_STOP only when the native onTsStop
		// event reaches at least one listener.
		mUiplayer.stop();
		Log.w(TAG,"uiStop()......");

	}

	@Override
	public PlayMediaStatistics[] getStatistics() {
		if (null == mUiplayer) {
			// After destroy() this returns null instead of an array.
			return null;
		}
		return mUiplayer.getStatistics();

	}
	

	/**
	 * This method is not part of the interface. It releases the native player and clears the
	 * reference, so a second call and every later guarded call do nothing.
	 */
	public void destroy() {
		if (null == mUiplayer) {
			return;
		}
		Log.i(TAG, "destory().......");
		mUiplayer.destory();
		mUiplayer = null;
	}


	@Override
	public void mute(boolean mute) {
		if(null == mUiplayer){
			return;
		}
		// Muting sets the native volume to 0. Unmuting restores the stored volume, which is 999
		// after a play() or 0 before the first play().
		if(mute){
			mUiplayer.setVolume(0);
		}else{
			mUiplayer.setVolume(volume);
		}
		isMuted = mute;
	}



	@Override
	public boolean isMuted() {
		// This returns the flag that mute() records, not a value read back from the native player.
		return isMuted;
	}

	

}
