package com.fz.lib.lib_grade;

/**
 * A grade result that can be stored as a single string (getOriginalResult) and rebuilt from it.
 */
public abstract class StringGradeResult implements GradeResult {
}
