/*
 * View side of the course audio detail contract, typed to the presenter interface. The presenter
 * calls these methods to toggle tabs and action controls, to report playback progress as a current
 * and a total value, and to move between the loading, error and course-detail states.
 */
package com.fz.childmodule.dubbing.newFm.pages.audioDetail;

import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import com.fz.lib.childbase.FZIBaseView;

public interface FZFmCourseAudioDetailContract$View extends FZIBaseView<FZFmCourseAudioDetailContract$Presenter> {
    void setTabVisible(boolean visible);

    void setCollectVisible(boolean visible);

    void hideContent();

    void setSubscribeVisible(boolean visible);

    void showProgress(int current, int total);

    void setBuyVisible(boolean visible);

    void setPlayVisible(boolean visible);

    void updateCourseDetail(FZFmCourseDetail courseDetail);

    void showLoading();

    void showError();

    void showCourseDetail(FZFmCourseDetail courseDetail);
}
