/*
 * Wraps a ListView in a SwipeRefreshLayout and adds pull-to-refresh and scroll-to-end paging on
 * top of the base swipe view. init inflates the layout, attaches an empty view and adds a
 * load-more footer. The other methods dereference listView and loadMoreView, so init must run
 * first. A pull sets isRefresh to true and calls refreshListener.onRefresh. Stopping the scroll
 * with the last row visible sets refreshing, clears isRefresh, calls onLoadMore and shows the
 * footer's loading state. While a load is pending, the refreshing flag blocks another onLoadMore.
 */
package com.fz.childmodule.mine.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.FZEmptyView;
import com.fz.lib.childbase.FZILoadMoreView;
import com.fz.lib.childbase.FZLoadMoreView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSwipeRefreshListView extends FZBaseSwipeRefreshView implements FZIRefreshListView {
    public ListView listView;
    /** True when the current load is a pull-to-refresh reload, false when it appends a page. */
    public boolean isRefresh;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZSwipeRefreshListView(Context context) {
        super(context);
    }

    public FZSwipeRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZSwipeRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        // When PatchProxy reports the call as supported, the method returns here and the body
        // below does not run; each guarded method here follows this pattern.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20464, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isInEditMode();
        inflate(getContext(), R.layout.module_mine_view_swipe_refresh_list, this);
        swipeRefreshLayout = findViewById(R.id.layout_swipe_refresh);
        listView = findViewById(R.id.list_view);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20470, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Marks the coming data as a full reload, so the listener's callers can tell it
                // from an appended page.
                isRefresh = true;
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.c1);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (PatchProxy.proxy(new Object[]{view, scrollState}, this, changeQuickRedirect, false, 20471, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // getCount includes the footer, so this is true only when the footer row itself is
                // visible. For example, 20 items plus the footer give a count of 21, and a last
                // visible position of 20 gives 21 == 21.
                if (!refreshing && loadMoreEnabled && view.getCount() == (view.getLastVisiblePosition() + 1)
                        && scrollState == SCROLL_STATE_IDLE) {
                    refreshing = true;
                    isRefresh = false;
                    if (refreshListener != null) {
                        refreshListener.onLoadMore();
                    }
                    // The footer shows its loading state after the listener is told, and stays in
                    // it until other code changes it.
                    loadMoreView.showLoading();
                } else if (!loadMoreEnabled) {
                    // With paging off, the footer is hidden at the top of the list and reset
                    // elsewhere, each time scrolling changes state.
                    updateLoadMoreState(FZSwipeRefreshListView.this);
                }
                // The outside scroll listener is called in every branch, after this view's own
                // paging logic.
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 20472, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });

        emptyView = new FZEmptyView(getContext());
        emptyView.attachTo(this);
        loadMoreView = new FZLoadMoreView(getContext());
        // Footer dividers are turned off before the footer is added. Passing false to
        // addFooterView makes the footer row unselectable.
        listView.setFooterDividersEnabled(false);
        listView.addFooterView(loadMoreView.getView(), null, false);
    }

    /**
     * Static bridge that the anonymous scroll listener calls to reach the private instance method.
     */
    public static void updateLoadMoreState(FZSwipeRefreshListView swipeRefreshListView) {
        if (PatchProxy.proxy(new Object[]{swipeRefreshListView}, null, changeQuickRedirect, true, 20469, new Class[]{FZSwipeRefreshListView.class}, Void.TYPE).isSupported) {
            return;
        }
        swipeRefreshListView.updateLoadMoreState();
    }

    private void updateLoadMoreState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20468, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns without action if no footer view has been set yet.
        if (loadMoreView == null) return;
        if (listView.getFirstVisiblePosition() <= 0) {
            loadMoreView.hide();
        } else {
            loadMoreView.reset();
        }
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    @Override
    public void finishLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20467, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides all row dividers by making them transparent and zero high. It does not reset
        // refreshing or the footer.
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(0);
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20465, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Enabling does not re-add the footer, so once it is removed it stays gone. The
        // loadMoreEnabled flag follows the given value.
        loadMoreEnabled = enable;
        if (!enable) {
            listView.removeFooterView(loadMoreView.getView());
        }
    }

    @Override
    public void setLoadMoreView(@NonNull FZILoadMoreView loadMoreView) {
        if (PatchProxy.proxy(new Object[]{loadMoreView}, this, changeQuickRedirect, false, 20466, new Class[]{FZILoadMoreView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removes the old footer before swapping it. The new one is added with the default
        // selectable setting, and it is added even if paging is off.
        listView.removeFooterView(this.loadMoreView.getView());
        this.loadMoreView = loadMoreView;
        listView.addFooterView(loadMoreView.getView());
    }
}
