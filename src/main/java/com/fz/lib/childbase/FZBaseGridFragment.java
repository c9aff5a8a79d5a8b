package com.fz.lib.childbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshGridView;

/**
 * Base fragment for grid screens: a full-size pull-to-refresh grid with a placeholder for the
 * empty, loading and error states; tapping the placeholder loads again.
 */
public class FZBaseGridFragment<T extends IBasePresenter> extends FZBaseFragment<T> implements FZIListDataView {
    public SwipeRefreshGridView refreshGridView;
    public ChildPlaceHolderView placeHolderView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout rootView = new FrameLayout(inflater.getContext());
        refreshGridView = new SwipeRefreshGridView(inflater.getContext());
        placeHolderView = new ChildPlaceHolderView(inflater.getContext());
        IPlaceHolderView customHolderView = createPlaceHolderView();
        refreshGridView.setPlaceHolderView(customHolderView != null ? customHolderView : placeHolderView);
        rootView.addView(refreshGridView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        };
        placeHolderView.setRetryListener(retryListener);
        if (customHolderView instanceof PlaceHolderView) {
            ((PlaceHolderView) customHolderView).setRetryListener(retryListener);
        }
        return rootView;
    }

    /**
     * Pages may return their own place holder (other empty text or icon); null keeps the default
     * ChildPlaceHolderView.
     */
    public IPlaceHolderView createPlaceHolderView() {
        return null;
    }

    @Override
    public void showList(boolean hasMore) {
        refreshGridView.showList(hasMore);
    }

    @Override
    public void showEmpty() {
        refreshGridView.showEmpty();
    }

    @Override
    public void showLoading() {
        refreshGridView.showLoading();
    }

    @Override
    public void showError() {
        refreshGridView.showError();
    }

    /**
     * Shows loading and asks the presenter to load again.
     */
    public void fetchData() {
        showLoading();
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }
}
