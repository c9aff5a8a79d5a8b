/*
 * Adds completion, threshold and correction fields for institute courses to the class-course
 * launch data; typeThres here starts at 0.
 */
package com.fz.childmodule.dubbing.service;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class InstituteCourseExtra extends ClassCourseExtra implements Serializable {
    public boolean hasCompleteBefore;
    public int typeThres;
    public int mCorrectionNum;
}
