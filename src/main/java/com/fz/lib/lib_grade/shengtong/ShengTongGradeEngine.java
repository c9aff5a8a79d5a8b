/*
 * Adapts a cloud speech-scoring SDK to the GradeEngine interface, turning its JSON evaluation
 * output into GradeResult objects. init must run first: it stores the context, Gson and config,
 * builds the record listener and starts the cloud engine. startSentence or startJapanSentence then
 * builds mRecordSetting, writeAudio(path) attaches an audio file to it, and stop hands that
 * setting and the listener to the engine manager. The listener's onRecordEnd parses the JSON
 * through parserResult and reports to mResultListener, either onResult with the request index or
 * onError. Only the sentence and Japanese-sentence starts prepare a setting and return 1; the
 * other start methods return 0.
 */
package com.fz.lib.lib_grade.shengtong;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.lib_grade.shengtong.response.ShengTongSentenceEntity;
import com.fz.lib.logger.FZLogger;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.stkouyu.CustomParam;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import java.util.ArrayList;
import java.util.List;

public class ShengTongGradeEngine implements GradeEngine {
    public static final String TAG = "ShengTongGradeEngine";
    /**
     * Static redirect read by every PatchProxy.proxy guard in this class; when a guard reports
     * isSupported, the method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in init and used to get the engine manager singleton in init, stop and destroy.
     */
    public Context mContext;

    /**
     * Created in init; parserResult and onRecordEnd both depend on it, so parsing before init
     * throws, and parserResult then catches that and returns null.
     */
    public Gson mGson;
    public GradeConfig mGradeConfig;
    public ResultListener mResultListener;

    /**
     * Replaced by each sentence start and null until one runs, so writeAudio and stop need a prior
     * startSentence or startJapanSentence.
     */
    public RecordSetting mRecordSetting;
    public OnRecordListener mRecordListener;
    /**
     * Index of the most recent start, used as the fallback index when onRecordEnd cannot read one
     * from the result JSON.
     */
    public int mIndex;

