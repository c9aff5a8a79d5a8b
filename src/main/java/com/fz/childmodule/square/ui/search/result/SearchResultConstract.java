package com.fz.childmodule.square.ui.search.result;

import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract of the search results page (its tabs of videos, picture books and users).
 */
public interface SearchResultConstract {

    interface View extends IBaseView<SearchResultPresenter> {
    }
}
