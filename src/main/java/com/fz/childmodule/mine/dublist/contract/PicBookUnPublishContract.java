package com.fz.childmodule.mine.dublist.contract;

import com.fz.childmodule.mine.service.PicBookUnpublish;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of the unpublished picture-book works: edit mode, delete and publish.
 */
public interface PicBookUnPublishContract {

    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        void showContent();

        void showRefreshComplete();
    }

    interface Presenter extends IBasePresenter {
        void setEditMode(boolean mode);

        void deleteUnpublish(PicBookUnpublish unpublish);

        void publish(PicBookUnpublish unpublish);
    }
}
