/*
 * Declares the word selection screen's contract: the presenter supplies filters and loads textbook
 * words for a publish name and id, grade and volume, and the view shows the words or an error.
 */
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

    interface Presenter extends FZIBasePresenter {
        List<PublishFilter> getFilters();


        PublishShow getPublishShow();

        void loadTextbookWords(String publish, String publishId, int grade, int volume);
    }

    interface View extends FZIBaseView<Presenter> {

        void showWords(List<Object> words);

        void showError();
    }
}
