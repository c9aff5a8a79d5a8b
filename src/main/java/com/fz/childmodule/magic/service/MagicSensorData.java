/*
 * Holds the analytics properties for a magic-course event and flattens them into a map that can be
 * passed to a tracker.
 */
package com.fz.childmodule.magic.service;

import android.support.annotation.Keep;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Keep
public class MagicSensorData implements Serializable {
    public String magic_theme_level;
    public String magic_chapter_id;
    public String magic_chapter_title;
    public String magic_chapter_number;
    public String course_id;
    public String course_title;
    public int is_first_access;

    /**
     * Builds a new map on each call. Each string property is added under its own field name only
     * when it is non-null and non-empty, so missing values are left out rather than sent blank.
     * is_first_access is always added and defaults to 0. Example: with only course_id set to "12",
     * the result is {course_id="12", is_first_access=0}.
     */
    public Map<String, Object> getTrackMap() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(magic_theme_level)) {
            map.put("magic_theme_level", magic_theme_level);
        }
        if (!TextUtils.isEmpty(magic_chapter_id)) {
            map.put("magic_chapter_id", magic_chapter_id);
        }
        if (!TextUtils.isEmpty(magic_chapter_title)) {
            map.put("magic_chapter_title", magic_chapter_title);
        }
        if (!TextUtils.isEmpty(magic_chapter_number)) {
            map.put("magic_chapter_number", magic_chapter_number);
        }
        if (!TextUtils.isEmpty(course_id)) {
            map.put("course_id", course_id);
        }
        if (!TextUtils.isEmpty(course_title)) {
            map.put("course_title", course_title);
        }

        map.put("is_first_access", is_first_access);
        return map;
    }
}
