package com.fz.lib.ui.refreshview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fz.lib.ui.refreshview.IListView;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.refreshview.PlaceHolderView;

/**
 * A list screen's body: the content view (list, grid or recycler) inside a pull-to-refresh
 * layout, with a placeholder over it for loading, error and empty states. Pulling down tells
 * the refresh listener onRefresh; reaching the end while more pages exist tells it onLoadMore.
 * Subclasses supply the refresh layout and the content view.
 */
public abstract class BaseRefreshView<T extends View> extends RelativeLayout implements IListView {

    public RefreshLayoutInterface mRefreshLayout;
    public T mContentView;
    public IPlaceHolderView mPlaceHolderView;
    public RefreshListener mRefreshListener;
    public boolean mLoadMoreEnable = true;
    /** A refresh or a next page is being loaded; no second load-more starts meanwhile. */
    public boolean mLoading;
    /** The last showList said more pages exist. */
    public boolean mHasMore;

    public BaseRefreshView(Context context) {
        super(context);
        init();
    }

    public BaseRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** The pull-to-refresh container that holds the content view. */
    public abstract RefreshLayoutInterface createRefreshLayout();

    /** The list, grid or recycler view. */
    public abstract T createContentView(Context context);

    private void init() {
        mRefreshLayout = createRefreshLayout();
        mContentView = createContentView(getContext());
        ViewGroup refreshGroup = mRefreshLayout.getSelf();
        // Margin params: callers set margins on the content view (e.g. the pad theme list)
        refreshGroup.addView(mContentView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRefreshLayout.setOnRefreshListener(new RefreshLayoutInterface.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshListener != null) {
                    mLoading = true;
                    mRefreshListener.onRefresh();
                } else {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
        setPlaceHolderView(new PlaceHolderView(getContext()));
        mPlaceHolderView.hide();
    }

    public T getContentView() {
        return mContentView;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshLayout.setRefreshEnable(enable);
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            mLoading = true;
        }
        mRefreshLayout.setRefreshing(refreshing);
    }

    public void setLoadMoreEnable(boolean enable) {
        this.mLoadMoreEnable = enable;
    }

    /** Replaces the placeholder shown for loading, error and empty states. */
    public void setPlaceHolderView(IPlaceHolderView placeHolderView) {
        if (placeHolderView == null) {
            return;
        }
        if (mPlaceHolderView != null && mPlaceHolderView.getView() != null) {
            removeView(mPlaceHolderView.getView());
        }
        mPlaceHolderView = placeHolderView;
        View view = placeHolderView.getView();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public IPlaceHolderView getPlaceHolderView() {
        return mPlaceHolderView;
    }

    /** Asks the listener for the next page, if more exist and nothing is loading. */
    public void loadMore() {
        if (!mLoadMoreEnable || mLoading || !mHasMore || mRefreshListener == null) {
            return;
        }
        mLoading = true;
        showLoadMoreLoading();
        mRefreshListener.onLoadMore();
    }

    /** The footer shows that the next page is loading. */
    public void showLoadMoreLoading() {
    }

    /** The footer shows whether more pages exist. */
    public void showLoadMoreState(boolean hasMore) {
    }

    /** The footer shows that loading the next page failed. */
    public void showLoadMoreError() {
    }

    /** Refreshes the shown rows after new data. */
    public void notifyDataChanged() {
    }

    @Override
    public void showLoading() {
        mLoading = true;
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.getSelf().setVisibility(GONE);
        mPlaceHolderView.showLoading();
    }

    @Override
    public void showError() {
        boolean pagingFailed = mLoading && mRefreshLayout.getSelf().getVisibility() == VISIBLE && mHasMore;
        mLoading = false;
        mRefreshLayout.setRefreshing(false);
        if (pagingFailed) {
            showLoadMoreError();
            return;
        }
        mRefreshLayout.getSelf().setVisibility(GONE);
        mPlaceHolderView.showError();
    }

    @Override
    public void showEmpty() {
        mLoading = false;
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.getSelf().setVisibility(GONE);
        mPlaceHolderView.showEmpty();
    }

    @Override
    public void showList(boolean haveMore) {
        mLoading = false;
        mHasMore = haveMore;
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.getSelf().setVisibility(VISIBLE);
        mPlaceHolderView.hide();
        showLoadMoreState(mLoadMoreEnable && haveMore);
        notifyDataChanged();
    }
}
