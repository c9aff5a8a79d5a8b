/*
 * Handles the reply to the course request from loadCourseVideos, used for the course and
 * month_hot_course types. Each returned course is marked selectable, and selected when
 * ModuleClassGlobalData already contains it. The page is then appended to or replaces the
 * presenter's chosenCourses and handed to the adapter. A failed first load shows the error page;
 * later failures call showList.
 */
package com.fz.childmodule.mclass.ui.choosevideo.presenter;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZTaskChooseCourse;
import com.fz.childmodule.mclass.data.bean.HomeWrapperCourse;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZWorkChooseVideoItemPresenter$4 extends FZNetBaseSubscriber<FZResponse<List<FZTaskChooseCourse>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZWorkChooseVideoItemPresenter presenter;
    public final boolean refresh;

    public FZWorkChooseVideoItemPresenter$4(FZWorkChooseVideoItemPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10469, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A failed first load gets the error page without calling the base onFail; later failures
        // call it and then pass the refresh flag to showList.
        if (presenter.firstPage) {
            presenter.view.showError();
        } else {
            super.onFail(msg);
            if (refresh) {
                presenter.view.showList(true);
            } else {
                presenter.view.showList(false);
            }
        }
    }

    @Override
    public void onSuccess(FZResponse<List<FZTaskChooseCourse>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10470, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (response.data != null && response.data.size() > 0) {
            List<FZTaskChooseCourse> list = response.data;
            for (HomeWrapperCourse course : list) {
                // Selection is read from the global set at load time, so courses chosen elsewhere
                // appear as chosen.
                course.setIsCanSelect(true);
                course.setIsSelected(ModuleClassGlobalData.getInstance().contains(course));
            }
            presenter.offset += list.size();
            presenter.view.showList(list.size() >= 10);

            if (refresh) {
                presenter.chosenCourses.addAll(list);
                presenter.view.getAdapter().setDatas(presenter.chosenCourses);
                presenter.view.getAdapter().notifyDataSetChanged();
            } else {
                // On a fresh load showList(true) follows the page-size call, so the last flag the
                // view gets is true.
                presenter.chosenCourses = list;
                presenter.view.getAdapter().setDatas(presenter.chosenCourses);
                presenter.view.showList(true);
            }
        } else if (presenter.firstPage || presenter.showEmptyOnNoData) {
            presenter.view.showEmpty();
        } else {
            presenter.view.showList(false);
        }
        presenter.firstPage = false;
    }
}
