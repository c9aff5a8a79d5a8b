/*
 * MVP contract for the entry screen of video picking. The presenter loads course categories, and
 * the view shows a title and the categories, or an empty view when there are none.
 */
package com.fz.childmodule.match.ui.contract;

import android.content.Context;

import com.fz.childmodule.match.data.javabean.CourseCategory;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZPickVideoEntryContract {

    interface IView extends FZIBaseView<IPresenter> {

        void showTitle(String title);

        void showEmptyView();

        void showCategories();

        Context getContext();
    }

    /**
     * Read getListData after loadData has filled it.
     */
    interface IPresenter extends IBasePresenter {
        int getType();

        List<CourseCategory> getListData();

        void loadData();
    }
}
