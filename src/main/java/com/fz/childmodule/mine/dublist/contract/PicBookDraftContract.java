package com.fz.childmodule.mine.dublist.contract;

import com.fz.childmodule.mine.service.PicBookDraft;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of the picture-book draft box: edit mode and deleting drafts.
 */
public interface PicBookDraftContract {

    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        /**
         * A single draft was deleted; the view reloads its list.
         */
        void onDeleteSuccess();
    }

    interface Presenter extends IBasePresenter {
        void setEditMode(boolean isCanSelect);

        void deleteDraft(PicBookDraft draft);
    }
}
