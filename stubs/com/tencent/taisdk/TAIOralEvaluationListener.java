// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), a vendor aar not served by Maven.
// Session events: results, end of speech, volume.
package com.tencent.taisdk;

public interface TAIOralEvaluationListener {
    void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error);

    void onEndOfSpeech();

    void onVolumeChanged(int volume);
}
