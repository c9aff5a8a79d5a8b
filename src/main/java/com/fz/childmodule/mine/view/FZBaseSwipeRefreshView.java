/*
 * Abstract layout that holds a SwipeRefreshLayout, an empty view and a load-more view, and
 * switches between list, empty, error and loading states. Every constructor calls init right after
 * super, and subclasses create those children there; the state methods dereference them. The
 * refreshing flag follows the spinner, except that showLoading marks it true while stopping the
 * spinner, because loading is shown by the empty view instead. Each method with a hook returns
 * early when the redirect reports isSupported.
 */
package com.fz.childmodule.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fz.lib.childbase.FZIEmptyView;
import com.fz.lib.childbase.FZILoadMoreView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class FZBaseSwipeRefreshView extends RelativeLayout implements FZIBaseSwipeRefreshView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SwipeRefreshLayout swipeRefreshLayout;
    public FZIEmptyView emptyView;
    public FZILoadMoreView loadMoreView;
    public AbsListView.OnScrollListener scrollListener;
    public FZRefreshListener refreshListener;
    /**
     * Set true by showLoading or setRefreshing(true), and cleared by showList, showEmpty and
     * showError.
     */
    public boolean refreshing;
    /**
     * Holds the last argument passed to showList.
     */
    public boolean listShown;
    public boolean loadMoreEnabled;

    public FZBaseSwipeRefreshView(Context context) {
        super(context);
        // init runs inside this constructor, before any subclass field initializers are applied.
        // Values that init stores in subclass fields with initializers would be overwritten
        // afterwards.
        init();
    }

    public FZBaseSwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FZBaseSwipeRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void showList(boolean animate) {
        if (PatchProxy.proxy(new Object[]{new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 20460, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Shows the list, stops the spinner, and hides both the empty view and the load-more view.
        swipeRefreshLayout.setVisibility(VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        refreshing = false;
        // For example, showList(false) still shows the list but records listShown as false.
        listShown = animate;
        emptyView.hide();
        loadMoreView.hide();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20461, new Class[0], void.class).isSupported) {
            return;
        }
        refreshing = false;
        swipeRefreshLayout.setRefreshing(false);
        // Empty and error states hide the whole swipe layout and let the empty view draw the
        // state.
        swipeRefreshLayout.setVisibility(GONE);
        emptyView.showEmpty();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20462, new Class[0], void.class).isSupported) {
            return;
        }
        refreshing = false;
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(GONE);
        emptyView.showError();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20463, new Class[0], void.class).isSupported) {
            return;
        }
        // Loading marks refreshing true but stops the pull spinner; progress appears in the empty
        // view while the list is hidden.
        refreshing = true;
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(GONE);
        emptyView.showLoading();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (PatchProxy.proxy(new Object[]{new Byte(refreshing ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 20458, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Spinner and flag are set together so they stay in step.
        swipeRefreshLayout.setRefreshing(refreshing);
        this.refreshing = refreshing;
    }

    public void setEmptyView(@NonNull FZIEmptyView emptyView) {
        if (PatchProxy.proxy(new Object[]{emptyView}, this, changeQuickRedirect, false, 20459, new Class[]{FZIEmptyView.class}, void.class).isSupported) {
            return;
        }
        // The current empty view must be non-null, since its view is removed first. The new one
        // then attaches itself to this layout.
        removeView(this.emptyView.getView());
        this.emptyView = emptyView;
        emptyView.attachTo(this);
    }

    public void setLoadMoreView(@NonNull FZILoadMoreView loadMoreView) {
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {

    }

    @Override
    public FZIEmptyView getEmptyView() {
        return emptyView;
    }

    public FZILoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void setRefreshListener(FZRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20457, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Turns the pull gesture on or off through the SwipeRefreshLayout's enabled state.
        swipeRefreshLayout.setEnabled(enable);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Subclasses must assign swipeRefreshLayout, emptyView and loadMoreView here, because the
     * state methods use them without null checks.
     */
    public abstract void init();
}
