// Stand-in for the stkouyu (SkEgn) speech-scoring SDK (com.stkouyu), a vendor jar not served by Maven.
// One scoring request: core type, reference text, audio file and custom parameters.
package com.stkouyu.setting;

import com.stkouyu.CustomParam;

import java.util.ArrayList;

public class RecordSetting {
    private final String mCoreType;
    private final String mRefText;
    private String mRecordFilePath;
    private ArrayList<CustomParam> mNewParams = new ArrayList<>();
    private boolean mNeedRequestParamsInResult;

    public RecordSetting(String coreType, String refText) {
        mCoreType = coreType;
        mRefText = refText;
    }

    public String getCoreType() {
        return mCoreType;
    }

    public String getRefText() {
        return mRefText;
    }

    public void setRecordFilePath(String recordFilePath) {
        mRecordFilePath = recordFilePath;
    }

    public String getRecordFilePath() {
        return mRecordFilePath;
    }

    public void setNewParams(ArrayList<CustomParam> newParams) {
        mNewParams = newParams;
    }

    public void setNeedRequestParamsInResult(boolean need) {
        mNeedRequestParamsInResult = need;
    }
}
