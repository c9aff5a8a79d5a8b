package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: 听力填词
 */
@Keep
public class WordSingleListenAndFillBlanks  implements Serializable{


    /**
     * content : 听写填词
     * in_single_listen_and_fill_blanks : {"subject":"主题","options":["英文","英文","英文"],"distractors":["英文","英文"],"answer":["0","9"]}
     * scene : 关卡
     * difficulty : 难度
     * content_answer : 答案
     * video : 视频
     * analysis : {"en":"分析英文","difficult_point":"重点","cn":"单词分析","is_empty":0}
     * translate : 题目翻译
     * content_analysis : 解析题
     * score : 题目分数
     * tag : 标签
     * create_time :
     * update_time :
     * status : 状态
     */

    public String content;
    /**
     * Must match the JSON key in_single_listen_and_fill_blanks.
     */
    public InSingleListenAndFillBlanksBean in_single_listen_and_fill_blanks;
    public String scene;
    public String difficulty;
    public String content_answer;
    public String video;
    public AnalysisBean analysis;
    public String translate;
    public String content_analysis;
    public String score;
    public String create_time;
    public String update_time;
    public String status;
    public String tag;


    @Keep
    public static class InSingleListenAndFillBlanksBean implements Serializable{
        /**
         * subject : 主题
         * options : ["英文","英文","英文"]
         * distractors : ["英文","英文"]
         * answer : ["0","9"]
         */

        public String subject;
        /**
         * options holds the words to place, and distractors holds extra wrong words shown
         * alongside them.
         */
        public List<String> options;
        public List<String> distractors;
        /**
         * answer is a list of strings, e.g. ["0","9"] in the sample, so any numeric use needs
         * parsing.
         */
        public List<String> answer;

    }

    @Keep
    public static class AnalysisBean implements Serializable{
        /**
         * en : 分析英文
         * difficult_point : 重点
         * cn : 单词分析
         * audio : 音频-mp3
         * is_empty : 0 题目是否有音频，0无，1有
         */

        public String en;
        public String difficult_point;
        public String cn;
        public String audio;
        /**
         * The sample analysis omits audio, so audio may be null while is_empty reads 0.
         */
        public int is_empty;

    }
}
