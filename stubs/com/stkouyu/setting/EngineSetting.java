// Stand-in for the stkouyu (SkEgn) speech-scoring SDK (com.stkouyu), a vendor jar not served by Maven.
// Engine settings: the engine type and the start-up listener.
package com.stkouyu.setting;

import android.content.Context;

import com.stkouyu.listener.OnInitEngineListener;

public class EngineSetting {
    private static EngineSetting sInstance;

    private String mEngineType = "cloud";
    private OnInitEngineListener mOnInitEngineListener;

    public static synchronized EngineSetting getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EngineSetting();
        }
        return sInstance;
    }

    public void setEngineType(String engineType) {
        mEngineType = engineType;
    }

    public String getEngineType() {
        return mEngineType;
    }

    public void setOnInitEngineListener(OnInitEngineListener listener) {
        mOnInitEngineListener = listener;
    }

    public OnInitEngineListener getOnInitEngineListener() {
        return mOnInitEngineListener;
    }
}
