/*
 * Base fragment that builds a list screen. It inflates a layout holding a RelativeLayout and then
 * adds a full-size FZSwipeRefreshRecyclerView to it in code. The four state methods forward to
 * that view. The empty view's retry button calls loadData, which shows the loading state and asks
 * the presenter to subscribe. Scroll events from the inner RecyclerView are handed to a
 * FZRecyclerScrollUtil. Each method first asks the Robust PatchProxy whether a patch is registered
 * for it and, if so, runs the patch instead of the body.
 */
package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIListDataView;
import com.fz.lib.childbase.FZRecyclerScrollUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZBaseRecyclerFragment<T extends FZIBasePresenter> extends FZBaseFragment<T> implements FZIListDataView {
    /**
     * Robust patch slot read by every PatchProxy.isSupport check in this class; while it is null,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView from the view with id layout_root and stays null until then.
     */
    public RelativeLayout rootLayout;
    /**
     * The list, refresh and state widget. It is created in onInflateList and is the target of
     * showList, showEmpty, showError and showLoading.
     */
    public FZSwipeRefreshRecyclerView swipeRefreshView;
    /**
     * Receives every scroll callback from the inner RecyclerView. It is created before the scroll
     * listener is registered, so the listener always finds it set.
     */
    public FZRecyclerScrollUtil scrollUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When a patch is registered for this method, the patch's view is returned and the normal
        // inflation below is skipped.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4424, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4424, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View rootView = onInflateView(inflater, container);
        // The cast assumes the layout's layout_root view is a RelativeLayout; any other type
        // throws ClassCastException here.
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.layout_root);
        // the list is added to the inflated root, not to the container
        onInflateList((ViewGroup) rootView);
        return rootView;
    }

    private View onInflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{inflater, container}, this, changeQuickRedirect, false, 4425, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container}, this, changeQuickRedirect, false, 4425, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class);
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself; container only supplies layout params for the inflated root.
            return inflater.inflate(R.layout.m_dub_fragment_base_list, container, false);
        }
    }

    private void onInflateList(ViewGroup view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4426, new Class[]{ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4426, new Class[]{ViewGroup.class}, Void.TYPE);
            return;
        }
        // Built with the fragment's context, which is available because onCreateView runs while
        // the fragment is attached.
        swipeRefreshView = new FZSwipeRefreshRecyclerView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.addView(swipeRefreshView, params);
        // A retry tap on the empty or error panel reruns loadData. Because loadData is
        // overridable, subclasses such as FZLazyFetchListDataFragment decide what a retry does.
        swipeRefreshView.getEmptyView().setRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4433, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4433, new Class[]{View.class}, Void.TYPE);
                } else {
                    loadData();
                }
                // The click is reported to Sensors Analytics after either branch, patched or not.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        scrollUtil = new FZRecyclerScrollUtil();
        // Both callbacks call super first and then forward to scrollUtil; onScrolled passes only
        // the RecyclerView, so dx and dy are not forwarded.
        swipeRefreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 4435, new Class[]{RecyclerView.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 4435, new Class[]{RecyclerView.class, int.class}, Void.TYPE);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                scrollUtil.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 4434, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 4434, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                scrollUtil.onScrolled(recyclerView);
            }
        });
    }

    /**
     * swipeRefreshView is only assigned in onCreateView, so calling this or the other three state
     * methods before the view exists throws NullPointerException.
     */
    @Override
    public void showList(boolean show) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch dispatcher.
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4429, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4429, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            swipeRefreshView.showList(show);
        }
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4430, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4430, new Class[0], Void.TYPE);
        } else {
            swipeRefreshView.showEmpty();
        }
    }

    @Override
    public void showError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4431, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4431, new Class[0], Void.TYPE);
        } else {
            swipeRefreshView.showError();
        }
    }

    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4432, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4432, new Class[0], Void.TYPE);
        } else {
            swipeRefreshView.showLoading();
        }
    }

    /**
     * Shows the loading state before the presenter starts work. If mPresenter is null, only the
     * loading state is shown and no data is requested.
     */
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4427, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4427, new Class[0], Void.TYPE);
            return;
        }
        showLoading();
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }
}
