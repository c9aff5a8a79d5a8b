/*
 * List contract for MainCourse items, where the presenter adds one check, isSvipFreeClass, to the
 * shared list-data methods.
 */
package com.fz.childmodule.studypark.ui.contracter;

import com.fz.childmodule.studypark.data.javabean.MainCourse;
import com.fz.lib.childbase.FZListDataContract;

/**
 * 文件描述：主课列表的presenter和view
 */
public interface MainCourseListContract {
    interface View extends FZListDataContract.View<Presenter>{
    }
    interface Presenter extends FZListDataContract.Presenter<MainCourse>{
        boolean isSvipFreeClass();

    }
}
