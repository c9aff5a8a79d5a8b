/*
 * Declares starting audio from a URL with an end callback, and stopping it.
 */
package com.fz.childmodule.studynavigation.report;

public interface AudioPlayListener {

    /**
     * @param listener 播放结束的回调
     */
    void playAudio(String url,int index,int lastIndex,AudioStopListener listener);

    void stopAudio();
}
