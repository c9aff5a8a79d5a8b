/*
 * Holds the given context and creates one MediaPlayer when it is constructed.
 */
package com.prilavex.child.peiyin.util.record;

import android.content.Context;
import android.media.MediaPlayer;

public class MusicPlayer {
	private MediaPlayer mediaPlayer = null;
	private Context context;

	public MusicPlayer(Context context) {
		this.context = context;
		mediaPlayer = new MediaPlayer();
	}
}
