// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), a vendor aar not served by Maven.
// The parameters of one evaluation session.
package com.tencent.taisdk;

import android.content.Context;

public class TAIOralEvaluationParam {
    public Context context;
    public String appId;
    public String soeAppId;
    public String sessionId;
    public String secretId;
    public String secretKey;
    public int workMode;
    public int evalMode;
    public int storageMode;
    public int serverType;
    public int fileType;
    public int textMode;
    public float scoreCoeff;
    public String refText;
}
