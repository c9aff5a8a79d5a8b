/*
 * Callback signalled when audio playback stops, as passed to AudioPlayListener.playAudio.
 */
package com.fz.childmodule.studynavigation.report;

public interface AudioStopListener {

    void onAudioStop();

}
