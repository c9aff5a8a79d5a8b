/*
 * Adapts the Tencent oral evaluation SDK to the GradeEngine interface, and init must run first to
 * build the Gson instance, the session map and the SDK object whose listener delivers results.
 * Each start method fills a TencentStartParam, registers it in mStartParamMap under a random
 * sessionId and makes it the current session, but sends nothing itself. writeAudio then streams
 * audio for the current session to the SDK in numbered chunks, and stop sends the remainder
 * flagged as the end. The listener maps the final SDK data back to the session's index and reports
 * either a parsed GradeResult or an error.
 */
package com.fz.lib.lib_grade.tencent;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.lib_grade.parser.IPhonemeParser;
import com.fz.lib.logger.FZLogger;
import com.google.gson.Gson;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationCallback;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationPhoneInfo;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIOralEvaluationWord;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TencentGradeEngine implements GradeEngine, TAIOralEvaluationCallback {
    public static final String TAG = "TencentGradeEngine";
    /**
     * Chunk size for audio sent to the SDK; writeAudio flushes before the buffered bytes would
     * reach it.
     */
    public static final int BUFFER_SIZE = 10 * 1024;
    public Context mContext;
    public TAIOralEvaluation mTAIOralEvaluation;
    /**
     * Session that writeAudio and stop send to. Each start call replaces it, while earlier
     * sessions stay in mStartParamMap until their final data arrives.
     */
    public TencentStartParam mStartParam;
    public GradeConfig mGradeConfig;
    @Nullable
    public ResultListener mResultListener;
    /**
     * Sequence number of the next chunk. Each start resets it to 1, and it goes up after every
     * flushed chunk but not after the final one.
     */
    public int mSeqId;
    /**
     * Set by stop so that a repeated stop or destroy sends no second end chunk; each start clears
     * it.
     */
    public boolean mIsStop;
    public ByteBuffer mByteBuffer = ByteBuffer.allocate(BUFFER_SIZE);
    public Gson mGson;
    /**
     * Sessions keyed by sessionId, removed when their final result or error arrives so the result
     * can be tagged with the index given at start.
     */
    public Map<String, TencentStartParam> mStartParamMap;

    @Override
    @Deprecated
    public GradeConfig getGradeConfig() {
        // Returns the config passed to init, or null before init.
        return mGradeConfig;
    }

    @Override
    public boolean init(Context context, GradeConfig config) {
        mGson = new Gson();
        mStartParamMap = new ArrayMap<>();
        // Keeps the application context, so the engine holds no reference to the caller's Context.
        mContext = context.getApplicationContext();
        mGradeConfig = config;


        mTAIOralEvaluation = new TAIOralEvaluation();
        mTAIOralEvaluation.setListener(new TAIOralEvaluationListener() {
            @Override
            public void onEvaluationData(TAIOralEvaluationData taiOralEvaluationData,
                                         TAIOralEvaluationRet ret, TAIError error) {
                // Index reported when no session matches the result.
                int index = 0;
                // Errors on any chunk are logged, but only the chunk flagged bEnd triggers a
                // callback.
                if (error.code != 0) {
                    FZLogger.error(TAG, "error " + error.code + error.desc);
                }
                if (taiOralEvaluationData.bEnd && mResultListener != null) {
                    if (ret != null) {
                        // Removing the entry means each session reports at most once. A result
                        // whose sessionId is unknown is still parsed, with index 0 and no
                        // reference text.
                        TencentStartParam startParam = mStartParamMap.remove(ret.sessionId);
                        if (startParam != null) {
                            index = startParam.index;
                        }
                        if (error.code == 0) {
                            FZLogger.error(mGson.toJson(ret));
                            mResultListener.onResult(parseGradeResult(ret, startParam), index);
                        } else {
                            mResultListener.onError(error.code, error.desc, index);
                            FZLogger.error(TAG, "result error " + error.code + error.desc);
                        }
                    } else {
                        // Without a ret there is no sessionId, so the error goes out with index 0.
                        mResultListener.onError(error.code, error.desc,0);
                        FZLogger.error(TAG, "result error null" + error.code + error.desc);
                    }
                }
            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void onVolumeChanged(int volume) {

            }
        });
        return true;
    }

    // 评测结束返回数据
    @Override
    public void onResult(TAIError taiError) {
        // Per-call status of oralEvaluation. Failures are reported against the index of the
        // current session, which may no longer be the one that sent the chunk if a new start ran
        // in between.
        if (taiError.code != 0) {
            if (mResultListener != null) {
                mResultListener.onError(taiError.code, taiError.desc, mStartParam.index);
            }
            FZLogger.error(TAG, "onResult fail " + taiError.code + taiError.desc);
        } else {
            FZLogger.info(TAG, "onResult success");
        }
    }

    /**
     * Records no audio despite its name. It copies scoreCoeff and index from config, registers the
     * session, makes it current, and resets the chunk counter and stop flag, so the next
     * writeAudio and stop go to this session.
     */
    private void startRecordAndEvaluation(TencentStartParam startParam, GradeStartConfig config) {
        FZLogger.debug(TAG, startParam.refText);
        startParam.scoreCoeff = config.scoreCoeff;
        startParam.index = config.index;
        mStartParamMap.put(startParam.sessionId, startParam);
        mStartParam = startParam;
        mSeqId = 1;
        mIsStop = false;
    }

    /**
     * Builds the settings every mode shares, using the credentials from mGradeConfig; the fixed
     * numeric settings are passed to the SDK as they are. The random UUID sessionId is the key by
     * which the session's result is matched later.
     */
    private TencentStartParam createCommonParam() {
        TencentStartParam param = new TencentStartParam();
        param.context = mContext;
        param.appId = mGradeConfig.appId;
        param.sessionId = UUID.randomUUID()
                .toString();
        param.workMode = 0;
        param.secretId = mGradeConfig.secretId;
        param.secretKey = mGradeConfig.secretKey;
        param.storageMode = 1;
        param.serverType = 0;
        param.fileType = 1;
        param.soeAppId = mGradeConfig.soeAppId;
        return param;
    }

    /**
     * When the parser finds custom phonemes, this sets param to textMode 1 and replaces the text
     * with the Gson JSON of a PhoneticText built from the parsed words. Otherwise the text and
     * textMode stay unchanged. It mutates param, so it must be given the param being started.
     */
    private String changeRefText(String refTxt, TencentStartParam param, IPhonemeParser phonemeParser) {
        if (phonemeParser.isHaveCustomPhoneme(refTxt)) {
            List<IPhonemeParser.Word> parserWordList = phonemeParser.parserWordList(refTxt);
            param.textMode = 1;
            List<PhoneticText.Word> wordList = new ArrayList<>();
            for (IPhonemeParser.Word word : parserWordList) {
                wordList.add(new PhoneticText.Word(word.word, word.phoneme));
            }
            PhoneticText phonetic = new PhoneticText(wordList);
            refTxt = mGson.toJson(phonetic);
        }
        return refTxt;
    }

    @Override
    public int startWord(String refTxt, GradeStartConfig config) {
        TencentStartParam param = createCommonParam();
        param.evalMode = 0;//评测类型（字词、句子、段落）
        param.refText = changeRefText(refTxt, param, config.phonemeParser);
        startRecordAndEvaluation(param, config);
        return 1;
    }

    @Override
    public int startSentence(String refTxt, GradeStartConfig config) {
        // More than 30 space-separated tokens are graded as a paragraph, so a 31-word text goes to
        // startParagraph. Consecutive spaces produce empty tokens, and these also count.
        if (refTxt.split(" ").length > 30) {
            return startParagraph(refTxt, config);
        }
        TencentStartParam param = createCommonParam();
        param.evalMode = 1;
        param.refText = changeRefText(refTxt, param, config.phonemeParser);
        startRecordAndEvaluation(param, config);
        return 1;
    }

    @Override
    public int startParagraph(String refTxt, GradeStartConfig config) {
        TencentStartParam param = createCommonParam();
        param.evalMode = 2;//评测类型（字词、句子、段落）
        param.refText = changeRefText(refTxt, param, config.phonemeParser);
        startRecordAndEvaluation(param, config);
        return 1;
    }

    /**
     * 字母评测：以自定义音素的单词评测方式执行
     */
    @Override
    public int startPhonetic(String text, GradeStartConfig config) {
        // Uses the text itself as its pronunciation.
        return startPhonetic(text, text, config);
    }

    /**
     * 处理 字母评测
     */
    @Override
    public int startPhonetic(String text, String audioText, GradeStartConfig config) {
        // Builds a one-word PhoneticText whose only pronunciation is audioText. For example, text
        // "b" with audioText "bee" gives word "b" and pron [["bee"]]. Unlike startWord, the
        // phoneme parser is not involved.
        List<PhoneticText.Word> wordList = new ArrayList<>();
        List<List<String>> pronList = new ArrayList<>();
        List<String> pron = new ArrayList<>();
        pron.add(audioText);
        pronList.add(pron);
        wordList.add(new PhoneticText.Word(text, pronList));
        PhoneticText phoneticText = new PhoneticText(wordList);


        TencentStartParam param = createCommonParam();
        param.evalMode = 0;
        param.refText = mGson.toJson(phoneticText);
        param.textMode = 1;

        startRecordAndEvaluation(param, config);
        return 1;
    }

    @Override
    public int startQuestion(List<String> question, List<String> answer) {
        return startQuestion(question, answer, new GradeStartConfig());
    }

    @Override
    public int startQuestion(List<String> question, List<String> answer,GradeStartConfig config) {
        // Joins the answers with " | ", so [yes, yeah] becomes "yes | yeah", and a null list gives
        // an empty text. indexOf finds the first match, so if the last answer also appears
        // earlier, it gets the separator too: [a, b, a] gives "a | b | a | ".
        StringBuilder builder = new StringBuilder();
        if (answer != null) {
            for (String s : answer) {
                if (answer.indexOf(s) != answer.size() - 1) {
                    builder.append(s).append(" | ");
                } else {
                    builder.append(s);
                }
            }
        }
        TencentStartParam param = createCommonParam();
        param.evalMode = 6;//评测类型（字词、句子、段落）
        param.refText = builder.toString();
        startRecordAndEvaluation(param, config);
        FZLogger.info(TAG, param.refText);
        return 1;
    }

    @Override
    public int startTranslate(List<String> answer) {
        // Translation is graded as a key match with a default config.
        return startKeyMatch(answer,new GradeStartConfig());
    }

    @Override
    public int startKeyMatch(List<String> answer,GradeStartConfig config) {
        // Same joining as startQuestion, but sent in evalMode 5.
        StringBuilder builder = new StringBuilder();
        if (answer != null) {
            for (String s : answer) {
                if (answer.indexOf(s) != answer.size() - 1) {
                    builder.append(s).append(" | ");
                } else {
                    builder.append(s);
                }
            }
        }
        TencentStartParam param = createCommonParam();
        param.evalMode = 5;//评测类型（字词、句子、段落）
        param.refText = builder.toString();
        startRecordAndEvaluation(param, config);
        FZLogger.info(TAG, param.refText);
        return 1;
    }

    @Override
    public void writeAudio(byte[] data, int length) {
        // Once the total would reach BUFFER_SIZE, the buffered bytes are sent as chunk mSeqId
        // before data is added. For example, 9000 buffered plus 1300 new makes 10300 >= 10240, so
        // 9000 bytes go out and 1300 stay. length must not exceed BUFFER_SIZE, or the put below
        // throws BufferOverflowException even after the flush.
        if (mByteBuffer.position() + length >= BUFFER_SIZE) {
            byte[] b = new byte[mByteBuffer.position()];
            // flip limits reading to the bytes written, and clear after get empties the buffer for
            // the next writes.
            mByteBuffer.flip();
            mByteBuffer.get(b).clear();
            TAIOralEvaluationData data1 = new TAIOralEvaluationData();
            data1.seqId = mSeqId;
            data1.audio = b;
            data1.length = b.length;
            data1.bEnd = false;
            mTAIOralEvaluation.oralEvaluation(mStartParam, data1, this);
            mSeqId++;
        }
        // Only the first length bytes of the array are put, matching the flush check.
        mByteBuffer.put(data, 0, length);
    }

    @Override
    public void writeAudio(String file) {

    }

    @Override
    public int startChineseSentence(String refTxt, GradeStartConfig config) {
        // These modes are not supported; they return 0 and register no session.
        return 0;
    }

    @Override
    public int startChineseParagraph(String refTxt, GradeStartConfig config) {
        return 0;
    }

    @Override
    public int startJapanSentence(String refTxt, GradeStartConfig config) {
        return 0;
    }

    @Override
    public int startCustomSentence(String refTxt, String params, GradeStartConfig config) {
        return 0;
    }

    @Override
    public void stop() {
        FZLogger.debug(TAG, "stop");
        // Without a started session there is nothing to end, and the flag stops the end chunk from
        // being sent twice.
        if (mIsStop || mStartParam == null) {
            return;
        }
        mIsStop = true;
        // 发送结尾数据
        int length = mByteBuffer.position();
        byte[] data = new byte[length];
        mByteBuffer.flip();
        mByteBuffer.get(data)
                .clear();

        // Sends whatever was buffered, possibly zero bytes, flagged bEnd; only data carrying that
        // flag makes the listener report a result or error.
        TAIOralEvaluationData data1 = new TAIOralEvaluationData();
        data1.seqId = mSeqId;
        data1.audio = data;
        data1.length = length;
        data1.bEnd = true;
        mTAIOralEvaluation.oralEvaluation(mStartParam, data1, this);
    }

    @Override
    public void destroy() {
        // The listener is cleared before stop, so the final result of the stopped session reaches
        // no one.
        setResultListener(null);
        stop();
    }

    @Override
    public void setResultListener(@Nullable ResultListener listener) {
        mResultListener = listener;
    }

    /**
     * 空实现
     */
    @Override
    public void setRealTimeEvalListener(@Nullable RealTimeEvalListener listener) {

    }

    @Override
    public void ssoundFeedWithCustomAudio(byte[] buffer, int length) {

    }

    @Override
    public void startWithCustomAudio() {

    }

    @Override
    public void stopWithCustomAudio() {

    }

    @Override
    public void cancelWithCustomAudio() {

    }

    @Nullable
    @Override
    public CommonGradeResult parseCommonResult(String body) {
        GradeResult gradeResult = parserResult(body);
        if (gradeResult != null) {
            return CommonGradeResult.change(gradeResult, 3);
        } else {
            return null;
        }
    }

    @Override
    public GradeResult parserResult(String body) {
        // Any parse failure is logged and returns null, including a body that Gson maps to null,
        // which makes parseGradeResult throw. No session is passed, so the result carries no
        // reference text.
        try {
            TAIOralEvaluationRet ret = mGson.fromJson(body, TAIOralEvaluationRet.class);
            return parseGradeResult(ret, null);
        } catch (Exception e) {
            FZLogger.error(TAG, e.getMessage());
            return null;
        }
    }

    private GradeResult parseGradeResult(TAIOralEvaluationRet ret, TencentStartParam startParam) {
        GradeResultImpl gradeResult = new GradeResultImpl();
        // Completion and fluency are scaled by 100 and truncated, so 0.876 becomes 87, while
        // accuracy and the suggested score are only truncated.
        gradeResult.setIntegrityScore((int) (ret.pronCompletion * 100.0));
        gradeResult.setAccuracyScore((int) ret.pronAccuracy);
        gradeResult.setFluencyScore((int) (ret.pronFluency * 100.0));
        gradeResult.setOriginalResult(mGson.toJson(ret));
        gradeResult.setTotalScore((int) ret.suggestedScore);
        gradeResult.setAudioUrl(ret.audioUrl);
        gradeResult.setTokenId(ret.sessionId);

        if (startParam != null) {
            gradeResult.setText(startParam.refText);
        }


        List<GradeResult.WordResult> wordResultList = new ArrayList<>();
        List<TAIOralEvaluationWord> words = ret.words;
        if (words != null) {
            for (TAIOralEvaluationWord word : words) {
                List<GradeResult.WordPhoneResult> phone = new ArrayList<>();
                List<TAIOralEvaluationPhoneInfo> phoneInfos = word.phoneInfos;
                if (phoneInfos != null) {
                    for (TAIOralEvaluationPhoneInfo phoneInfo : phoneInfos) {
                        // Each phone keeps its label and its truncated accuracy.
                        phone.add(new GradeResultImpl.WordPhone(phoneInfo.phone, (int) phoneInfo.pronAccuracy, null));
                    }
                }
                // Per word: the truncated accuracy, the begin and end times with their difference
                // as the duration, and fluency scaled by 100 like the sentence fluency.
                wordResultList.add(new GradeResultImpl.Word(word.word, null, (int) word.pronAccuracy, word.beginTime, word.endTime, word.endTime - word.beginTime, (int) (word.pronFluency * 100.0), phone));
            }
        }
        gradeResult.setWordResultList(wordResultList);
        return gradeResult;
    }

    @Override
    @Deprecated
    public int start(List<String> question, List<String> answer) {
        return startQuestion(question, answer);
    }

    @Override
    @Deprecated
    public int start(int engineType, String refText, int type, String tokenId) {
        return start(engineType, refText, type, tokenId, null);
    }

    @Override
    @Deprecated
    public int start(String refTxt, int type, String tokenId) {
        // Uses the coreType from the init config as the engine type.
        return start(mGradeConfig.coreType, refTxt, type, tokenId);
    }

    @Override
    @Deprecated
    public int start(int engineType, String refText, int type, String tokenId, String id) {
        // Maps the engine type to a mode: 0 is word, 2 is paragraph, 3 is phonetic, and anything
        // else is sentence; type becomes the session index.
        switch (engineType) {
            case 0:
                startWord(refText,new GradeStartConfig.Builder()
                        .setIndex(type)
                        .create());
                break;
            case 2:
                startParagraph(refText,new GradeStartConfig.Builder()
                        .setIndex(type)
                        .create());
                break;
            case 3:
                startPhonetic(refText,new GradeStartConfig.Builder()
                        .setIndex(type)
                        .create());
                break;
            default:
                startSentence(refText,new GradeStartConfig.Builder()
                        .setIndex(type)
                        .create());
                break;
        }
        return 1;
    }

}
