/*
 * Defines the view and presenter pair for a list of course-level trains. The view switches between
 * loading, data, empty and error states. The presenter holds the checkpoint identifiers and the
 * loaded level data, and its refresh reloads that data.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.content.Context;

import com.fz.childdubbing.weex.loseWeight.CourseLevelWrapper;
import com.fz.childdubbing.weex.loseWeight.IKnowledgeBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface CourseLevelListContract {
    interface View extends IBaseView<Presenter> {

        void showLoading();
        void showData();
        void showEmpty();
        void showError();

        Context getContext();
    }

    interface Presenter extends IBasePresenter {
        String getLevel();
        String getCheckPointId();
        String getCheckPointIndex();
        int getCheckPointIndexInt();
        int getStudyingIndex();
        CourseLevelWrapper getCourseLevelWrapper();
        List<IKnowledgeBean> getKnowledgeBeanList();
        void refresh();
    }
}
