package com.fz.childmodule.mclass.ui.classmain;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract for the class list screen and its loading, empty, content and error states.
 */
public interface ClassMainContract {
    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        void showEmptyView();

        void showContentView();

        void showErrorView();
    }

    interface Presenter extends FZIBasePresenter {
        void loadClassList();
    }
}
