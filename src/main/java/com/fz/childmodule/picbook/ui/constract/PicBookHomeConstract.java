package com.fz.childmodule.picbook.ui.constract;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of the picture-book home: two pages (all books, series) shown once the index loads.
 */
public interface PicBookHomeConstract {

    interface Presenter extends FZIBasePresenter {
        /**
         * Category id (or institute id) the pages are opened with.
         */
        String getTitle();

        boolean isVipEnabled();

        boolean isPromptEnabled();
    }

    interface View extends FZIBaseView<Presenter> {
        /**
         * Builds the pages once the index has loaded; data is the index's prompt text.
         */
        void setupPages(String data);

        void showError();
    }
}
