/*
 * List widget made of a SwipeRefreshLayout wrapping a RecyclerView, plus an empty view for
 * loading, empty and error states, and a load-more footer holder. Pull-to-refresh and an upward
 * swipe that stops at the last item are passed to FZRefreshListener. The caller answers with
 * showList, showEmpty, showError or showLoading. These set the loading and hasData flags that gate
 * the next load-more. setLoadMoreEnable and setMoreViewHolder only take effect for the footer if
 * called before setAdapter, because the footer is added there. The touch and scroll listeners that
 * detect load-more are installed by setLayoutManager.
 */
package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * 1. 可设置 swipeEnable
 * 2. 加载更多 默认开启
 *
 */

public class FZSwipeRefreshRecyclerView extends RelativeLayout implements FZIRefreshRecyclerView, SwipeRefreshLayout.OnRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter adapter;
    public FZMoreViewHolder moreViewHolder;
    public FZIEmptyView emptyView;

    /**
     * Read when the adapter is set, to decide whether to add the footer, and again on each scroll
     * stop.
     */
    public boolean loadMoreEnabled = true;
    public FZRefreshListener refreshListener;
    /**
     * True while a refresh or load-more is outstanding; it blocks further load-more. It is cleared
     * by showList, showError and showEmpty.
     */
    public boolean loading;
    /**
     * Holds the hasMore flag from the last showList, not whether the list has items. When false,
     * load-more is skipped and each scroll stop calls showNoMore.
     */
    public boolean hasData;
    /**
     * Set when the finger lifts, true if raw Y decreased since the first move event, meaning the
     * finger moved up toward the list's end.
     */
    public boolean swipedUp;
    /**
     * Zero means no start point is recorded for the current gesture.
     */
    public float touchStartY;
    public RecyclerViewCheckVisibleScrollListener checkVisibleScrollListener;

    public FZSwipeRefreshRecyclerView(Context context) {
        super(context);
        init();
    }

    public FZSwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FZSwipeRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this. It inflates the layout, routes pull-to-refresh to onRefresh,
     * and creates the default vertical footer and the default empty view attached to this layout.
     */
    public final void init() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4486, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        View root = RelativeLayout.inflate(getContext(), R.layout.fz_view_swipe_refresh_recycler, this);
        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.layout_swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);

        moreViewHolder = new FZMoreViewVerticalVH();

        emptyView = new FZEmptyView(getContext());
        emptyView.attachTo(this);

    }

    public void setEmptyView(@NonNull FZIEmptyView view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4492, new Class[]{FZIEmptyView.class}, Void.TYPE).isSupported) {
        return;
    }
        // The old empty view is removed first so only one empty view sits in the layout.
        removeView(emptyView.getView());
        this.emptyView = view;
        this.emptyView.attachTo(this);
    }

    public void setMoreViewHolder(@NonNull FZMoreViewHolder holder) {
        this.moreViewHolder = holder;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setAdapter(@NonNull CommonRecyclerAdapter adapter) {
    if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 4490, new Class[]{CommonRecyclerAdapter.class}, Void.TYPE).isSupported) {
        return;
    }
        this.adapter = adapter;
        // The footer is added only if load-more is enabled right now; a later setLoadMoreEnable
        // does not add or remove it.
        if (loadMoreEnabled) {
            this.adapter.addFooter(moreViewHolder);
        }
        recyclerView.setAdapter(this.adapter);
    }

    public void setRefreshEnable(boolean enable) {
    if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4488, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
        return;
    }
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setRefreshing(boolean refresh) {
    if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4489, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
        return;
    }
        // Marks loading whatever the argument is, so load-more stays blocked until a show method
        // clears it.
        loading = true;
        swipeRefreshLayout.setRefreshing(refresh);
    }

    public void setRefreshListener(FZRefreshListener listener) {
        this.refreshListener = listener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public FZMoreViewHolder getMoreViewHolder() {
        return moreViewHolder;
    }

    public void setLayoutManager(@NonNull final RecyclerView.LayoutManager layoutManager) {
    if (PatchProxy.proxy(new Object[]{layoutManager}, this, changeQuickRedirect, false, 4491, new Class[]{RecyclerView.LayoutManager.class}, Void.TYPE).isSupported) {
        return;
    }
        // Grid layouts make the footer span the full row instead of one cell.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getSpanSize(int position) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4503, new Class[]{Integer.TYPE}, Integer.TYPE);
                    if (result.isSupported) {
                        return (Integer) result.result;
                    }

                    // This treats the last adapter position as the footer whenever footers exist.
                    // For example, with span count 3 and 10 items plus the footer, position 10
                    // returns 3 and positions 0 to 9 return 1.
                    return adapter != null && adapter.getFooterSize() != 0 && position == adapter.getItemCount() - 1 ?
                            ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 4504, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }

                // Records only the gesture's direction. Returning false leaves scrolling to the
                // RecyclerView.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE: {

                        // Only the first move of a gesture sets the start, because later moves see
                        // a nonzero value.
                        if (touchStartY == 0) {
                            touchStartY = event.getRawY();
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // For example, a start at 800 and a release at 500 gives 300 > 0, so
                        // swipedUp is true, and touchStartY is reset for the next gesture.
                        swipedUp = touchStartY - event.getRawY() > 0;
                        touchStartY = 0;
                        break;
                    }
                }
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 4505, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                int lastPosition = getLastPositionOf(FZSwipeRefreshRecyclerView.this);

                // Load-more needs all of these: no request is pending, the last showList reported
                // more, the last gesture was upward, the last visible position is the last adapter
                // item, and the scroll has come to rest. For example, 10 items plus the footer
                // gives 11, which matches when the last visible position is 10.
                if (!loading && hasData && swipedUp && adapter.getItemCount() == lastPosition + 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (loadMoreEnabled) {
                        // loading is set before the callback so that further idle events cannot
                        // fire a second load-more.
                        loading = true;
                        if (refreshListener != null) {
                            // 底部切换为加载中
                            if (!PatchProxy.proxy(new Object[0], moreViewHolder, FZMoreViewHolder.changeQuickRedirect, false, 4478, new Class[0], Void.TYPE).isSupported) {
                                FZMoreViewHolder.LoadMore loadMoreState = moreViewHolder.loadMoreState;
                                loadMoreState.state = 1;
                                moreViewHolder.updateView(loadMoreState, 0);
                            }
                            refreshListener.onLoadMore();
                        }
                        return;
                    }
                }
                // While the last showList reported no more, every scroll state change re-checks
                // whether the no-more text should show.
                if (!hasData) {
                    showNoMore();
                }
            }
        });
    }

    /**
     * 获取RecyclerView.LayoutManager的最后一个可见item的position
     */
    public static int getLastPositionOf(FZSwipeRefreshRecyclerView swipeLayout) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{swipeLayout}, null, changeQuickRedirect, true, 4501, new Class[]{FZSwipeRefreshRecyclerView.class}, Integer.TYPE);
    if (result.isSupported) {
        return (Integer) result.result;
    }
        // Static wrapper used from the anonymous scroll listener around the private
        // getLastPosition.
        return swipeLayout.getLastPosition();
    }

    private int getFirstPosition() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4498, new Class[0], Integer.TYPE);
    if (result.isSupported) {
        return (Integer) result.result;
    }

        // Layout managers that are neither linear nor staggered leave this at 0.
        int firstVisibleItemPosition = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            //获取第一个可见view的位置
            firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            //因为StaggeredGridLayoutManager的特殊性可能导致第一个显示的item存在多个，所以这里取到的是一个数组
            //得到这个数组后再取到数组中position值最小的那个就是第一个显示的position值了
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(lastPositions);
            // Starts from the first span's value and keeps the smallest found across all spans.
            firstVisibleItemPosition = lastPositions[0];

            for (int i = 0; i < lastPositions.length; i++) {
                if (firstVisibleItemPosition > lastPositions[i]) {
                    firstVisibleItemPosition = lastPositions[i];
                }
            }
        }

        return firstVisibleItemPosition;
    }

    private int getLastPosition() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4499, new Class[0], Integer.TYPE);
    if (result.isSupported) {
        return (Integer) result.result;
    }

        // Layout managers that are neither linear nor staggered leave this at 0.
        int lastVisibleItemPosition = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            //获取最后一个可见view的位置
            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
            //得到这个数组后再取到数组中position值最大的那个就是最后显示的position值了
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            // Starts from the first span's value and keeps the largest found across all spans.
            lastVisibleItemPosition = lastPositions[0];

            for (int i = 0; i < lastPositions.length; i++) {
                if (lastVisibleItemPosition < lastPositions[i]) {
                    lastVisibleItemPosition = lastPositions[i];
                }
            }
        }

        return lastVisibleItemPosition;
    }

    public FZIEmptyView getEmptyView() {
        return emptyView;
    }

    @Override
    public void showList(boolean hasMore) {
    if (PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4493, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
        return;
    }
        // Shows the list again, stops the refresh spinner and clears loading so the next load-more
        // can start.
        swipeRefreshLayout.setVisibility(VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        loading = false;
        hasData = hasMore;
        emptyView.hide();
        // The footer is hidden first. When no more data follows, showNoMore may then switch it to
        // the no-more text.
        moreViewHolder.hide();
        if (!hasMore) {
            showNoMore();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void showNoMore() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4500, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        // The footer choice depends on whether the list has scrolled off its first item.
        int firstVisibleItemPosition = getFirstPosition();

        // A first visible position of 0, or -1 when nothing is laid out, hides the footer, so a
        // list that has not scrolled shows no no-more text. For example, a first visible position
        // of 5 switches the footer to state 2.
        if (firstVisibleItemPosition <= 0) {
            moreViewHolder.hide();
        } else {
            // 底部切换为没有更多
            if (!PatchProxy.proxy(new Object[0], moreViewHolder, FZMoreViewHolder.changeQuickRedirect, false, 4479, new Class[0], Void.TYPE).isSupported) {
                FZMoreViewHolder.LoadMore loadMoreState = moreViewHolder.loadMoreState;
                loadMoreState.state = 2;
                moreViewHolder.updateView(loadMoreState, 0);
            }
        }
    }

    @Override
    public void showError() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4495, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        // Clears loading, stops the spinner, hides the list and lets the empty view show its error
        // state.
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(GONE);
        emptyView.showError();
    }

    @Override
    public void showEmpty() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4494, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        // Same as the error path, except the empty view shows its empty state.
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(GONE);
        emptyView.showEmpty();
    }

    @Override
    public void showLoading() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4496, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        // Unlike the other show methods, this marks loading so load-more stays blocked until a
        // result arrives.
        loading = true;
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(GONE);
        emptyView.showLoading();
    }

    public void setItemExposeListener(OnItemExposeListener listener) {
    if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 4487, new Class[]{OnItemExposeListener.class}, Void.TYPE).isSupported) {
        return;
    }
        // The previous expose listener is removed so only one is attached at a time.
        if (checkVisibleScrollListener != null) {
            getRecyclerView().removeOnScrollListener(checkVisibleScrollListener);
        }
        checkVisibleScrollListener = new RecyclerViewCheckVisibleScrollListener(listener);
        getRecyclerView().addOnScrollListener(checkVisibleScrollListener);
    }

    public RecyclerViewCheckVisibleScrollListener getRecyclerViewCheckVisibleScrollListener() {
        return checkVisibleScrollListener;
    }

    @Override
    public void onRefresh() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4497, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        // loading is set only when a listener exists; without one the pull does nothing but keep
        // the spinner.
        if (refreshListener != null) {
            loading = true;
            refreshListener.onRefresh();
        }

    }

    @Override
    public boolean isInEditMode() {
        return true;
    }
}
