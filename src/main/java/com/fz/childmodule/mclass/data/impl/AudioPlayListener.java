/*
 * Plays a clip from a path and reports the stop through the AudioStopListener it is given.
 */
package com.fz.childmodule.mclass.data.impl;

public interface AudioPlayListener {

    void playAudio(String path, int startTime, int duration, AudioStopListener listener);
    void stopAudio();
}
