/*
 * Integer codes for the kinds of class task, from NONE at 0 to CUSTOM_AUDIO at 6.
 */
package com.fz.childmodule.mclass.data.anno;

public @interface ClassTaskType {
    public static final int CUSTOM_AUDIO = 6;
    public static final int DUB = 1;
    public static final int NONE = 0;
    public static final int OPEN = 4;
    public static final int PIC_BOOK = 5;
    public static final int TEACHING_MATERIAL = 3;
}
