/*
 * Receives the loudness level, from 0 to 5, that AudioFileManager reports when the level changes.
 */
package com.prilavex.child.peiyin.hotRank.commont;

public interface IAudioAmplitudeCallback {
    public void onAudioAmplitude(int mlevel);
}
