/*
 * Pairs a word-list view with its presenter, which supplies the words, pages more in, and handles
 * selecting, deleting and opening items; the presenter then has the view show an empty state or
 * the list.
 */
package com.fz.childmodule.mine.wordbook;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface WordBookContract {
    interface View extends FZIBaseView<Presenter> {
        void refresh();

        void showEmpty();

        /**
         * canLoad tells the view whether more items may still be loaded.
         */
        void showList(boolean canLoad);
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        List<Word> getDataList();

        void loadMore();

        void setEditMode(boolean isEdit);

        void selectItem(int position);

        void deleteSelected();

        /**
         * Shows the meaning of the word at position and folds the others.
         */
        void openItem(int position);
    }
}
