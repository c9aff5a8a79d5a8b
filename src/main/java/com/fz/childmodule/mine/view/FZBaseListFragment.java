/*
 * Base list fragment. It inflates the shared base-list layout, adds a swipe-refresh list view that
 * fills it, and forwards the FZIListDataView state calls to that view. The retry listener on that
 * view's empty view shows loading and asks the presenter to subscribe again. refreshListView is
 * assigned only when the view is created, so the show methods rely on onCreateView having run.
 * Each method first asks the redirect hook and returns its result when it reports isSupported.
 */
package com.fz.childmodule.mine.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZIListDataView;
import com.fz.lib.childbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZBaseListFragment<T extends IBasePresenter> extends FZBaseFragment<T> implements FZIListDataView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZIRefreshListView refreshListView;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable
            final Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 20449, new Class[]{LayoutInflater.class, ViewGroup.class,
                        Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated without attaching to the container. The root must be a ViewGroup, because the
        // cast and the addView below depend on it.
        View view = inflater.inflate(R.layout.lib_childbase_fz_fragment_base_list, container, false);
        ViewGroup rootView = (ViewGroup) view;
        initSwipeRefreshView(rootView);
        return view;
    }

    private void initSwipeRefreshView(final ViewGroup rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 20450, new Class[]{ViewGroup.class}, void.class).isSupported) {
            return;
        }
        // A new FZSwipeRefreshListView is built each time the view is created, and it replaces the
        // earlier reference.
        refreshListView = new FZSwipeRefreshListView(getContext());
        // The list view fills the inflated root in both width and height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.addView((View) refreshListView, layoutParams);
        refreshListView.getEmptyView().setRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // If the click itself is redirected, the click is still reported to the Sensors
                // Data tracker before returning.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20456,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // A second check, keyed to the fragment rather than the listener, decides whether
                // the retry body runs. The presenter is resubscribed only when it is not null.
                if (!PatchProxy.proxy(new Object[0], FZBaseListFragment.this, FZBaseListFragment.changeQuickRedirect,
                        false, 20451, new Class[0], void.class).isSupported) {
                    showLoading();
                    if (mPresenter != null) {
                        mPresenter.subscribe();
                    }
                }
                // On the normal path, tracking runs after the retry, so each click is reported
                // exactly once.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void showList(boolean hasMore) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the hook's Object argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                20452, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // hasMore is passed through unchanged as the view's showList argument.
        refreshListView.showList(hasMore);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20453, new Class[0], void.class).isSupported) {
            return;
        }
        refreshListView.showEmpty();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20454, new Class[0], void.class).isSupported) {
            return;
        }
        refreshListView.showError();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20455, new Class[0], void.class).isSupported) {
            return;
        }
        refreshListView.showLoading();
    }
}
