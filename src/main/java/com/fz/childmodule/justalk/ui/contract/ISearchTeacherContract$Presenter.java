/*
 * Presenter contract for teacher search: running a search, paging its results, and loading hot
 * search words for display.
 */
package com.fz.childmodule.justalk.ui.contract;

import com.fz.childmodule.justalk.data.javabean.FZHotSearch;
import com.fz.lib.base.mvp.IBasePresenter;

import java.util.List;

public interface ISearchTeacherContract$Presenter extends IBasePresenter {

    List<Object> getTeacherList();

    void loadMore();

    void search(String content);

    List<FZHotSearch.Word> getHotWords();

    void loadHotWords();
}