    /**
     * Copies the sentence-level scores, reference text, audio URL and token id, then builds one
     * Word per entry in result.words, each with its phoneme list. A null entity or a null result
     * field throws NullPointerException here, which parserResult catches.
     */
    private GradeResult parseGradeResult(ShengTongSentenceEntity shengTongSentenceEntity, String originalResult) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shengTongSentenceEntity, originalResult}, this, changeQuickRedirect, false, 29406, new Class[]{ShengTongSentenceEntity.class, String.class}, GradeResult.class);
        if (proxyResult.isSupported) {
            return (GradeResult) proxyResult.result;
        }
        GradeResultImpl gradeResult = new GradeResultImpl();
        gradeResult.setAudioUrl(shengTongSentenceEntity.audioUrl);
        gradeResult.setTokenId(shengTongSentenceEntity.tokenId);
        gradeResult.setTotalScore(shengTongSentenceEntity.result.overall);
        gradeResult.setFluencyScore(shengTongSentenceEntity.result.fluency);
        gradeResult.setIntegrityScore(shengTongSentenceEntity.result.integrity);
        gradeResult.setAccuracyScore(shengTongSentenceEntity.result.pronunciation);
        gradeResult.setRhythmScore(shengTongSentenceEntity.result.rhythm);
        gradeResult.setText(shengTongSentenceEntity.refText);

        ArrayList<GradeResult.WordResult> wordResultList = new ArrayList<>();
        // A missing words array yields an empty word list rather than null, so callers can always
        // iterate it.
        if (shengTongSentenceEntity.result.words != null) {
            for (ShengTongSentenceEntity.ShengTongResult.Word word : shengTongSentenceEntity.result.words) {
                GradeResultImpl.Word subWord = new GradeResultImpl.Word();
                subWord.score = word.scores.overall;
                subWord.word = word.word;
                // Duration is derived from the span; for example, a span of start 120 and end 480
                // gives dur 360, with end and start copied unchanged.
                subWord.dur = word.span.end - word.span.start;
                subWord.end = word.span.end;
                subWord.start = word.span.start;
                ArrayList<GradeResult.WordPhoneResult> list = new ArrayList<>();
                // A word without phonemes still gets an empty phone list attached.
                if (word.phonemes != null) {
                    for (ShengTongSentenceEntity.ShengTongResult.Phonemes phonemes : word.phonemes) {
                        GradeResultImpl.WordPhone wordPhone = new GradeResultImpl.WordPhone();
                        wordPhone.phone = phonemes.phoneme;
                        wordPhone.score = phonemes.pronunciation;
                        list.add(wordPhone);
                    }
                }
                subWord.setPhoneResults(list);
                wordResultList.add(subWord);
            }
        }
        gradeResult.setWordResultList(wordResultList);
        gradeResult.setOriginalResult(originalResult);
        return gradeResult;
    }

    @Override
    @Nullable
    public CommonGradeResult parseCommonResult(String result) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 29410, new Class[]{String.class}, CommonGradeResult.class);
        if (proxyResult.isSupported) {
            return (CommonGradeResult) proxyResult.result;
        }
        // Builds on parserResult, so any JSON that fails there also makes this method return null
        // instead of a CommonGradeResult.
        GradeResult gradeResult = parserResult(result);
        return gradeResult != null ? CommonGradeResult.change(gradeResult, 4) : null;
    }

    @Override
    public GradeResult parserResult(String result) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 29405, new Class[]{String.class}, GradeResult.class);
        if (proxyResult.isSupported) {
            return (GradeResult) proxyResult.result;
        }
        try {
            // Gson returns null for empty input, and parseGradeResult then throws on the null
            // entity; like malformed JSON, that lands in the catch and the method returns null.
            ShengTongSentenceEntity sentenceEntity = mGson.fromJson(result, ShengTongSentenceEntity.class);
            return parseGradeResult(sentenceEntity, result);
        } catch (Exception e) {
            FZLogger.error(TAG, e.getMessage());
        }
        return null;
    }

    @Override
    public void writeAudio(byte[] data, int length) {
    }


    @Override
    public int start(int category, String content, int fileSize, String text, String role) {
        return 0;
    }

    @Override
    public int start(int type, String content, int extra, String appId) {
        return 0;
    }

    @Override
    public int startWord(@NonNull String word, @NonNull GradeStartConfig gradeStartConfig) {
        return 0;
    }

    @Override
    public int startJapanSentence(@NonNull String sentence, @NonNull GradeStartConfig gradeStartConfig) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sentence, gradeStartConfig}, this, changeQuickRedirect, false, 29409, new Class[]{String.class, GradeStartConfig.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // The Japanese variant differs from startSentence only in the core type string passed to
        // RecordSetting.
        mRecordSetting = new RecordSetting("sent.eval.jp", sentence);
        setCustomParams(mRecordSetting, gradeStartConfig);
        return 1;
    }

    @Override
    public int start(String sentence, int extra, String appId) {
        return 0;
    }

    @Override
    public int start(@NonNull List<String> topic, @NonNull List<String> extraText) {
        return 0;
    }

    @Override
    public void startWithCustomAudio() {
    }

    @Override
    public void stopWithCustomAudio() {
    }

    @Override
    public void ssoundFeedWithCustomAudio(byte[] audioData, int length) {
    }

    @Override
    public void cancelWithCustomAudio() {
    }

    @Override
    public void writeAudio(String audioFilePath) {
        if (PatchProxy.proxy(new Object[]{audioFilePath}, this, changeQuickRedirect, false, 29411, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only stores the path on the current setting; the file is not read here, and evaluation
        // happens when stop is called.
        mRecordSetting.setRecordFilePath(audioFilePath);
    }

    @Override
    public int startTranslate(@NonNull List<String> text) {
        return 0;
    }

    @Override
    public int startPhonetic(@NonNull String text, @NonNull GradeStartConfig gradeStartConfig) {
        return 0;
    }

    @Override
    public int startChineseParagraph(@NonNull String para, @NonNull GradeStartConfig gradeStartConfig) {
        return 0;
    }

    @Override
    public int startChineseSentence(@NonNull String sentence, @NonNull GradeStartConfig gradeStartConfig) {
        return 0;
    }

    @Override
    public int startQuestion(@NonNull List<String> sentence, @NonNull List<String> extra, @NonNull GradeStartConfig gradeStartConfig) {
        return 0;
    }

    @Override
    public int startQuestion(@NonNull List<String> topic, @NonNull List<String> extraText) {
        return 0;
    }

    @Override
    public int startPhonetic(@NonNull String phon, @NonNull String phonText, @NonNull GradeStartConfig gradeStartConfig) {
        return 0;
    }

    @Override
    public int startParagraph(@NonNull String topic, @NonNull GradeStartConfig gradeStartConfig) {
        return 0;
    }
    @Override
    public int startKeyMatch(@NonNull List<String> sentence, @NonNull GradeStartConfig gradeStartConfig) {
        return 0;
    }

    // ------------------------------------------ 声通 ------------------------------------------------------

    private void setCustomParams(RecordSetting setting, GradeStartConfig config) {
        if (PatchProxy.proxy(new Object[]{setting, config}, this, changeQuickRedirect, false, 29414, new Class[]{RecordSetting.class, GradeStartConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept so that onRecordEnd can still report an index when the result JSON cannot be
        // parsed.
        mIndex = config.index;
        ArrayList<CustomParam> customParams = new ArrayList<>();
        // The index always travels as a custom parameter, and the result asks for request params
        // to be echoed back, which is where onRecordEnd reads params.request.index.
        customParams.add(new CustomParam("index", config.index));
        // extraJson is only added when present, so a null value never becomes a parameter.
        if (config.extraJson != null) {
            customParams.add(new CustomParam("extraJson", config.extraJson));
        }
        setting.setNewParams(customParams);
        setting.setNeedRequestParamsInResult(true);
    }

    @Override
    public int startSentence(@NonNull String sentence, @NonNull GradeStartConfig gradeStartConfig) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sentence, gradeStartConfig}, this, changeQuickRedirect, false, 29408, new Class[]{String.class, GradeStartConfig.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Each call replaces the previous setting, so a file path set earlier with writeAudio is
        // lost and must be set again.
        mRecordSetting = new RecordSetting("sent.eval", sentence);
        setCustomParams(mRecordSetting, gradeStartConfig);
        return 1;
    }

    @Override
    public int startCustomSentence(@NonNull String text, @NonNull String id, @NonNull GradeStartConfig gradeStartConfig) {
        return 0;
    }

    @Override
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Releases the engine manager for mContext; after this the instance needs init again
        // before use.
        SkEgnManager.getInstance(mContext).recycle();
    }

    @Override
    public void setResultListener(@Nullable ResultListener l) {
        mResultListener = l;
    }

    @Override
    public void setRealTimeEvalListener(@Nullable RealTimeEvalListener realTimeEvalListener) {

    }

    @Override
    public boolean init(Context context, GradeConfig gradeConfig) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, gradeConfig}, this, changeQuickRedirect, false, 29407, new Class[]{Context.class, GradeConfig.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        mContext = context;
        mGson = new Gson();
        mGradeConfig = gradeConfig;
        // Receives the final JSON for each evaluation; start and progress callbacks are ignored.
        mRecordListener = new OnRecordListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onRecordStart() {
            }

            public void onRecording(int vol, int time) {
            }

            public void onRecordEnd(String result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 29415, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Raw JSON is logged only in debug configurations.
                if (mGradeConfig.isDebug) {
                    FZLogger.debugWithTag(TAG, result);
                }
                if (mResultListener != null) {
                    try {
                        // The entity is parsed separately from parserResult because only it
                        // exposes params.request.index, the index handed back with a successful
                        // result.
                        ShengTongSentenceEntity shengTongSentenceEntity = mGson.fromJson(result, ShengTongSentenceEntity.class);
                        GradeResult gradeResult = parserResult(result);
                        if (gradeResult != null) {
                            // A result missing params or request throws here, which the catch
                            // turns into an onError with mIndex.
                            mResultListener.onResult(gradeResult, shengTongSentenceEntity.params.request.index);
                        } else {
                            // parserResult returned null, meaning it already caught and logged a
                            // parse failure; code 101 is reported with the last started index.
                            mResultListener.onError(101, "GradeResult is null", mIndex);
                        }
                    } catch (Exception e) {
                        // Any exception, including Gson parse errors and null fields, is reported
                        // with the same code 101 as a null result but a different message.
                        mResultListener.onError(101, "ShengTongSentenceEntity is null", mIndex);
                    }
                }
            }
        };

        EngineSetting setting = EngineSetting.getInstance(mContext);
        // The engine is set to cloud mode before the init listener is attached and initCloudEngine
        // is called with this setting.
        setting.setEngineType("cloud");
        // 云端引擎需要传入参数OnInitEngineListener监听
        setting.setOnInitEngineListener(new OnInitEngineListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStartInitEngine() {
            }

            @Override
            public void onInitEngineSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29416, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.error(TAG, "创建成功");
            }

            @Override
            public void onInitEngineFailed() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29417, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (mResultListener != null) {
                    // Initialization failure is reported with code -1 and index 0, since no
                    // evaluation has been started yet.
                    mResultListener.onError(-1, "初始化失败", 0);
                }
            }
        });

        // AppId（appKey）、AppSecret（secretKey）、userId
        SkEgnManager.getInstance(mContext).initCloudEngine(mGradeConfig.appKey, mGradeConfig.secretKey, mGradeConfig.userId, setting);
        // Returns true once initialization has been requested; engine failure is only signalled
        // later through onInitEngineFailed and mResultListener.
        return true;
    }

    @Override
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29412, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Submits the prepared setting, which holds the text, custom params and file path,
        // together with the listener whose onRecordEnd delivers the outcome.
        SkEgnManager.getInstance(mContext).existsAudioTrans(mRecordSetting, mRecordListener);
    }

    @Override
    public GradeConfig getGradeConfig() {
        return mGradeConfig;
    }
}
