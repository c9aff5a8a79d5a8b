/*
 * Pairs a view and a presenter: the presenter deletes uploaded arts by id and toggles
 * selectability, and the view learns each delete's outcome.
 */
package com.fz.childmodule.mine.dublist;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface MyUnPublishContract {

    interface View extends FZIBaseView<Presenter> {

        void onDeleteSuccess();

        void onDeleteFail();
    }

    interface Presenter extends IBasePresenter {

        void deleteArt(String art_id);

        void setCanSelect(boolean isCanSelect);

    }
}
