/*
 * Callbacks the presenter uses to show an empty, failed or filled result list; isEnd tells the
 * list whether more pages follow.
 */
package com.fz.childmodule.square.ui.search.result.picbook;

import com.fz.lib.base.mvp.IBaseView;

public interface SearchResultPicBookConstract$View extends IBaseView<SearchResultPicBookConstract$Presenter> {
    void showEmpty();

    void showError();

    void showList(boolean isEnd);
}
