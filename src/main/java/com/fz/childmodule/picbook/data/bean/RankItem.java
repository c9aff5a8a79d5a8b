/*
 * One entry in the lists returned by ChildNetApi.getSupportRank and getHotRank. It holds the
 * author's profile, like counts, medals and the illustration the work belongs to. The nested types
 * hold each medal's two image paths and a summary of the illustration.
 */
package com.fz.childmodule.picbook.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.ArrayList;

public class RankItem implements IKeep {

    public String id;
    public String uid;
    public String nickname;
    public String avatar;
    public String avatar_frame;
    public int supports;
    /**
     * supports and is_support are ints, unlike the string flags in the book beans, so compare them
     * as numbers.
     */
    public int is_support;
    public String platform;
    public int is_svip;

    public ArrayList<RankMedalItem> medals;

    public static class RankMedalItem implements IKeep{
        public String pic;
        public String gray_pic;
    }

    public int is_vip;
    public String illustration_id;
    public String illustration_serie_id;
    /**
     * create_time is a long while reg_time stays a String, so the two time fields need different
     * handling.
     */
    public long create_time;
    public String audio;
    public String reg_time;
    public int views;
    public String hot_value;
    public String score;
    public String dub_duration;

    public boolean isEmpty;

    /**
     * It has the same flag fields as PicBookThemeItem but none of its helper methods, so a check
     * such as "1".equals(is_vip) must be written wherever a flag is read.
     */
    public static class IllustrationBean implements IKeep{
        /**
         * id : 45
         * title : 《比丈母娘还亲》
         * description : 《比丈母娘还亲》《比丈母娘还亲》《比丈母娘还亲》
         * difficulty_id : 11
         * difficultyTitle : Level 2
         * is_listened : 0
         * is_read : 0
         * is_vip : 1
         * is_needbuy : 1
         * explain_switch:1
         */

        public String id;
        public String title;
        public String pic;
        public String description;
        public String difficulty_id;
        public String difficultyTitle;
        public String is_listened;
        public String is_read;
        public String is_vip;
        public String is_needbuy;
        public String explain_switch;
    }

    public IllustrationBean illustration;
}
