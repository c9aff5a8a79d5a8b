/*
 * Screen callbacks for task comments: show data, an empty state or progress, and supply a Context.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;

import com.fz.lib.childbase.FZIBaseView;

public interface FZTaskCommentContract$View extends FZIBaseView<FZTaskCommentContract$Presenter> {
    Context getContext();

    void showData();

    void showEmpty();

    void showProgressView();
}
