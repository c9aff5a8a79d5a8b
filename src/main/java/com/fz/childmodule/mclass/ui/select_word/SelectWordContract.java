package com.fz.childmodule.mclass.ui.select_word;

import com.fz.childmodule.mclass.data.bean.PublishFilter;
import com.fz.childmodule.mclass.data.bean.PublishShow;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * 选词
 */
public interface SelectWordContract {

    /**
     * Presenter for the word picking screen.
     */
    interface Presenter extends FZIBasePresenter {
        List<PublishFilter> getFilters();

        /**
         * page and count set the paging of the words for the chosen category and grade.
         */
        void loadWords(String category, String grade, int page, int count);

        PublishShow getPublishShow();
    }

    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        /**
         * Items are typed as Object so that one list can hold entries of more than one kind.
         */
        void showWords(List<Object> words);
    }
}
