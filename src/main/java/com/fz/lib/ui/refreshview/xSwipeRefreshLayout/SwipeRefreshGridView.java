/*
 * Grid view whose pull-to-refresh container is an XSwipeRefreshLayout. createRefreshLayout builds
 * the layout from the view's context, keeps it in a field and returns it as the
 * RefreshLayoutInterface the base class works with. getXSwipeRefreshLayout hands out that same
 * instance so callers can configure it directly.
 */
package com.fz.lib.ui.refreshview.xSwipeRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.fz.lib.ui.refreshview.base.BaseRefreshGridView;
import com.fz.lib.ui.refreshview.base.RefreshLayoutInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 基于Google的SwipeRefreshLayout
 */
public class SwipeRefreshGridView extends BaseRefreshGridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until createRefreshLayout assigns it, so getXSwipeRefreshLayout returns null
     * before then.
     */
    public XSwipeRefreshLayout refreshLayout;

    public SwipeRefreshGridView(Context context) {
        super(context);
    }

    public SwipeRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRefreshGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RefreshLayoutInterface createRefreshLayout() {
        // If a redirect handles the call, it supplies the layout and the field assignment below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30976, new Class[0], RefreshLayoutInterface.class);
        if (result.isSupported) {
            return (RefreshLayoutInterface) result.result;
        }
        this.refreshLayout =  new XSwipeRefreshLayout(getContext());
        return refreshLayout;
    }

    public XSwipeRefreshLayout getXSwipeRefreshLayout(){
        return refreshLayout;
    }
}
