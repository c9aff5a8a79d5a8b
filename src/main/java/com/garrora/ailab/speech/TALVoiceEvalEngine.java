/*
 * Wraps the SingEngine speech-scoring SDK. Each constructor stores the Activity and SDKParam, then
 * starts a background thread that creates the engine, picks native or cloud scoring from the eval
 * type, applies VAD settings and initializes the engine with the app id and key. Callers then
 * score either a PCM file (startWavFileEval) or a live recording (startRecordEval), and end
 * recording with stopRecord. SDK events reach mResultListener, which forwards them to up to four
 * optional listeners, mostly by posting to the Activity's UI thread. The engine field stays null
 * until the init thread assigns it, so start calls made too early do nothing.
 */
package com.garrora.ailab.speech;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.constraint.CoreProvideTypeEnum;
import com.google.gson.Gson;
import com.garrora.ailab.speech.entity.SDKParam;
import com.garrora.ailab.speech.entity.VoiceEvalTypeEnum;
import com.garrora.ailab.speech.result.XSEvalResultModel;
import com.xs.BaseSingEngine;
import com.xs.SingEngine;

import org.json.JSONObject;

public class TALVoiceEvalEngine {

    /**
     * Assigned on the init thread right after newInstance returns, before it is configured, so a
     * non-null value does not prove newEngine has finished.
     */
    private SingEngine engine;
    private Context context;
    /**
     * Read twice: once at init to pick NATIVE or CLOUD, and again at every start to pick coreType.
     * A later setVoiceEvalType therefore changes coreType but not the server type already chosen.
     */
    private VoiceEvalTypeEnum voiceEvalType = VoiceEvalTypeEnum.EVAL_TYPE_LOCAL_SENT;
    private SDKParam param;
    private Gson gson = new Gson();
    /**
     * Set true only after startRecordEval's start() returns. Cleared by stopRecord, onEnd and both
     * VAD timeouts, but not by onRecordLengthOut or onRecordStop.
     */
    private boolean running = false;
    /**
     * 3000 matches the documented 3 s default, so the VAD times are in milliseconds.
     */
    private long defaultVadTime = 3000;

    private OnRecordListener onRecordListener = null;
    private OnVoiceEvalStopListener onVoiceEvalStopListener = null;
    private OnVolumeUpdateListener onVolumeUpdateListener = null;
    private OnVadTimeoutListener onVadTimeoutListener = null;

    /**
     * Returns immediately while the engine initializes asynchronously. The Activity is stored as a
     * Context and cast back to Activity in the callbacks to reach runOnUiThread.
     */
    public TALVoiceEvalEngine(Activity context, SDKParam param) {
        this.context = context;
        this.param = param;
        initSingEnge(false, defaultVadTime, defaultVadTime);
    }

    public TALVoiceEvalEngine(Activity context, SDKParam param, VoiceEvalTypeEnum voiceEvalType) {
        this.context = context;
        this.param = param;
        this.voiceEvalType = voiceEvalType;
        initSingEnge(false, defaultVadTime, defaultVadTime);
    }

    public TALVoiceEvalEngine(Activity context, SDKParam param, VoiceEvalTypeEnum voiceEvalType, boolean openVad) {
        this.context = context;
        this.param = param;
        this.voiceEvalType = voiceEvalType;
        initSingEnge(openVad, defaultVadTime, defaultVadTime);
    }

    /**
     * 是否开启VAD
     *
     * @param context                   ui context
     * @param param                     param
     * @param voiceEvalType             VoiceEvalTypeEnum
     * @param openVad                   true/false
     * @param defaultFrontVadTime       前置超时时间，默认 3s
     * @param defaultBackVadTime        后置超时时间，默认 3s
     */
    public TALVoiceEvalEngine(Activity context, SDKParam param, VoiceEvalTypeEnum voiceEvalType, boolean openVad,
                              long defaultFrontVadTime, long defaultBackVadTime) {
        this.context = context;
        this.param = param;
        this.voiceEvalType = voiceEvalType;
        initSingEnge(openVad, defaultFrontVadTime, defaultBackVadTime);
    }

    public TALVoiceEvalEngine(Activity context, SDKParam param, boolean openVad) {
        this.context = context;
        this.param = param;
        initSingEnge(openVad, defaultVadTime, defaultVadTime);
    }

