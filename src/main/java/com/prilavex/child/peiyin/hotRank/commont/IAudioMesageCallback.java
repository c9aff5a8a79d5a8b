/*
 * Receives AudioFileManager's time message: code 1 and the seconds counted past the fifty-second
 * mark.
 */
package com.prilavex.child.peiyin.hotRank.commont;

public interface IAudioMesageCallback {
    public void onAudioMesageCallback(int resultCode, int time);
}
