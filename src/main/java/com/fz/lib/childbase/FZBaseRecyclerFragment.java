/*
 * Base fragment for list screens: onCreateView inflates the layout through an overridable hook,
 * then initViews builds a SwipeRefreshRecyclerView in code and adds it to that root with a
 * ChildPlaceHolderView attached. The four list/empty/loading/error calls of FZIListDataView are
 * passed straight to that view. Tapping the placeholder runs fetchData, which shows loading and
 * then asks the presenter to subscribe. Scroll events of the inner RecyclerView are forwarded to a
 * FZRecyclerScrollUtil kept in scrollUtil.
 */
package com.fz.lib.childbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;

public class FZBaseRecyclerFragment<T extends IBasePresenter> extends FZBaseFragment<T> implements FZIListDataView {
    public ChildPlaceHolderView placeHolderView;
    public SwipeRefreshRecyclerView refreshView;
    /** The same list as refreshView, under the other names screens use for it. */
    public SwipeRefreshRecyclerView mRefreshView;
    public SwipeRefreshRecyclerView refreshRecyclerView;
    public SwipeRefreshRecyclerView mRefreshRecyclerView;
    public FZRecyclerScrollUtil scrollUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root must be created before initViews, since initViews adds the refresh list into
        // it; the cast there needs the hook to return a ViewGroup.
        View rootView = onCreateViewOverride(inflater, container);
        initViews((ViewGroup) rootView);
        return rootView;
    }

    /**
     * Subclasses may return their own layout here; whatever they return must be a ViewGroup, or
     * the cast in onCreateView throws ClassCastException.
     */
    protected View onCreateViewOverride(LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.lib_childbase_fz_fragment_base_list, container, false);
        return rootView;
    }

    public void initViews(ViewGroup rootView) {
        // The list is built in code rather than read from the layout, so any layout returned by
        // the hook receives it as its last child.
        refreshView = new SwipeRefreshRecyclerView(getContext());
        mRefreshView = refreshView;
        refreshRecyclerView = refreshView;
        mRefreshRecyclerView = refreshView;
        placeHolderView = new ChildPlaceHolderView(mActivity);
        refreshView.setPlaceHolderView(placeHolderView);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.addView(refreshView, params);
        // A tap anywhere on the placeholder view starts a new fetch through fetchData, which is
        // how a failed or empty load is retried.
        refreshView.getPlaceHolderView().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        });

        scrollUtil = new FZRecyclerScrollUtil();
        // Both scroll callbacks are forwarded, so scrollUtil sees state changes as well as every
        // scroll step of the inner RecyclerView.
        refreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollUtil.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollUtil.onScrolled(recyclerView);
            }
        });
    }

    @Override
    public void showList(boolean hasMore) {
        refreshView.showList(hasMore);
    }

    @Override
    public void showEmpty() {
        refreshView.showEmpty();
    }

    @Override
    public void showLoading() {
        refreshView.showLoading();
    }

    @Override
    public void showError() {
        refreshView.showError();
    }

    /**
     * Shows the loading state before subscribing; if mPresenter is null, the loading state stays
     * on screen and nothing is requested.
     */
    public void fetchData() {
        showLoading();
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }
}
