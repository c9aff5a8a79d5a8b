/*
 * Holds one course in a class task, with a score and show id. Equality and hashing use course_id
 * alone.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class ClazzCourse implements Serializable {
    public int course_id;
    public String course_name;
    public int score;
    public int show_id;
    public String img;
    private int is_vip;

    public boolean isVip() {
        // Only the value 1 counts as VIP; 0 and 2 both give false.
        return is_vip == 1;
    }

    /**
     * Two entries with the same course_id are equal whatever their score or show_id, so a HashSet
     * keeps one of them; getClass also makes a subclass never equal this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ClazzCourse that = (ClazzCourse) o;

        return course_id == that.course_id;

    }

    /**
     * Returns course_id, so objects that are equal hash alike.
     */
    @Override
    public int hashCode() {
        return course_id;
    }
}
