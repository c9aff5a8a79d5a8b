/*
 * Stores its view and passes itself to the view's setPresenter on construction, so creating it
 * wires the pair.
 */
package com.fz.childmodule.square.ui.search.result;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBasePresenter;

public class SearchResultPresenter extends FZBasePresenter implements IBasePresenter {

    public SearchResultConstract.View view;

    public SearchResultPresenter(SearchResultConstract.View view) {
        this.view = view;
        view.setPresenter(this);
    }
}
