/*
 * Declares the contract for a speech-scoring engine. It is initialised with a GradeConfig, started
 * through one of the start methods for a given exercise type, and then stopped, cancelled or
 * destroyed. Scores arrive through the ResultListener or RealTimeEvalListener set on it. Stored
 * result strings can be turned back into GradeResult or CommonGradeResult objects. Audio can
 * instead be fed in by the caller through the custom-audio methods, between startWithCustomAudio
 * and stopWithCustomAudio.
 */
package com.fz.lib.lib_grade;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.List;

public interface GradeEngine {

    /**
     * Exercise kinds numbered 0 to 9, of the kind the deprecated start overloads take as coreType.
     */
    int CORE_TYPE_WORD = 0;
    int CORE_TYPE_SENT = 1;
    int CORE_TYPE_PRED = 2;
    int CORE_TYPE_PHONETIC = 3;
    int CORE_TYPE_QA = 4;
    int CORE_TYPE_KID_WORD = 5;
    int CORE_TYPE_KID_SENT = 6;
    int CORE_TYPE_CHINESE_SENTENCE = 7;
    int CORE_TYPE_CHINESE_PRED = 8;
    int CORE_TYPE_CHINESE_POET = 9;

    /**
     * Status and error codes; ERROR_JSON and ERROR_NO_RESULT are the codes named in
     * ResultListener.onError.
     */
    int START_SUCCESS = 1;
    int ERROR_CODE = 888;
    int ERROR_JSON = 100;
    int ERROR_NO_RESULT = 101;

    interface ResultListener {

        /**
         * @param result 评测结果
         */
        void onResult(GradeResult result, int supplier);

        /**
         * code == ERROR_JSON 解析json出错
         * code == ERROR_NO_RESULT 没有结果返回
         *
         * @param code     sdk错误码
         * @param msg      错误信息
         * @param supplier 当前的渠道
         */
        void onError(int code, String msg, int supplier);
    }

    /**
     * Like ResultListener, but its callbacks carry no supplier number.
     */
    interface RealTimeEvalListener {
        void onResult(GradeResult result);

        void onError(int code, String msg);
    }

    boolean init(Context context, GradeConfig gradeConfig);

    int startWord(String content, GradeStartConfig startConfig);

    int startSentence(String text, GradeStartConfig startConfig);

    int startKeyMatch(List<String> keywords, GradeStartConfig startConfig);

    int startPhonetic(String content, GradeStartConfig startConfig);

    int startPhonetic(String content, String lastContent, GradeStartConfig startConfig);

    int startParagraph(String text, GradeStartConfig startConfig);

    int startChineseSentence(String text, GradeStartConfig startConfig);

    int startQuestion(List<String> content, List<String> keywords, GradeStartConfig startConfig);

    int startTranslate(List<String> keywords);

    int startChineseParagraph(String text, GradeStartConfig startConfig);

    int startJapanSentence(String text, GradeStartConfig startConfig);

    int startCustomSentence(String keyword, String text, GradeStartConfig startConfig);

    /**
     * 使用自定义录音，开启
     */
    void startWithCustomAudio();

    /**
     * 写入
     */
    void ssoundFeedWithCustomAudio(byte[] bytes, int length);

    /**
     * fileName 是写入数据的文件路径
     */
    void writeAudio(String fileName);

    void writeAudio(byte[] buffer, int length);

    /**
     * 使用自定义录音，结束写入录音
     */
    void stopWithCustomAudio();

    @Deprecated
    int start(String content, int coreType, String keyword);

    @Deprecated
    int start(List<String> content, List<String> keywords);

    @Deprecated
    int startQuestion(List<String> content, List<String> keywords);

    @Deprecated
    int start(int coreType, String content, int ref, String keywords);

    @Deprecated
    int start(int coreType, String content, int ref, String keywords, String userId);

    /**
     * Both parsers may return null, so callers must check what they get back.
     */
    @Nullable
    GradeResult parserResult(String originalResult);

    @Nullable
    CommonGradeResult parseCommonResult(String originalResult);

    /**
     * Both listener setters accept null.
     */
    void setResultListener(@Nullable ResultListener listener);

    void setRealTimeEvalListener(@Nullable RealTimeEvalListener Listener);

    @Deprecated
    GradeConfig getGradeConfig();

    void stop();

    void cancelWithCustomAudio();

    void destroy();

}
