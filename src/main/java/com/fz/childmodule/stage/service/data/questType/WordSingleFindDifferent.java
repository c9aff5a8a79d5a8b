package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: 找出不一样
 */
@Keep
public class WordSingleFindDifferent implements Serializable {
    /**
     * content : 找不一样
     * in_single_find_different : {"options":[{"option":"英文","correct":"正确，或者不正确"},{"option":"英文","correct":"正确，或者不正确"},{"option":"英文","correct":"正确，或者不正确"},{"option":"英文","correct":"正确，或者不正确"}]}
     * scene : 关卡
     * difficulty : 难度
     * content_answer : 答案
     * video : 视频
     * analysis : {"en":"分析英文","difficult_point":"重点","cn":"单词分析","audio":"音频-mp3","is_empty":0}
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
     * Must match the JSON key in_single_find_different; this type carries only an options list, no
     * sub-question text.
     */
    public InSingleFindDifferentBean in_single_find_different;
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
    public static class InSingleFindDifferentBean implements Serializable{
        /**
         * A missing or null options array stays null, so callers should check before iterating.
         */
        public List<OptionsBean> options;

        @Keep
        public static class OptionsBean implements Serializable{
            /**
             * option : 英文
             * correct : 正确，或者不正确
             */

            public String option;
            public String correct;

        }
    }

    /**
     * Same shape as the other quest types' analysis beans but a separate class, so changes must be
     * copied to each.
     */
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
         * 0 means the quest has no audio and 1 means it has one.
         */
        public int is_empty;

    }
}
