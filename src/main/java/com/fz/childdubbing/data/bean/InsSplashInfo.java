/*
 * Carries an exposure count, one institution's names and logos, and a list of banners, each banner
 * with a picture and an int time.
 */
package com.fz.childdubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

/**
 * 机构注册启动图弹屏
 */
public class InsSplashInfo implements IKeep {

    public int exposure_num;
    public InsInfo institution_info;
    public List<Banner> banner;

    /**
     * These classes are inner, not static, so creating an InsInfo or a Banner needs an enclosing
     * InsSplashInfo instance.
     */
    public class InsInfo implements IKeep {
        public String id;
        public String name;
        public String short_name;
        public String logo;
        public String logo_dark;
    }

    public class Banner implements IKeep {
        public String pic;
        public int time;
    }

    /**
     * Any non-zero count gives true, including a negative one.
     */
    public boolean checkNum() {
        return exposure_num != 0;
    }
}
