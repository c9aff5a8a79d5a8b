/*
 * Integer codes for an exercise's status, UNKNOW at 0 up to DONE at 3.
 */
package com.fz.childmodule.mclass.data.anno;

public @interface ExerciseStatus {
    public static final int DONE = 3;
    public static final int RE_DO = 2;
    public static final int TO_DO = 1;
    public static final int UNKNOW = 0;
}
