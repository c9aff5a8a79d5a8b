package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import java.util.List;

/**
 * Contract of FZPickedCoursesContract: the pieces FZPickedCoursesContract.IPresenter, FZPickedCoursesContract.IView gathered as its nested types.
 */
public interface FZPickedCoursesContract {

    /**
     * Presenter for picked courses; remove acts on the checked items and removeAll clears the whole
     * list.
     */
    interface IPresenter extends IBasePresenter {
        int getCount();

        List<FZICourseVideo> getListData();

        String getTitle();

        void remove();

        void removeAll();

        void setChecked(int i, boolean checked);

        void setSelectAll(boolean selectAll);
    }

    /**
     * View for picked courses; notifyItemChanged redraws only the row at that position.
     */
    interface IView extends FZIBaseView<FZPickedCoursesContract.IPresenter> {
        void notifyItemChanged(int i);

        void refresh();

        void showEmpty();
    }
}
