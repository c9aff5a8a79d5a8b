package cn.galvetor.fltv.utils.SpeechEvaluation;

/**
 * Callbacks from SpeechManager; onResult and onVolumeChanged are posted to the UI thread.
 */
public interface SpeechListener {
    /**
     语音引擎开始工作
     */
    void onBeginOfSpeech();

    /**
     语音引擎结束工作
     */
    void onEndOfSpeech();

    /**
     * 评测结果分数
     *
     * @param totalScore 总分
     * @param filePath   录音文件路径
     */
    void onResult(int totalScore, String filePath);

    /**
     * 录音发生错误
     *
     * @param errorCode    错误码
     */
    void onError(int errorCode, String errorStr);

    /**
     * 录音过程中音量实时变化
     *
     * @param volume 音量值
     */
    void onVolumeChanged(int volume);

}
