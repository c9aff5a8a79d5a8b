/*
 * Integer task-kind codes 0 to 6; these numbers differ from ClassTaskType's, for example DUB is 2
 * here but 1 there.
 */
package com.fz.childmodule.mclass.data.anno;

public @interface TaskType {
    public static final int CLICK_READ = 3;
    public static final int CUSTOM = 1;
    public static final int DUB = 2;
    public static final int EXERCISE = 4;
    public static final int NONE = 0;
    public static final int OPEN = 5;
    public static final int PIC_BOOK = 6;
}
