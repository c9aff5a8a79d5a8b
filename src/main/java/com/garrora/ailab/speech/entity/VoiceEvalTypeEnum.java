/*
 * Defines the evaluation types as enum constants, each holding a fixed one-byte code from 0x00 to
 * 0x07 that getValue returns unchanged.
 */
package com.garrora.ailab.speech.entity;

/**
 * 智能语音评测,评测类型
 */
public enum VoiceEvalTypeEnum {

    EVAL_TYPE_CLD_SENT((byte) 0x00),

    EVAL_TYPE_CLD_WORD((byte) 0x01),

    EVAL_TYPE_LOCAL_SENT((byte) 0x02),

    EVAL_TYPE_LOCAL_WORD((byte) 0x03),

    EVAL_TYPE_LOCAL_PRED((byte) 0x04),

    EVAL_TYPE_CLD_PRED((byte) 0x05),

    EVAL_TYPE_WORD_CN((byte) 0x06),

    EVAL_TYPE_SENT_CN((byte) 0x07);

    /**
     * Set once by the constructor; codes follow declaration order, so each constant's byte equals
     * its ordinal().
     */
    private final byte value;

    VoiceEvalTypeEnum(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
