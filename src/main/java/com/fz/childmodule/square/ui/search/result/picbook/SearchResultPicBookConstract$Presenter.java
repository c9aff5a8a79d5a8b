/*
 * Presenter side of the picture-book search: exposes the shared result list, resets paging and
 * runs searches.
 */
package com.fz.childmodule.square.ui.search.result.picbook;

import com.fz.lib.base.mvp.IBasePresenter;

import java.util.List;

public interface SearchResultPicBookConstract$Presenter extends IBasePresenter {
    List<Object> getDataList();
    void initStartIndex();
    void search(String keyword);
}
