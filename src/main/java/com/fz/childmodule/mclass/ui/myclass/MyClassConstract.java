/*
 * Pairs a view and presenter for a paged class list: the presenter loads classes from a start
 * offset, keeps the list and can reset, while the view shows it with a has-more flag, loading
 * state and task support.
 */
package com.fz.childmodule.mclass.ui.myclass;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface MyClassConstract {
    interface View extends IBaseView<Presenter>{
        Context getContext();




        void showTaskSupport(boolean z);

        void showList(boolean hasMore);
        void showLoading(boolean show);

        void finish();
    }

    interface Presenter extends IBasePresenter {


        void loadClasses(int startFrom);

        List<FZClassBean> getClassList();

        void loadTaskSupport();

        void reset();
    }

}
