/*
 * Declares the presenter and view roles for the course screen. FZOCourseActivity casts its
 * fragment to View2, builds FZOCoursePresenter around it and calls initParams. The presenter loads
 * and exposes course data, and the view displays it.
 */
package refactor.business.dub.contract;

import android.content.Intent;

import java.util.List;

import refactor.business.dub.model.FZCourseDetailBean;
import refactor.business.dub.model.FZCourseDubPeopleBean;
import refactor.business.dub.model.FZOCourseDubRankBean;
import refactor.business.dub.model.FZOCourseRelatedBean;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZBaseUiView;

public interface FZOCourseContract {
    interface IPresenter extends FZIBasePresenter {
        void loadCourseRelated();

        void collect();

        void cancelCollect();

        String getGroupId();

        String getTaskId();

        /**
         * FZOCourseActivity calls this right after constructing the presenter, passing its
         * launching intent, which carries extras from a newIntent overload.
         */
        void initParams(Intent intent);

        FZCourseDetailBean getDetailBean();

        List<FZOCourseDubRankBean> getRankBeans();
    }

    interface View2 extends BaseView<IPresenter>, FZBaseUiView {
        void showDetail(FZCourseDetailBean bean);

        void showRelated(List<FZOCourseRelatedBean> list);

        void showTab(int tabIndex);

        void showDubPeople(List<FZCourseDubPeopleBean> dubPeopleBeen);

        void showCollectState();

        void showGroupId(String groupId);

        void showLoading();

        void updateDetail(FZCourseDetailBean bean);
    }
}
