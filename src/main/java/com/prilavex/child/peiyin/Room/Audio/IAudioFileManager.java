/*
 * Listener that receives AudioFileManager's 1-to-5 amplitude level whenever it changes.
 */
package com.prilavex.child.peiyin.Room.Audio;

public interface IAudioFileManager
{
	void onAudioAmplitude(int level);
}
