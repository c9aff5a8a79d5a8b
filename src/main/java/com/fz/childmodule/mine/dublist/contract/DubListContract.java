package com.fz.childmodule.mine.dublist.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of the "my dubbing" page: the number of published works and of works in the recycle
 * bin, read from the user's space.
 */
public interface DubListContract {

    interface View extends FZIBaseView<Presenter> {
        void showTotal(int total);

        void showCount(int recycleCount);
    }

    interface Presenter extends IBasePresenter {
        void loadData();
    }
}
