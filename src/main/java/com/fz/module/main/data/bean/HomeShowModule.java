/*
 * Groups three lists of shows for the home page, system-selected, wide-city and new-study, with a
 * long time value. Each HomeSingleShow carries its counts and text as strings, a nested UserInfo,
 * and creation times both as raw longs and as a preformatted string.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class HomeShowModule implements IKeep {

    public long time;
    public List<HomeSingleShow> systemSelectShow;
    public List<HomeSingleShow> wideCityShow;
    public List<HomeSingleShow> newStudyShow;

    /**
     * Static nested class, so it can be built without an enclosing HomeShowModule.
     */
    public static class HomeSingleShow implements IKeep {

        public String is_vip;
        public String show_id;
        public String show_peoples;
        public String shows;
        public String views;
        public String duration;
        public String original_audio;
        public String pic;
        public String title;
        public String role;
        public String id;
        public UserInfo userInfo;
        /**
         * show_create_time is a raw long and show_create_time_str is text for display; nothing
         * here keeps the two in step.
         */
        public long show_create_time;
        public String show_create_time_str;
        public long create_time;
        public String sub_title;
        public String isalbum;//0单课 1专辑
    }

    public static class UserInfo implements IKeep{

        public String avatar_frame;
        public String reg_time;
        public String nickname;
        public String school_str;
        public String area;
        public String uc_id;
        public String user_number;
        public String avatar;
        public String uid;
        public String school;
        public String birthday;
    }
}
