package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Desc: 跟读
 */
@Keep
public class WordSingleFollowRead  implements Serializable {

    /**
     * content : 跟读
     * in_single_follow_read : {}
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
     * The server sends an empty object for in_single_follow_read; the field exists so the key
     * still binds.
     */
    public InSingleFollowRead in_single_follow_read;
    public String scene;
    public String difficulty;
    public String content_answer;
    public String video;
    public AnalusisBean analysis;
    public String translate;
    public String content_analysis;
    public String score;
    public String create_time;
    public String update_time;
    public String status;
    public String tag;


    /**
     * Empty on purpose: a follow-read quest has no type-specific payload, yet it stays
     * Serializable inside the parent.
     */
    @Keep
    public static class InSingleFollowRead implements Serializable{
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
         * Missing from the JSON leaves 0, which reads as no audio.
         */
        public int is_empty;

    }
}
