package com.fz.lib.ui.refreshview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.fz.lib.ui.refreshview.GridViewWithHeadFoot;

/**
 * A refresh list over a grid; scrolling to the last cell while more pages exist asks for the
 * next page.
 */
public abstract class BaseRefreshGridView extends BaseRefreshView<GridViewWithHeadFoot> {

    public BaseRefreshGridView(Context context) {
        super(context);
        initGrid();
    }

    public BaseRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGrid();
    }

    public BaseRefreshGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGrid();
    }

    @Override
    public GridViewWithHeadFoot createContentView(Context context) {
        return new GridViewWithHeadFoot(context);
    }

    private void initGrid() {
        mContentView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                        && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public GridViewWithHeadFoot getGridView() {
        return mContentView;
    }

    public void setAdapter(ListAdapter adapter) {
        mContentView.setAdapter(adapter);
    }

    @Override
    public void notifyDataChanged() {
        ListAdapter adapter = mContentView.getAdapter();
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }
}
