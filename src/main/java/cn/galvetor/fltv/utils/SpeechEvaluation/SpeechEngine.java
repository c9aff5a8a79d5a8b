/*
 * Lists the speech evaluation engines that a caller can pass to startEvaluating.
 */
package cn.galvetor.fltv.utils.SpeechEvaluation;

/**
 语音评测引擎选择
 */
public enum SpeechEngine {
    XS, CHIVOX, LLS
}
