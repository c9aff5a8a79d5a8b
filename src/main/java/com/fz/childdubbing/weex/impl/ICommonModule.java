/*
 * Declares what a Weex common module offers scripts: sharing, analytics events, audio playback and
 * recording with upload, word lookup, screen metrics, scheme routing, and HTTP requests and
 * downloads. Asynchronous results go back through a JSCallback, while the screen metrics return
 * floats directly.
 */
package com.fz.childdubbing.weex.impl;

import com.fz.lib.childbase.data.IKeep;

import java.util.Map;

import org.apache.weex.bridge.JSCallback;

public interface ICommonModule extends IKeep {
    void share(Map<String, String> options);
    void sensorsAnalytics(Map<String, Object> options, String event);
    void playAudio(final JSCallback cb);
    void stopAudio();
    void initRecorederWithCallback(final JSCallback cb);
    void uploadRecordingQiniuCallback(final JSCallback cb);
    void addNewWord(String word,final JSCallback cb);
    void fanYi(String word, final JSCallback cb);
    float screenHeight();
    float screenWidth();
    float statusHeight();
    float navigationHeight();
    void schemesRouter(String router);
    void stop();
    void netRequestGetUrl(String url, Map<String, String> param,final JSCallback callback);
    void netRequestPostUrl(String url, Map<String, String> param,final JSCallback callback);
    void downloadFile(String url, final JSCallback callback);
}
