/*
 * Single-method callback that is passed into AudioPlayListener.playAudio.
 */
package com.fz.childmodule.mclass.data.impl;

public interface AudioStopListener {
    void onAudioStop();
}
