/*
 * Serializable bundle of class-course launch ids and flags, handed whole to
 * IDubProvider.openCourseClass; @Keep stops code shrinking from removing or renaming its fields.
 */
package com.fz.childmodule.dubbing.service;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ClassCourseExtra implements Serializable {
    public String classId;
    public String courseId;
    public String insId;
    public boolean isFreeBook;

    public String classTaskId;
    public boolean isFreeGrade;
    public String courseIndex;
    public String mCourseJumpFrom;
}
