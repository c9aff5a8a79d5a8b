// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), a vendor aar not served by Maven.
// One chunk of audio; bEnd marks the last.
package com.tencent.taisdk;

public class TAIOralEvaluationData {
    public int seqId;
    public byte[] audio;
    public int length;
    public boolean bEnd;
}
