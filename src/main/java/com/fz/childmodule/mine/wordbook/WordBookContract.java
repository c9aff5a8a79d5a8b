package com.fz.childmodule.mine.wordBook;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * Contract between the word book screen and its presenter.
 */
public interface WordBookContract {
    interface View extends FZIBaseView<Presenter> {
        void notifyDataChanged();

        void showEmptyView();

        void onDataLoaded(boolean hasMore);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Marks only the word at this index as expanded and collapses all the others.
         */
        void setLaunchedIndex(int index);

        /**
         * The returned list is the one the adapter displays, so changes to it show after
         * notifyDataChanged.
         */
        List<Word> getWords();

        void setAllCanSelect(boolean canSelect);

        void toggleSelected(int index);

        void refresh();

        void loadMore();

        void deleteSelected();
    }
}
