/*
 * Preference key strings that extend IKeep; each value is spelled exactly like its constant name,
 * so no two keys share a value.
 */
package com.fz.childmodule.studypark.data;

import com.fz.lib.childbase.data.IKeep;

public interface IParkPreferenceConstants extends IKeep {
    String KEY_HIDE_EVALUATION = "KEY_HIDE_EVALUATION";

    /**
     * 课程已看报告
     */
    String KEY_MAIN_COURSE_VIEW_REPORT = "KEY_MAIN_COURSE_VIEW_REPORT";

    /**
     * 动漫是否显示小红点
     */
    String KEY_CARTOON_SHOW_RED_DOT = "KEY_CARTOON_SHOW_RED_DOT";
}
