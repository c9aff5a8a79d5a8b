package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;

/**
 * Base of the listening tab's list pages: its view is one FZSwipeRefreshRecyclerView
 * (recyclerView), whose own empty view shows the loading, error and empty states; loadData starts
 * the presenter.
 */
public class FZBaseRecyclerFragment<P extends IBasePresenter> extends FZBaseFragment<P> {
    public FZSwipeRefreshRecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new FZSwipeRefreshRecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    /**
     * Starts the presenter's loading.
     */
    public void loadData() {
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

    public void showLoading() {
        recyclerView.showLoading();
    }

    public void showError() {
        recyclerView.showError();
    }

    public void showEmpty() {
        recyclerView.showEmpty();
    }

    public void showList(boolean hasMore) {
        recyclerView.showList(hasMore);
    }
}
