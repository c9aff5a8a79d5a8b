package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: 注意啦 听单词
 */
@Keep
public class WordSingleListenAndChoosePic  implements Serializable {

    /**
     * content : 听单词
     * in_single_listen_and_choose_pic : {"description":"描述","options":[{"option":"图片","correct":"正确，或者不正确"},{"option":"图片","correct":"正确，或者不正确"},{"option":"图片","correct":"正确，或者不正确"},{"option":"图片","correct":"正确，或者不正确"}]}
     * scene : 关卡
     * difficulty : 难度
     * content_answer : 答案
     * video : 视频
     * analysis : {"en":"分析英文","difficult_point":"重点","cn":"单词分析","audio":"音频-mp3","is_empty":0}
     * translate : 题目翻译
     * content_analysis : 解析题
     * tag : 标签
     * create_time :
     * update_time :
     * status : 状态
     */

    public String content;
    /**
     * Must match the JSON key in_single_listen_and_choose_pic. This type has no score field,
     * unlike its siblings.
     */
    public InSingleListenAndChoosePicBean in_single_listen_and_choose_pic;
    public String scene;
    public String difficulty;
    public String content_answer;
    public String video;
    public AnalusisBean analysis;
    public String translate;
    public String content_analysis;
    public String create_time;
    public String update_time;
    public String status;
    public String tag;


    @Keep
    public static class InSingleListenAndChoosePicBean implements Serializable{
        /**
         * description : 描述
         * options : [{"option":"图片","correct":"正确，或者不正确"},{"option":"图片","correct":"正确，或者不正确"},{"option":"图片","correct":"正确，或者不正确"},{"option":"图片","correct":"正确，或者不正确"}]
         */

        public String description;
        /**
         * Each option's text is an image reference, not a word, per the sample JSON.
         */
        public List<OptionsBean> options;


        @Keep
        public static class OptionsBean implements Serializable{
            /**
             * option : 图片
             * correct : 正确，或者不正确
             */

            public String option;
            /**
             * Correctness is kept as the server's raw string.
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
         * 0 means no audio and 1 means audio is present.
         */
        public int is_empty;

    }
}
