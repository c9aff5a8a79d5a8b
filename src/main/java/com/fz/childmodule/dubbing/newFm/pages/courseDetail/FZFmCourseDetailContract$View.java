/*
 * View half of the contract, typed to the Presenter interface. It toggles loading, shows or
 * updates a course detail, shows count values for a sort code and id, and sets the collected
 * state.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import com.fz.lib.childbase.FZIBaseView;

public interface FZFmCourseDetailContract$View extends FZIBaseView<FZFmCourseDetailContract$Presenter> {
    void setLoadingVisible(boolean visible);

    void updateDetail(FZFmCourseDetail courseDetail);

    void showDetail(FZFmCourseDetail courseDetail);

    void showCount(int sortCode, int sortId);

    void setCollected(boolean collected);
}
