/*
 * Serializable set of plain string values, three per area (commit, dubbing, detail), for material
 * courses, dubbing courses, my shows, tasks and punch courses, plus one extra punch_show_detail.
 * It has no logic, and callers read the fields directly.
 */
package com.fz.lib.childbase.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZInsFeedBackBean implements Serializable, IKeep {
    public String material_course_commit;
    public String material_course_dubbing;
    public String material_course_detail;

    public String dubbing_course_commit;
    public String dubbing_course_dubbing;
    public String dubbing_course_detail;

    public String my_show_commit;
    public String my_show_dubbing;
    public String my_show_detail;

    public String task_course_commit;
    public String task_course_dubbing;
    public String task_course_detail;

    public String punch_course_commit;
    public String punch_course_dubbing;
    public String punch_course_detail;
    public String punch_show_detail;
}
