/*
 * A data record pairing a time value with a grade course count and the course ids counted for the
 * current school.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class DayFreeGradeCount  implements IKeep {
    public long time;
    public int gradeCourseCount;
    //当前记录是当前学校的课程id列表
    public List<String> courseIdList;
}
