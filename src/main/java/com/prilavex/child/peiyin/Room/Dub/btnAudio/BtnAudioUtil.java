/*
 * Plays two short button sounds through a SoundPool. init must run first: it creates the pool and
 * loads both raw clips, keyed by BEGIN_SOUND and END_SOUND. playBtnSound returns a stream id that
 * callers pass to stopBtnSound or setMute. Each method only logs when init has not run.
 */
package com.prilavex.child.peiyin.Room.Dub.btnAudio;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.view.CLog;

public class BtnAudioUtil {
	private final static String TAG = "BtnAudioUtil";
	
	public static final int BEGIN_SOUND = 1;
	public static final int END_SOUND = 2;
	
	private SoundPool soundPool;
	private SparseIntArray soundMap;
	
	public void init(Context ct) {
		// Allows up to 10 streams at once on the music audio stream.
		soundPool = new SoundPool(10,android.media.AudioManager.STREAM_MUSIC, 10);
		soundMap = new SparseIntArray();
		soundMap.put(BEGIN_SOUND, soundPool.load(ct, R.raw.begin, 0));
		soundMap.put(END_SOUND ,  soundPool.load(ct, R.raw.end, 0));
	}
	public void release() {
		if( soundPool == null)
			CLog.d(TAG, "release, soundPool == soundPool");
		else
			soundPool.release();
	}
	public int playBtnSound(int soundID) {
		// Stays -1 when init has not run; otherwise it is the id from SoundPool.play, which is 0
		// when playback fails.
		int ret = -1;
		if( soundPool == null) {
			CLog.d(TAG, "playBtnSound  soundPool == null");
		}else {
			ret = soundPool.play(soundMap.get(soundID), 1, 1, 0, 0, 1);
		}
		return ret;
	}
	public void stopBtnSound( int streamID) {
		if (soundPool == null)
			CLog.d(TAG, "stopBtnSound, soundPool == null");
		else {
			soundPool.stop(streamID);  
			CLog.d(TAG, "stopBtnSound soundPool stop streamID:" + streamID);
		}			 
	}
	public void setMute(int streamID) {
		if ( soundPool == null)
			CLog.d(TAG, "setMute, soundPool == null");
		else {
			soundPool.setVolume(streamID, 0, 0);
			CLog.d(TAG, "setMute, streamID:" + streamID);
		}
	}

}
