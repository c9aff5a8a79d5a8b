package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: 分类列表
 */
@Keep
public class WordSingleClassificationProblem implements Serializable{
    /**
     * content : 分类题
     * in_single_classification_problem : {"classify_targets":"子题","options":[{"option":"英文选项1","correct":"正确，或者不正确"},{"option":"英文选项2","correct":"正确，或者不正确"},{"option":"英文选项3","correct":"正确，或者不正确"},{"option":"英文选项4","correct":"正确，或者不正确"}]}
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
     * The field name matches the JSON key in_single_classification_problem, so renaming it breaks
     * deserialization of that object.
     */
    public InSingleClassificationProblemBean in_single_classification_problem;
    public String scene;
    public String difficulty;
    public String content_answer;
    public String video;
    /**
     * The nested type is spelled AnalusisBean here; the JSON key is still analysis, so only the
     * field name must match.
     */
    public AnalusisBean analysis;
    public String translate;
    public String content_analysis;
    public String score;
    public String create_time;
    public String update_time;
    public String status;
    public String tag;


    @Keep
    public static class InSingleClassificationProblemBean implements Serializable{
        /**
         * classify_targets : 子题
         * options : [{"option":"英文选项1","correct":"正确，或者不正确"},{"option":"英文选项2","correct":"正确，或者不正确"},{"option":"英文选项3","correct":"正确，或者不正确"},{"option":"英文选项4","correct":"正确，或者不正确"}]
         */

        public String classify_targets;
        public List<OptionsBean> options;


        @Keep
        public static class OptionsBean implements Serializable{
            /**
             * option : 英文选项1
             * correct : 正确，或者不正确
             */

            public String option;
            /**
             * Holds the server's correctness text as a raw string; it is never parsed to a boolean
             * in this class.
             */
            public String correct;

        }
    }

    @Keep
    public static class AnalusisBean implements Serializable{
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
         * is_empty is 0 when the quest has no audio and 1 when it has; an absent key leaves the
         * default 0.
         */
        public int is_empty;

    }
}
