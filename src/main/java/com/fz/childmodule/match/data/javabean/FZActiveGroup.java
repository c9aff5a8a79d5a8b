/*
 * Names one contest group and its comma-separated course ids, both set through the constructor.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZActiveGroup implements IKeep {
    public String title;//比赛分组名称(针对分组赛)
    public String course_ids;//分组课程id(针对分组赛)  如 2,3,4,5 逗号分隔

    public FZActiveGroup(String title, String course_ids) {
        this.title = title;
        this.course_ids = course_ids;
    }
}
