/*
 * Holds analytics fields for a course chapter and turns them into a map. getTrackMap copies each
 * String field only when it is non-empty, always adds is_first_access, and builds a new HashMap on
 * every call unless PatchProxy supplies the result.
 */
package com.fz.childmodule.stage.service.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Keep
public class MagicSensorData implements Serializable {
    //课程id
    public String course_id;
    //课程名称
    public String course_title;
    //章节id
    public String magic_chapter_id;
    //第几章
    public String magic_chapter_number;
    //章节名称
    public String magic_chapter_title;
    //闯关级别
    public String magic_theme_level;
    //是否体验节
    public int is_first_access;

    public Map<String, Object> getTrackMap() {
        // If PatchProxy reports the call as supported, its returned object is cast to Map and used
        // as the whole result, and the code below does not run.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22740, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, Object> data = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so such keys are left out; for example
        // course_id "12" with the other strings unset and is_first_access 0 yields {course_id=12,
        // is_first_access=0}, the int boxed as an Integer.
        if (!TextUtils.isEmpty(magic_theme_level)) {
            data.put("magic_theme_level", magic_theme_level);
        }
        if (!TextUtils.isEmpty(magic_chapter_id)) {
            data.put("magic_chapter_id", magic_chapter_id);
        }
        if (!TextUtils.isEmpty(magic_chapter_title)) {
            data.put("magic_chapter_title", magic_chapter_title);
        }
        if (!TextUtils.isEmpty(magic_chapter_number)) {
            data.put("magic_chapter_number", magic_chapter_number);
        }
        if (!TextUtils.isEmpty(course_id)) {
            data.put("course_id", course_id);
        }
        if (!TextUtils.isEmpty(course_title)) {
            data.put("course_title", course_title);
        }
        data.put("is_first_access", is_first_access);
        return data;
    }


    public static ChangeQuickRedirect changeQuickRedirect;
}
