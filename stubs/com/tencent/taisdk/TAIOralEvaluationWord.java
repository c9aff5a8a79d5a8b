// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), a vendor aar not served by Maven.
// The scores of one word.
package com.tencent.taisdk;

import java.util.List;

public class TAIOralEvaluationWord {
    public String word;
    public int beginTime;
    public int endTime;
    public double pronAccuracy;
    public double pronFluency;
    public List<TAIOralEvaluationPhoneInfo> phoneInfos;
}
