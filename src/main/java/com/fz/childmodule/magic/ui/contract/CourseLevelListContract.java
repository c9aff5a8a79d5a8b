/*
 * Declares the MVP pair for a course's level list: the presenter loads the level data and hands
 * out ids as strings plus knowledge groups, while the view switches between loading, error and
 * content states.
 */
package com.fz.childmodule.magic.ui.contract;

import android.content.Context;

import com.fz.childmodule.magic.data.javabean.CourseLevelWrapper;
import com.fz.childmodule.magic.data.javaimpl.IKnowledgeBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface CourseLevelListContract {
    interface Presenter extends IBasePresenter {
        void loadCourseLevel();
        String getStageId();
        String getCourseId();
        String getLevelId();
        CourseLevelWrapper getLevelWrapper();
        /**
         * Word and sentence knowledge groups of the loaded level, usable only once the level data
         * has arrived.
         */
        List<IKnowledgeBean> getKnowledgeList();
    }

    interface View extends IBaseView<Presenter> {
        void showLoading();
        void showError();
        void showContent();
        Context getContext();
    }
}
