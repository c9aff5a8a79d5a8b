/*
 * RecyclerView-based refresh view whose pull-to-refresh container is an XSwipeRefreshLayout.
 * createRefreshLayout builds the layout from the view's context, stores it and returns it as the
 * RefreshLayoutInterface the base class uses. getXSwipeRefreshLayout exposes the stored instance
 * for direct configuration.
 */
package com.fz.lib.ui.refreshview.xSwipeRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.fz.lib.ui.refreshview.base.BaseRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshLayoutInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 基于Google新下拉刷新
 */
public class SwipeRefreshRecyclerView extends BaseRefreshRecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until createRefreshLayout assigns it; a redirected createRefreshLayout leaves it
     * unset.
     */
    public XSwipeRefreshLayout refreshLayout;

    public SwipeRefreshRecyclerView(Context context) {
        super(context);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XSwipeRefreshLayout getXSwipeRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RefreshLayoutInterface createRefreshLayout() {
        // If a redirect handles the call, it returns its own layout and this field is not written.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30978, new Class[0], RefreshLayoutInterface.class);
        if (result.isSupported) {
            return (RefreshLayoutInterface) result.result;
        }
        this.refreshLayout = new XSwipeRefreshLayout(getContext());
        return refreshLayout;
    }
}
