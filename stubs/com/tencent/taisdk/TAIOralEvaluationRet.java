// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), a vendor aar not served by Maven.
// The result of a session.
package com.tencent.taisdk;

import java.util.List;

public class TAIOralEvaluationRet {
    public String sessionId;
    public String audioUrl;
    public double pronAccuracy;
    public double pronFluency;
    public double pronCompletion;
    public double suggestedScore;
    public List<TAIOralEvaluationWord> words;
}
