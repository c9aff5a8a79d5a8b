/*
 * Operations the word-book presenter offers: paging the list, edit-mode selection, deleting
 * selected rows, opening one.
 */
package com.fz.childmodule.mine.wordbook;

import com.fz.lib.base.mvp.IBasePresenter;

import java.util.List;

public interface WordBookContract$Presenter extends IBasePresenter {
    void refresh();
    List<Word> getDataList();
    void loadMore();
    void setEditMode(boolean isEdit);
    void selectItem(int position);
    void deleteSelected();
    void openItem(int position);
}
