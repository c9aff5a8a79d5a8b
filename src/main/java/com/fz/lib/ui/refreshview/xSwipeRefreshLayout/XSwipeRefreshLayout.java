/*
 * Adapts the androidx SwipeRefreshLayout to RefreshLayoutInterface so the base refresh views can
 * drive it. Enabling maps onto setEnabled. The interface's listener is wrapped in a
 * SwipeRefreshLayout listener that forwards onRefresh. getSelf hands back the layout itself as the
 * ViewGroup to host.
 */
package com.fz.lib.ui.refreshview.xSwipeRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fz.lib.ui.refreshview.base.RefreshLayoutInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 由Google的SwipeRefreshLayout实现XSwipeRefreshLayout
 */
public class XSwipeRefreshLayout extends SwipeRefreshLayout implements RefreshLayoutInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    public XSwipeRefreshLayout(Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        // The boolean is passed to the redirect as a Byte: 1 for true, 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30980, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A disabled SwipeRefreshLayout does not react to the pull gesture, so this turns
        // refreshing on or off.
        setEnabled(enable);
    }

    @Override
    public void setOnRefreshListener(RefreshLayoutInterface.OnRefreshListener refreshListener) {
        if (PatchProxy.proxy(new Object[]{refreshListener}, this, changeQuickRedirect, false, 30979, new Class[]{RefreshLayoutInterface.OnRefreshListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The anonymous argument's type selects the inherited SwipeRefreshLayout overload, not
        // this method, so there is no recursion; each call replaces the listener set before.
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30981, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // A null listener is accepted: the gesture still fires, but nothing is notified.
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    @Override
    public ViewGroup getSelf() {
        return this;
    }
}
