package com.fz.lib.ui.refreshview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fz.lib.ui.refreshview.VerticalLoadMoreView;

/**
 * A refresh list over a ListView, with a load-more footer; scrolling to the last row while more
 * pages exist asks for the next page.
 */
public abstract class BaseRefreshListView extends BaseRefreshView<ListView> {

    public ListAdapter adapter;
    public VerticalLoadMoreView loadMoreView;

    public BaseRefreshListView(Context context) {
        super(context);
        initList();
    }

    public BaseRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initList();
    }

    public BaseRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initList();
    }

    @Override
    public ListView createContentView(Context context) {
        return new ListView(context);
    }

    private void initList() {
        loadMoreView = new VerticalLoadMoreView(getContext());
        loadMoreView.loadMoreListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        };
        loadMoreView.hide();
        mContentView.addFooterView(loadMoreView.rootView, null, false);
        mContentView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && adapter != null
                        && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public ListView getListView() {
        return mContentView;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        mContentView.setAdapter(adapter);
    }

    public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener listener) {
        mContentView.setOnItemClickListener(listener);
    }

    @Override
    public void showLoadMoreLoading() {
        loadMoreView.showLoading();
    }

    @Override
    public void showLoadMoreState(boolean hasMore) {
        if (hasMore || adapter == null || adapter.getCount() == 0) {
            loadMoreView.hide();
        } else {
            loadMoreView.showNoMore();
        }
    }

    @Override
    public void showLoadMoreError() {
        loadMoreView.showError();
    }

    @Override
    public void notifyDataChanged() {
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }
}
