package com.fz.lib.ui.refreshview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fz.lib.ui.refreshview.MoreViewHolder;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * A refresh list over a RecyclerView. A CommonRecyclerAdapter gets the load-more footer
 * (a VerticalMoreViewHolder unless another is set before setAdapter); scrolling to the last row
 * while more pages exist asks for the next page.
 */
public abstract class BaseRefreshRecyclerView extends BaseRefreshView<RecyclerView> {

    public RecyclerView.Adapter adapter;
    public MoreViewHolder moreViewHolder = new VerticalMoreViewHolder();
    public boolean footerAdded;
    public RecyclerViewCheckVisibleScrollListener checkVisibleScrollListener;

    public BaseRefreshRecyclerView(Context context) {
        super(context);
        initScroll();
    }

    public BaseRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroll();
    }

    public BaseRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroll();
    }

    @Override
    public RecyclerView createContentView(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        return recyclerView;
    }

    private void initScroll() {
        mContentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null
                        && getLastVisiblePosition() >= adapter.getItemCount() - 1) {
                    loadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mContentView;
    }

    /** Set before setAdapter, since the footer is added to the adapter there. */
    public void setMoreViewHolder(MoreViewHolder moreViewHolder) {
        if (moreViewHolder != null) {
            this.moreViewHolder = moreViewHolder;
        }
    }

    public MoreViewHolder getMoreViewHolder() {
        return moreViewHolder;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        footerAdded = false;
        if (mLoadMoreEnable && adapter instanceof CommonRecyclerAdapter) {
            ((CommonRecyclerAdapter) adapter).addFooter(moreViewHolder);
            footerAdded = true;
            if (moreViewHolder instanceof VerticalMoreViewHolder) {
                ((VerticalMoreViewHolder) moreViewHolder).loadMoreListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMore();
                    }
                };
            }
        }
        mContentView.setAdapter(adapter);
    }

    public void setLayoutManager(final RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer row spans the whole width.
                    if (footerAdded && adapter != null && position == adapter.getItemCount() - 1) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return lookup.getSpanSize(position);
                }
            });
        }
        mContentView.setLayoutManager(layoutManager);
    }

    /** A grid whose spans come from lookup (the footer row still spans the whole width). */
    public void setGridLayoutManager(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup lookup) {
        layoutManager.setSpanSizeLookup(lookup);
        setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mContentView.getLayoutManager();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mContentView.addItemDecoration(decoration);
    }

    /** Reports rows coming into and leaving view to the listener. */
    public void setItemExposeListener(OnItemExposeListener listener) {
        if (checkVisibleScrollListener != null) {
            mContentView.removeOnScrollListener(checkVisibleScrollListener);
        }
        checkVisibleScrollListener = new RecyclerViewCheckVisibleScrollListener(listener);
        mContentView.addOnScrollListener(checkVisibleScrollListener);
    }

    public RecyclerViewCheckVisibleScrollListener getRecyclerViewCheckVisibleScrollListener() {
        return checkVisibleScrollListener;
    }

    public int getLastVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = mContentView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }

    /** The footer is in the adapter and its view has been made. */
    private boolean footerShown() {
        return footerAdded && moreViewHolder.getItemView() != null;
    }

    @Override
    public void showLoadMoreLoading() {
        if (footerShown()) {
            moreViewHolder.showLoading();
        }
    }

    @Override
    public void showLoadMoreState(boolean hasMore) {
        if (!footerShown()) {
            return;
        }
        if (hasMore) {
            moreViewHolder.hide();
        } else if (adapter != null && adapter.getItemCount() > 1) {
            moreViewHolder.showNoMore();
        } else {
            moreViewHolder.hide();
        }
    }

    @Override
    public void showLoadMoreError() {
        if (footerShown()) {
            moreViewHolder.showError();
        }
    }

    @Override
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
