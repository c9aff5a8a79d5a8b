package com.fz.childmodule.picbook.ui.constract;

import com.fz.childmodule.picbook.data.bean.PicBookHomeItem;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * Contract of one picture-book series: its books in rows of three.
 */
public interface PicBookSetDetailConstract {

    interface Presenter extends FZIBasePresenter {
        String getInsId();

        /**
         * The same list object for the presenter's whole life; the view's adapter holds it.
         */
        List<List<PicBookHomeItem>> getBookGroups();
    }

    interface View extends FZIBaseView<Presenter> {
        void refreshData();

        void showError();
    }
}
