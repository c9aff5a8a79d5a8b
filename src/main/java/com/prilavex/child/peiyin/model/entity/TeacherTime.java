/*
 * Holds a long day value and a list of TimeDetail entries, with no logic.
 */
package com.prilavex.child.peiyin.model.entity;

import java.util.List;

/**
 * 老师上课时间段信息
 */
public class TeacherTime {
    public long day;
    public List<TimeDetail> lists;
}