    /**
     * Runs on its own thread so construction does not block the caller. Any exception is printed
     * and swallowed. For example, if newInstance throws, engine stays null, isAvailable stays
     * false and every start call silently does nothing.
     */
    private void initSingEnge(final boolean openVAD,final long defaultFrontVadTime, final long defaultBackVadTime) {

        new Thread() {
            @Override
            public void run() {
                try {
                    engine = SingEngine.newInstance(context);
                    // mResultListener is already non-null here, because field initializers run
                    // before the constructor body starts this thread.
                    engine.setListener(mResultListener);
                    // Local types map to NATIVE, while cloud types and the two Chinese types map
                    // to CLOUD. Any other value falls back to NATIVE.
                    switch (voiceEvalType) {
                        case EVAL_TYPE_LOCAL_SENT:
                        case EVAL_TYPE_LOCAL_WORD:
                        case EVAL_TYPE_LOCAL_PRED:
                            engine.setServerType(CoreProvideTypeEnum.NATIVE);
                            break;
                        case EVAL_TYPE_CLD_SENT:
                        case EVAL_TYPE_CLD_WORD:
                        case EVAL_TYPE_CLD_PRED:
                        case EVAL_TYPE_WORD_CN:
                        case EVAL_TYPE_SENT_CN:
                            engine.setServerType(CoreProvideTypeEnum.CLOUD);
                            break;
                        default:
                            engine.setServerType(CoreProvideTypeEnum.NATIVE);
                    }
                    // The VAD resource name is passed whether or not VAD is enabled.
                    engine.setOpenVad(openVAD,"vad.0.1.bin");
                    engine.setFrontVadTime(defaultFrontVadTime);
                    engine.setBackVadTime(defaultBackVadTime);

                    // param must be non-null. A NullPointerException here is caught below and
                    // leaves engine created but never started with newEngine.
                    JSONObject engineCfg = engine.buildInitJson(param.getAppid(),
                            param.getKey());
                    engine.setNewCfg(engineCfg);
                    engine.newEngine();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /*********************
     * 开始评测
     ********************/
    public void startWavFileEval(String refText, String pcmPath) {
        // Scores an existing audio file instead of the microphone. It does not touch running, so
        // isRecording stays false during file scoring.
        boolean available = isAvailable();
        try {
            if (available) {
                JSONObject engineStartCfg = new JSONObject();
                // Eight enum cases set coreType. Any other value leaves coreType absent from the
                // start config.
                switch (voiceEvalType) {
                    case EVAL_TYPE_LOCAL_SENT:
                    case EVAL_TYPE_CLD_SENT:
                        engineStartCfg.put("coreType", "en.sent.score");
                        break;
                    case EVAL_TYPE_LOCAL_WORD:
                    case EVAL_TYPE_CLD_WORD:
                        engineStartCfg.put("coreType", "en.word.score");
                        break;
                    case EVAL_TYPE_LOCAL_PRED:
                    case EVAL_TYPE_CLD_PRED:
                        engineStartCfg.put("coreType", "en.pred.score");
                        break;
                    case EVAL_TYPE_WORD_CN:
                        engineStartCfg.put("coreType", "cn.sent.score");
                        break;
                    case EVAL_TYPE_SENT_CN:
                        engineStartCfg.put("coreType", "cn.word.score");
                        break;
                }

                engineStartCfg.put("refText", refText);
                engineStartCfg.put("rank", 100);
                JSONObject startJson = engine.buildStartJson("guest",
                        engineStartCfg);
                engine.setStartCfg(startJson);
                // Only this call differs from the recording path: the engine reads audio from
                // pcmPath.
                engine.startWithPCM(pcmPath);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*********************
     * 开始录音
     ********************/
    public void startRecordEval(String refText,String audioPath) {
        // The null check uses this snapshot, but the calls below go through the field.
        final SingEngine mEngine = engine;
        try {
            if (null != mEngine) {
                JSONObject engineStartCfg = new JSONObject();
                // Only the six English types set coreType here. With EVAL_TYPE_WORD_CN or
                // EVAL_TYPE_SENT_CN, the start config carries only refText and rank.
                switch (voiceEvalType) {
                    case EVAL_TYPE_LOCAL_SENT:
                    case EVAL_TYPE_CLD_SENT:
                        engineStartCfg.put("coreType", "en.sent.score");
                        break;
                    case EVAL_TYPE_LOCAL_WORD:
                    case EVAL_TYPE_CLD_WORD:
                        engineStartCfg.put("coreType", "en.word.score");
                        break;
                    case EVAL_TYPE_LOCAL_PRED:
                    case EVAL_TYPE_CLD_PRED:
                        engineStartCfg.put("coreType", "en.pred.score");
                        break;
                }

                engineStartCfg.put("refText", refText);
                engineStartCfg.put("rank", 100);
                // The audio path is handed to the engine before the start config is built and
                // start() runs.
                engine.setWavPath(audioPath);
                JSONObject startJson = engine.buildStartJson("guest",
                        engineStartCfg);
                engine.setStartCfg(startJson);
                engine.start();
                // Reached only if every earlier call succeeded. An exception leaves running
                // unchanged.
                running = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopRecord() {
        boolean available = isAvailable();
        // Does nothing when the engine is not ready. No error is reported.
        if (available&&engine!=null){
            engine.stop();
            running = false;
        }
    }

    public boolean isRecording(){
        return running;
    }

    public boolean isAvailable() {
        if (engine != null) {
            return true;
        } else {
            return false;
        }
    }

    /*********************
     * 设置评测类型
     ********************/
    public void setVoiceEvalType(VoiceEvalTypeEnum voiceEvalType) {
        this.voiceEvalType = voiceEvalType;
    }

    public void setOnRecordStopListener(OnRecordListener onRecordListener){
        this.onRecordListener = onRecordListener;
    }

    public void setOnVoiceEvalStopListener(OnVoiceEvalStopListener onVoiceEvalStopListener){
        this.onVoiceEvalStopListener = onVoiceEvalStopListener;
    }

    public void setOnVolumeUpdateListener(OnVolumeUpdateListener onVolumeUpdateListener){
        this.onVolumeUpdateListener = onVolumeUpdateListener;
    }

    public void setOnVadTimeoutListener(OnVadTimeoutListener onVadTimeoutListener){
        this.onVadTimeoutListener = onVadTimeoutListener;
    }

    public interface OnRecordListener{
        void onRecordStop(Throwable e);
    }

    public interface OnVoiceEvalStopListener{
        void onVoiceEvalStop(Throwable e, String recordPath, String result);
    }

    public  interface OnVolumeUpdateListener{
        void getVolume(int volume);
    }

    public interface OnVadTimeoutListener{
        /**
         * 前置超时：开始录音后在前置超时时间内没有说话
         */
        void onFrontVadTimeOut();
        /**
         * 后置超时：说完话后持续沉默超过后置超时时间
         */
        void onBackVadTimeOut();
    }

    /*********************
     * 评测回调监听
     ********************/
    BaseSingEngine.ResultListener mResultListener = new BaseSingEngine.ResultListener() {

        @Override
        public void onBegin() {
        }

        @Override
        public void onResult(JSONObject resultJson) {
            // The result JSON is logged at error level on every result.
            Log.e("Main--->", "-----onResult()-----" + resultJson.toString());
            // Parsing happens on the SDK's callback thread. The conversion with
            // changeToStandardResult and re-serialization run later on the UI thread.
            final XSEvalResultModel model = gson.fromJson(resultJson.toString(),XSEvalResultModel.class);
            if (onVoiceEvalStopListener!=null){
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error is always null and the record path always empty on this path.
                        // Only the standardized result string carries data.
                        onVoiceEvalStopListener.onVoiceEvalStop(null, "", gson.toJson(model.changeToStandardResult()));
                    }
                });
            }
        }

        @Override
        public void onEnd(int errNo, String s) {
            Log.w("Main--->", "-----onEnd()-----" + errNo);
            // A nonzero errNo is wrapped in a Throwable carrying the SDK message and delivered
            // directly on the callback thread, not posted to the UI thread. With errNo 0 no
            // listener is called, but running is cleared either way.
            if(errNo!=0 && onRecordListener!=null){
                Throwable throwable = new Throwable(s);
                onRecordListener.onRecordStop(throwable);
            }
            running = false;
        }

        @Override
        public void onUpdateVolume(final int volume) {
            // Volume updates are posted to the UI thread one Runnable per update, and only when a
            // listener is set.
            if(onVolumeUpdateListener!=null){
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onVolumeUpdateListener.getVolume(volume);
                    }
                });
            }
        }

        @Override
        public void onFrontVadTimeOut() {
            // running is cleared before posting, so the listener already sees isRecording() return
            // false.
            running = false;
            Log.e("--onFrontVadTimeOut----","前置超时");
            if(onVadTimeoutListener!=null){
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onVadTimeoutListener.onFrontVadTimeOut();
                    }
                });
            }
        }

        @Override
        public void onBackVadTimeOut() {
            // Same order as the front timeout: state is cleared first, then the UI thread is
            // notified.
            running = false;
            Log.e("--onBackVadTimeOut----","后置超时");
            if(onVadTimeoutListener!=null){
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onVadTimeoutListener.onBackVadTimeOut();
                    }
                });
            }
        }

        @Override
        public void onRecordingBuffer(byte[] data, int size) {

        }

        @Override
        public void onRecordLengthOut() {
            // Reports through onRecordStop with a null Throwable, the same as a normal stop, and
            // leaves running as it was.
            Log.e("--onRecordLengthOut----","录音超时");
            if(onRecordListener!=null){
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onRecordListener.onRecordStop(null);
                    }
                });
            }
        }

        @Override
        public void onReady() {
            Log.e("------onReady-------","onReady()");
        }

        @Override
        public void onPlayCompeleted() {

        }

        @Override
        public void onRecordStop() {
            // A null Throwable on onRecordStop means either a normal stop or the length limit. A
            // non-null one comes only from onEnd with a nonzero errNo.
            if(onRecordListener!=null){
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onRecordListener.onRecordStop(null);
                    }
                });
            }
        }


    };
}
