// Stand-in for the stkouyu (SkEgn) speech-scoring SDK (com.stkouyu), a vendor jar not served by Maven.
// The scoring engine. Scoring runs in the vendor's cloud, which can't be reached from here: starting
// the cloud engine reports onStartInitEngine then onInitEngineFailed, and scoring an audio file
// reports onRecordEnd with an error JSON ({"errId":60010,"error":...}, no result), on the main
// thread.
package com.stkouyu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

public class SkEgnManager {
    public static final int ERR_NO_ENGINE = 60010;

    private static SkEgnManager sInstance;


    public static synchronized SkEgnManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SkEgnManager();
        }
        return sInstance;
    }

    public void initCloudEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
        final OnInitEngineListener listener = setting != null ? setting.getOnInitEngineListener() : null;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStartInitEngine();
                listener.onInitEngineFailed();
            }
        });
    }

    public void existsAudioTrans(RecordSetting setting, final OnRecordListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRecordEnd("{\"errId\":" + ERR_NO_ENGINE + ",\"error\":\"scoring engine not available\"}");
            }
        });
    }

    public void recycle() {
    }
}
