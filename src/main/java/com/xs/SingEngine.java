/*
 * Handles result strings from the speech engine callback and turns each JSON message into an
 * error, a final result, a real-time evaluation or a volume/VAD notification on the BaseSingEngine
 * base class. ssoundCallBack is the single entry point. It parses the string, picks a branch from
 * which keys are present, and reads inherited state such as mIsRecording, mResultTag and
 * mEngineState. Final results also go to the native log, but only when the result tag selects the
 * native provider.
 */
package com.xs;

import android.content.Context;

import com.constraint.CoreProvideTypeEnum;
import com.tt.SSound;
import com.xs.utils.LocalLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SSoundEngine Child Implementation
 * <p>
 * 子类实现
 */
public class SingEngine extends com.xs.BaseSingEngine {

    public SingEngine(Context context) {
        super(context);
    }

    public static SingEngine newInstance(Context context) {
        return new SingEngine(context);
    }

    /**
     * Logging is skipped when mResultTag is null or names any provider other than NATIVE, so only
     * native-provider results reach SSound.ssound_log.
     */
    private void ssound_log(JSONObject jsonObject) {
        if (null != mResultTag && mResultTag.equals(CoreProvideTypeEnum.NATIVE.getValue())) {
            SSound.ssound_log(mEngineState, jsonObject.toString());
        }
    }

    @Override
    public void ssoundCallBack(String sessionId, String result) {
        long startTime = System.currentTimeMillis();
        LocalLog.w("BaseSingEngine", "standard ssoundCallBack: start " + result + "  thread:" + Thread.currentThread().getId());
        JSONObject jsonObject;
        String errId;
        int isEof;
        try {
            jsonObject = new JSONObject(result);
            // Key presence decides the branch in this order: an errId key wins even if VAD fields
            // are present. Next, a message with neither vad_status nor sound_intensity is an
            // evaluation result. Anything else is a volume/VAD update.
            if (jsonObject.has("errId")) {
                errId = result;
                // A recording that is still running is stopped before the end result is built. The
                // whole raw result string, not just the id, is passed on as the error payload.
                updateWssUrl(errId);
                if (mIsRecording) {
                    stop();
                }
                buildEndResult(sessionId, errId);
            } else if (!jsonObject.has("vad_status") && !jsonObject.has("sound_intensity")) {
                if (jsonObject.has("eof")) {
                    // optInt yields 0 for a non-numeric eof, so only an exact 1 ends the session.
                    // Any other value, such as 0, is delivered as an intermediate real-time
                    // evaluation.
                    isEof = jsonObject.optInt("eof");
                    if (isEof == 1) {
                        notifyResult(jsonObject);
                        buildEndResult(0, "success", sessionId);
                        ssound_log(jsonObject);
                    } else {
                        notifyRealTimeEval(jsonObject);
                    }
                } else {
                    // A result with no eof key at all is treated as final, the same as eof 1.
                    notifyResult(jsonObject);
                    // 识别完成
                    buildEndResult(0, "success", sessionId);
                    ssound_log(jsonObject);
                }
            } else {
                // optInt returns 0 for an absent key, so a message carrying only sound_intensity
                // updates the volume and triggers neither timeout branch.
                int vadState = jsonObject.optInt("vad_status");
                LocalLog.e("vad_status", vadState + "");
                int soundIntensity = jsonObject.optInt("sound_intensity");
                notifyUpdateVolume(soundIntensity);
                // Status 2 stops recording before reporting the back timeout, while status 3 only
                // reports the front timeout. Both are ignored once recording is off.
                if (vadState == 2 && mIsRecording) {
                    stop();
                    notifyBackVadTimeOut();
                }
                if (vadState == 3 && mIsRecording) {
                    notifyFrontVadTimeOut();
                }
                errId = "MainActivity_Log";
                LocalLog.w(errId, "vad_status: " + jsonObject.optInt("vad_status"));
            }
        } catch (JSONException e) {
            // An unparseable result ends the session with code 70001 and is written to the native
            // log whatever mResultTag holds.
            buildEndResult(70001, "server result string error");
            errId = "MainActivity_Log";
            LocalLog.w(errId, "result: " + result);
            SSound.ssound_log(mEngineState, "Error resault can't covert to json: " + result);
            e.printStackTrace();
        }
        long consumeTime = System.currentTimeMillis() - startTime;
        LocalLog.w("BaseSingEngine", "standard ssoundCallBack: end   thread:" + Thread.currentThread().getId() + "  time:  " + consumeTime);
    }
}
