// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), a vendor aar not served by Maven.
// Whether a chunk was taken.
package com.tencent.taisdk;

public interface TAIOralEvaluationCallback {
    void onResult(TAIError error);
}
