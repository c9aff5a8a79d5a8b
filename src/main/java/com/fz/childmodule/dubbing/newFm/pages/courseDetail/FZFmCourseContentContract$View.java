/*
 * Calls the presenter makes back into the course-content list screen, beyond generic list display.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataContract$View;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;

import java.util.List;

/**
 * describe：Course Content
 * 定义此Fragment与presenter交互的信息
 */
public interface FZFmCourseContentContract$View extends FZListDataContract$View<FZFmCourseContentContract$Presenter> {

    /**
     * Given the loaded list, jumps to the entry flagged isCurrent, if there is one.
     */
    void showScrollToCurrent(List<FZFmCourseContent>list);

    void refreshItem(int position);
}
