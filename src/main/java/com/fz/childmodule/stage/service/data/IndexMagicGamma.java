/*
 * Serializable data holder with public fields for a cover, progress entries, foundation and
 * level-age choices, and several string settings. Every nested class is also Serializable because
 * Java serialization of the outer object writes each list element, and a non-Serializable element
 * would raise NotSerializableException.
 */
package com.fz.childmodule.stage.service.data;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class IndexMagicGamma implements Serializable {
    public CoverBean cover;
    public List<ProgressBean> progress;
    public List<FoundationBean> foundation;
    public List<LevelAgeBean> levelAge;
    public String type;
    public String image;
    public String banner_pic;
    public String isHomeShow;
    public String target;

    /**
     * LevelAgeBean and FoundationBean pair a label and an int id with a mutable isSelect flag
     * stored in the object itself.
     */
    @Keep
    public static class LevelAgeBean implements Serializable {
        public String levelAge;
        public boolean isSelect;
        public int ageId;
    }

    @Keep
    public static class FoundationBean implements Serializable {
        public String foundation;
        public boolean isSelect;
        public int foundationId;
    }

    @Keep
    public static class CoverBean implements Serializable {
        public String pic;
        public String bubble;
        public String buttonText;
    }

    @Keep
    public static class ProgressBean implements Serializable {
        public String id;
        public String title;
        public String pic;
        public long create_time;
        public long update_time;
        public long effective_time;
        public String status;
        public String sort;
        public long finish_time;
        public String unit_id;
        public String is_current;
        public int total_stars;
        public int user_achieve_stars;
        /**
         * Lock state is split between lock_type as a String and is_lock as an int.
         */
        public String lock_type;
        public int is_lock;
    }
}
