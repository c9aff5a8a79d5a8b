/*
 * Generic list screen built on the recycler base fragment. After the base class has created
 * refreshView, setupList makes an adapter over the presenter's data list, sets the colour, layout
 * manager and adapter on the refresh view, and routes pull-to-refresh, load-more and item taps to
 * the presenter and onItemClick. Subclasses supply item holders through createViewHolder or
 * createItemViewHolder and may replace the adapter or layout manager. mPresenter must already be
 * set when the view is created, because both the adapter and the listeners use it.
 */
package com.fz.lib.childbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * 列表类型界面
 *
 * @param <P> Presenter类型
 * @param <D> 列表单个数据Bean类型
 */
public abstract class FZListDataFragment<P extends FZListDataContract.Presenter<D>, D> extends FZBaseRecyclerFragment<P> implements FZListDataContract.View<P> {
    public CommonRecyclerAdapter<D> adapter;
    /** The same adapter, under the other name screens use for it. */
    public CommonRecyclerAdapter<D> mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super must run first: it creates refreshView, which setupList configures.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupList();
        return view;
    }

    /**
     * Called for every view type; one holder type serves the whole list. Screens override this
     * or createItemViewHolder.
     */
    protected BaseViewHolder<D> createViewHolder() {
        return createItemViewHolder();
    }

    /**
     * Default for screens that override neither holder method: the first item bound to the list
     * throws.
     */
    protected BaseViewHolder<D> createItemViewHolder() {
        throw new UnsupportedOperationException(getClass().getName() + " makes no list item holder");
    }

    protected abstract void onItemClick(View view, int position);

    /*
     * ------------------------ 通用功能 ------------------------
     */
    public void setupList() {
        // The alias is assigned at once so both names point to the adapter before any listener can
        // fire.
        adapter = createAdapter();
        mAdapter = adapter;
        refreshView.getXSwipeRefreshLayout().setColorSchemeResources(com.fz.lib.base.R.color.lib_ui_c1);
        refreshView.setLayoutManager(getLayoutManager());
        refreshView.setAdapter(adapter);
        // Pulling down calls the presenter's refresh and reaching the end calls loadMore; the
        // presenter is expected to report back through the FZIListDataView methods.
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        // Forwards adapter taps to the fragment's abstract onItemClick with the adapter position
        // unchanged.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZListDataFragment.this.onItemClick(view, position);
            }
        });
    }

    public CommonRecyclerAdapter<D> createAdapter() {
        // The adapter is built on the presenter's list object itself, so the presenter fills that
        // list and the adapter reads from it; every view type gets a holder from createViewHolder.
        return new CommonRecyclerAdapter<D>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<D> createViewHolder(int viewType) {
                return FZListDataFragment.this.createViewHolder();
            }
        };
    }

    /**
     * Vertical linear list by default; override to return a grid or other manager, which setupList
     * applies before the adapter.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }
}
