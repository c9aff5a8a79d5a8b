/*
 * Wraps a RecyclerView in a SwipeRefreshLayout next to a swappable empty/loading/error view, and
 * turns a pull-down or a drag that reaches the list end into FZRefreshListener onRefresh or
 * loadMore calls. The footer holder and the load-more switch must be set before setAdapter,
 * because setAdapter appends the footer once. setLayoutManager installs the touch and scroll
 * listeners that detect reaching the end. Load results come back through showLoading, showList,
 * showEmpty or showError, which switch between the list and the empty view and update the shared
 * refreshing flag that blocks further loads. Most methods first ask PatchProxy whether a
 * replacement handles the call and, if so, return its result without running the body.
 */
package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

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

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZSwipeRefreshRecyclerView extends RelativeLayout
        implements FZIRefreshRecyclerView, SwipeRefreshLayout.OnRefreshListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public FZMoreViewHolder moreViewHolder;
    public FZIEmptyView emptyView;

    public CommonRecyclerAdapter adapter;

    public RecyclerViewCheckVisibleScrollListener scrollListener;
    /**
     * Set from showList's hasMore argument, so it means more pages can still be loaded; the scroll
     * listener only requests loadMore while it is true.
     */
    public boolean hasList;

    public boolean loadMoreEnabled = true;
    /**
     * Guards against overlapping requests: true from a pull refresh, showLoading or a started
     * loadMore until showList, showError, showEmpty or setRefreshing(false) clears it.
     */
    public boolean refreshing;
    public FZRefreshListener refreshListener;

    public FZSwipeRefreshRecyclerView(Context context) {
        super(context);
        initView();
    }

    public FZSwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FZSwipeRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view, makes this the swipe listener and creates the default
     * footer holder and empty view, so every getter returns a usable object even if no setter is
     * called.
     */
    public final void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33209, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        View view = RelativeLayout.inflate(getContext(), R.layout.fz_view_swipe_refresh_recycler, this);

        swipeRefreshLayout = view.findViewById(R.id.layout_swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = view.findViewById(R.id.recycler_view);

        moreViewHolder = new FZMoreViewVerticalVH();

        emptyView = new FZEmptyView(getContext());
        emptyView.addTo(this);
    }

    /**
     * Only takes effect if called before setAdapter; a footer already added to the adapter is not
     * replaced.
     */
    public void setMoreViewHolder(@NonNull FZMoreViewHolder moreViewHolder) {
        this.moreViewHolder = moreViewHolder;
    }

    public FZMoreViewHolder getMoreViewHolder() {
        return moreViewHolder;
    }

    /**
     * Turning this off after setAdapter leaves the footer in place but still stops
     * scroll-triggered loadMore calls.
     */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnabled = enable;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public FZIEmptyView getEmptyView() {
        return emptyView;
    }

    public RecyclerViewCheckVisibleScrollListener getRecyclerViewCheckVisibleScrollListener() {
        return scrollListener;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setRefreshEnable(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33211, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        swipeRefreshLayout.setEnabled(enable);
    }

    public void setItemExposeListener(OnItemExposeListener itemExposeListener) {
        if (PatchProxy.proxy(new Object[]{itemExposeListener}, this, changeQuickRedirect, false, 33210, new Class[]{OnItemExposeListener.class}, Void.TYPE).isSupported) {
            return;
        }

        // Removes the previous expose listener first, so repeated calls keep a single one
        // attached.
        if (scrollListener != null) {
            getRecyclerView().removeOnScrollListener(scrollListener);
        }

        scrollListener = new RecyclerViewCheckVisibleScrollListener(itemExposeListener);
        getRecyclerView().addOnScrollListener(scrollListener);
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33220, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // With no listener set, the flag is left unchanged and nothing is requested.
        if (refreshListener != null) {
            refreshing = true;
            refreshListener.onRefresh();
        }
    }

    public void setAdapter(@NonNull CommonRecyclerAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 33213, new Class[]{CommonRecyclerAdapter.class}, Void.TYPE).isSupported) {
            return;
        }

        this.adapter = adapter;
        // The footer is added only here, so the load-more switch must already hold its final
        // value.
        if (loadMoreEnabled) {
            adapter.addFooter(moreViewHolder);
        }
        recyclerView.setAdapter(this.adapter);
    }

    public void setLayoutManager(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (PatchProxy.proxy(new Object[]{layoutManager}, this, changeQuickRedirect, false, 33214, new Class[]{RecyclerView.LayoutManager.class}, Void.TYPE).isSupported) {
            return;
        }

        // GridLayoutManager subclasses LinearLayoutManager, so position lookups below still work
        // for grids; this replaces any span lookup set earlier.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getSpanSize(int position) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 33226, new Class[]{int.class}, Integer.TYPE);
                    if (result.isSupported) {
                        return (Integer) result.result;
                    }

                    // Makes the footer fill a whole row; with span count 3 and 10 items including
                    // the footer, position 9 spans 3 and every other position spans 1.
                    if (adapter != null && adapter.getFooterSize() != 0 && position == adapter.getItemCount() - 1) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }

        recyclerView.setLayoutManager(layoutManager);
        // Remember whether the last finished gesture dragged the list upwards
        recyclerView.setOnTouchListener(new OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 33227, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }

                // Only ACTION_MOVE and ACTION_UP matter; a value of 0 in touchStartY means no
                // start has been recorded for the current gesture.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // A finger moving from raw Y 800 up to 500 gives 300 > 0, so draggedUp is
                        // true; a tap with no move leaves the start at 0 and gives false.
                        draggedUp = (touchStartY - event.getRawY()) > 0;
                        touchStartY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Keeps the first MOVE position of the gesture and ignores later ones.
                        touchStartY = touchStartY == 0 ? event.getRawY() : touchStartY;
                        break;
                }
                // Returning false lets the RecyclerView handle the touch as usual.
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 33228, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.onScrollStateChanged(recyclerView, newState);
                int lastPosition = lastPositionOf(FZSwipeRefreshRecyclerView.this);
                // Requires the last visible position to be the final adapter item, footer
                // included: with 20 items plus a footer, the count is 21 and the last visible
                // position must be 20, after an upward drag, once scrolling is idle.
                if (!refreshing && hasList && draggedUp && adapter.getItemCount() == lastPosition + 1 &&
                        newState == RecyclerView.SCROLL_STATE_IDLE && loadMoreEnabled) {
                    // The flag is raised before the listener check, so later idle events cannot
                    // start a second load while this one runs.
                    refreshing = true;
                    if (refreshListener != null) {
                        moreViewHolder.showLoading();
                        refreshListener.loadMore();
                    }
                } else if (!hasList) {
                    updateMoreView();
                }
            }
        });
    }

    /**
     * Static bridge used by the anonymous scroll listener to reach the private getLastPosition.
     */
    public static int lastPositionOf(FZSwipeRefreshRecyclerView fzSwipeRefreshRecyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fzSwipeRefreshRecyclerView}, null, changeQuickRedirect, true, 33224, new Class[]{FZSwipeRefreshRecyclerView.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return fzSwipeRefreshRecyclerView.getLastPosition();
    }

    /**
     * Returns the smallest visible adapter position, or 0 for layout managers that are neither
     * linear nor staggered.
     */
    private int getFirstPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33221, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        int firstVisibleItemPosition = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Each staggered span reports its own first visible item, so the minimum is taken:
            // spans reporting [4, 2] give 2.
            int[] mFirstVisibleItemPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(mFirstVisibleItemPositions);
            firstVisibleItemPosition = mFirstVisibleItemPositions[0];
            for (int value : mFirstVisibleItemPositions) {
                if (firstVisibleItemPosition > value) {
                    firstVisibleItemPosition = value;
                }
            }
        }
        return firstVisibleItemPosition;
    }

    /**
     * Mirrors getFirstPosition but takes the largest visible position, or 0 for other layout
     * managers.
     */
    private int getLastPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33222, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        int lastVisibleItemPosition = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] mLastVisibleItemPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(mLastVisibleItemPositions);
            // Spans reporting [18, 20] give 20, the item closest to the end.
            lastVisibleItemPosition = mLastVisibleItemPositions[0];
            for (int value : mLastVisibleItemPositions) {
                if (lastVisibleItemPosition < value) {
                    lastVisibleItemPosition = value;
                }
            }
        }
        return lastVisibleItemPosition;
    }

    public void setEmptyView(@NonNull FZIEmptyView emptyView) {
        if (PatchProxy.proxy(new Object[]{emptyView}, this, changeQuickRedirect, false, 33215, new Class[]{FZIEmptyView.class}, Void.TYPE).isSupported) {
            return;
        }

        // Detaches the old empty view before attaching the new one, so only one is ever added to
        // this layout.
        removeView(this.emptyView.getView());
        this.emptyView = emptyView;
        this.emptyView.addTo(this);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33219, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Marks a load as running so scroll-triggered loadMore stays blocked while the full-screen
        // loading state shows.
        refreshing = true;
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(View.GONE);
        emptyView.showLoading();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33218, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Clearing the flag allows a new refresh or load to start after a failure.
        refreshing = false;
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(View.GONE);
        emptyView.showError();
    }

    @Override
    public void showList(boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33216, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        swipeRefreshLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        refreshing = false;
        // hasMore false disables further load-more requests until a later showList passes true.
        hasList = hasMore;

        emptyView.hide();

        moreViewHolder.hide();
        // The footer is hidden first, and only a final page may switch it to the no-more state.
        if (!hasMore) {
            updateMoreView();
        }

        // The footer check above reads the layout before this notify relays it with the new data.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the no-more footer only when the list is scrolled past its first item; at position 0,
     * or -1 when nothing is laid out, the footer stays hidden.
     */
    public final void updateMoreView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33223, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (getFirstPosition() <= 0) {
            moreViewHolder.hide();
        } else {
            moreViewHolder.showNoMore();
        }
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33217, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        refreshing = false;
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(View.GONE);
        emptyView.showEmpty();
    }

    /**
     * Keeps the load-blocking flag and the swipe spinner in step, so clearing it here also reopens
     * load-more.
     */
    public void setRefreshing(boolean refreshing) {
        if (PatchProxy.proxy(new Object[]{new Byte(refreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33212, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        this.refreshing = refreshing;
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void setRefreshListener(FZRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Raw screen Y of the first move in the current gesture, reset to 0 on finger up.
     */
    public float touchStartY;
    public boolean draggedUp;
}
