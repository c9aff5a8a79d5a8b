/*
 * String codes for an exam's progress, from "0" to "2".
 */
package com.fz.childmodule.mclass.data.anno;

public @interface ExerciseExamState {
    public static final String COMPLETED = "2";
    public static final String UN_COMPLETED = "1";
    public static final String UN_DO = "0";
}
