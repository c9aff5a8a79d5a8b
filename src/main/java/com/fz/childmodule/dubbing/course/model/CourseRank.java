/*
 * Holds one row of a course ranking list: the user's identity, VIP flags, rank position, score,
 * likes and medal images, all as public fields. isVip and isSvip read independent integer flags,
 * so a row can report both, and only the value 1 counts as true.
 */
package com.fz.childmodule.dubbing.course.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.util.ArrayList;

@Keep
public class CourseRank implements IKeep {

    public boolean isVip() {
        return is_vip == 1;
    }

    public boolean isSvip() {
        return is_svip == 1;
    }

    public int id;//用户id或关联id
    public String nickname;//用户昵称
    public String avatar;//用户头像
    public String uid;//用户uid
    public String school;//学校
    public String area;//地区
    public int is_vip;//1vip 0非vip
    public int sort;//名次
    public int comments;//评论数
    public String school_str;
    public int is_svip;//1svip 0非svip
    public long create_time;

    /**
     * Plain flag with no link to the other fields; nothing in this class sets it.
     */
    public boolean isEmpty;

    public ArrayList<RankMedalItem> medals;
    public String course_id;
    public String course_title;
    public String avatar_frame;
    public int score = 0;//分数
    public int supports;// 点赞数
    public String pic;// 课文图
    public String album_id;
    public boolean isShowHot;// 是否显示热门

    public static class RankMedalItem implements IKeep {
        public String pic;// 有色图
        public String gray_pic;// 灰色图
    }

}
