// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), a vendor aar not served by Maven.
// The score of one phone.
package com.tencent.taisdk;

public class TAIOralEvaluationPhoneInfo {
    public String phone;
    public double pronAccuracy;
}
