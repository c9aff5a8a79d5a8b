/*
 * Serializable data for one home entry: banner, cover, type and image strings, plus lists of age
 * levels, foundations and progress units, each held in a nested bean. @Keep on every class stops
 * code shrinking from removing or renaming them, so their field names stay as declared.
 */
package com.fz.childdubbing.weex.loseWeight;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class IndexMagicGamma implements Serializable {

    public String banner_pic;
    public String target;
    public CoverBean cover;
    public String type;
    public String image;
    public String isHomeShow;
    public List<LevelAgeBean> levelAge;
    public List<FoundationBean> foundation;
    public List<ProgressBean> progress;

    @Keep
    public static class CoverBean implements Serializable {

        public String pic;
        public String bubble;
        public String buttonText;
    }

    @Keep
    public static class LevelAgeBean implements Serializable {

        public String levelAge;
        public int ageId;
        public boolean isSelect;
    }

    @Keep
    public static class FoundationBean implements Serializable {

        public int foundationId;
        public String foundation;
        public boolean isSelect;
    }

    @Keep
    public static class ProgressBean implements Serializable {

        /**
         * The times are longs, while id, status, sort, unit_id and is_current are strings. Only
         * is_lock and the two star counts are ints.
         */
        public long create_time;
        public String id;
        public String status;
        public String sort;
        public String pic;
        public long update_time;
        public long effective_time;
        public long finish_time;
        public String unit_id;
        public String title;
        public int total_stars;
        public String is_current;
        public int is_lock;//0-解锁，1-上锁
        public String lock_type;
        public int user_achieve_stars;
    }
}
