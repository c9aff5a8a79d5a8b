package com.fz.childmodule.picbook.ui.constract;

import com.fz.childmodule.picbook.data.bean.PicBookSetItem;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract of the paged list of picture-book series.
 */
public interface PicSetBookConstract {

    interface Presenter extends FZListDataContract.Presenter<PicBookSetItem> {
        String getInsId();
    }

    interface View extends FZListDataContract.View<Presenter> {
        /**
         * Called after each page arrives; the view reacts when the list is still empty.
         */
        void notifyEmptyList();
    }
}
