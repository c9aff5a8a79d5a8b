/*
 * Empty event; an instance signals only through its type.
 */
package com.fz.childmodule.mclass.data.eventbus;

public class FZEventUpdateTaskCourse {

    public FZEventUpdateTaskCourse(){
        //刷新任务内容
    }
}
