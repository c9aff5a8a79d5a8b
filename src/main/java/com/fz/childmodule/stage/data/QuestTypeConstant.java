package com.fz.childmodule.stage.data;

/**
 * Question type codes are grouped by section, and the same numbers recur across groups, so a code
 * is only meaningful with its group.
 */
public class QuestTypeConstant {
    // 句子
    // 语音选句:LO 给定一段语音，选择正确的句子
    public static final int GRASP_SENTENCE_LISTEN_SELECT_TEXT = 3;
    // 听音选图1: L 给出中文，选择图片选项确认
    public static final int GRASP_SENTENCE_MEAN_SELECT_IMG = 9;
    // 听音填词:RSE 给定听力、中文，填满格子，有特定单词从右侧单词池挑选
    public static final int GRASP_SENTENCE_LISTEN_FILL_BANK = 2;
    // 听音选图 2:L 给一段语音（有中文），选一个正确的图片
    public static final int GRASP_SENTENCE_LISTEN_SELECT_IMG = 4;
    /**
     * Shares value 8 with AUTO_SENTENCE_CH_TO_EN; only the section tells them apart.
     */
    public static final int GRASP_SENTENCE_FORM_WORD = 8;
    /**
     * Shares value 2 with GRASP_SENTENCE_LISTEN_FILL_BANK and GRASP_WORD_LISTEN_FILL_BANK, so a
     * switch on these codes cannot list them together.
     */
    public static final int GRASP_SENTENCE = 2;
    // 补全段落:SR 补全一段单词中的某些字符（重写）
    public static final int GRASP_SENTENCE_COMPLEMENT = 7;
    // 朗读短文:S 只要朗读
    public static final int GRASP_SENTENCE_FLOW_READ = 1;
    // 疑问词填空:RSE 给一段中文，排列正确的单词顺序（无标点,大小写提示）
    public static final int GRASP_SENTENCE_INTERROGATIVE = 10;

    // 听说
    // 听音翻译:LSE 听一段音频，中文翻译，字母填空（一对一）
    public static final int GRASP_ORAL_TRANSLATE = 13;
    // 看图说话:SR 给一张图，有几个词提示，造一个完整的句子（删除单词）
    public static final int GRASP_ORAL_SPEAK_IMG = 14;

    // 回答问题:SR 给一段中文，回答问题
    public static final int GRASP_SENTEENCE_ANSWER = 15;
    // 中文翻译:RS 给一段中文，老师说英文，排列正确的单词顺序（有标点,大小写提示）
    public static final int GRASP_SENTEENCE_CN_TO_EN = 16;

    /**
     * Same value 4 as GRASP_LISTEN and the other listen-select-image codes.
     */
    public static final int GRASP_LISTEN_LISTEN_SELECT_IMG = 4;

    /**
     * Section codes (word 1, phonetic 3, listen 4, oral 5) overlap with the per-question codes
     * above and below.
     */
    public static final int GRASP_LISTEN = 4;

    public static final int GRASP_ORAL = 5;

    public static final int GRASP_PHONETIC = 3;

    public static final int GRASP_WORD = 1;

    // 词汇:单词认读 R 给一个单词，选择正确的中文翻译
    public static final int GRASP_WORD_FLOW_READ = 1;
    // 语音选词:RLR 给定一段语音、音标，选择正确的单词拼写
    public static final int GRASP_WORD_LISTEN_SELECT_TEXT = 3;
    // 听音选词:拼写 听音选图2 给一段音标语音，中文，有单词要求输入正确拼写
    public static final int GRASP_WORD_LISTEN_FILL_BANK = 2;
    // 听音选图:听音选图1 给一个单词，选择一个图片选项确认
    public static final int GRASP_WORD_LISTEN_SELECT_IMG = 4;
    // 单词归类:RSE R给定多个单词中文，听老师读出的单词，排列至对应的表格中
    public static final int GRASP_WORD_CLASSIFY = 5;
    // 找点听音:RS R给多个音标，S读出单词，选择对应的音标
    public static final int GRASP_WORD_FIND_DIFFERENCE = 6;

    // 逻辑推理
    // 听力理解题
    public static final int GRASP_LISTEN_UNDERSTAND = 11;
    // 听力理解题(语音版)
    public static final int GRASP_LISTEN_VIDEO_UNDERSTAND=12;

    // 自动答完
    // 中译英:RSE 给中文，拼写英文
    public static final int AUTO_CH_TO_EN = 1;
    // 英译中:RLR 给英文（有音标），选择正确的中文翻译
    public static final int AUTO_EN_TO_CH = 2;
    // 听音选词:LR 给一段音标语音，选择正确的单词拼写
    public static final int AUTO_LISTEN_SELECT_MEAN = 3;
    // 听音选图:LR 给一段音标语音，中文，有单词要求选一个正确的图片
    public static final int AUTO_LISTEN_SELECT_IMG = 4;
    // 听音拼写:RSE 给一个单词，语音播出，拼写字母
    public static final int AUTO_WORD_LISTEN_SPELL = 5;
    // 看字拼读:S 给一个单词，选择正确的音标
    public static final int AUTO_WORD_SPELL = 6;
    // 句子拆解:LR 给定一段语音、中文，拆开句子，选择正确的翻译
    public static final int AUTO_SENTENCE_EN_TO_CH = 7;
    // 句子反译:RSE 给定中文，拼写英文，可重写
    public static final int AUTO_SENTENCE_CH_TO_EN = 8;
    // 词组填空:听力 给定听力、中文，填满格子，有特定短语从右侧挑选
    public static final int AUTO_SENTENCE_FORM_WORD = 9;
}
