package com.fz.childmodule.mine.dublist.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of the unpublished dubbing works and the dubbing draft box: edit mode and deleting.
 */
public interface MyUnPublishContract {

    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        void showError();

        /**
         * A single dub was deleted; the view reloads its list.
         */
        void onDeleteSuccess();

        void onDeleteFail();
    }

    interface Presenter extends IBasePresenter {
        void setEditMode(boolean isCanSelect);

        void deleteDub(String showId);
    }
}
