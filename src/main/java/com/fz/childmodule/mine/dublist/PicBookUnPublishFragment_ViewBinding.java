/*
 * Binds a PicBookUnPublishFragment's views from an inflated layout and clears them again. The
 * constructor looks up each required view by id, stores some of them into the fragment's fields,
 * and wires the search and delete buttons to the fragment's onClick through debouncing listeners.
 * unbind later nulls those fields and detaches both listeners. The constructor must run before
 * unbind, and unbind may run only once, since a second call throws.
 */
package com.fz.childmodule.mine.dublist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookUnPublishFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PicBookUnPublishFragment target;

    /**
     * Kept so unbind can detach the click listeners, because the search button has no field on the
     * fragment to reach it through.
     */
    public View searchBtnView;
    public View removeView;

    @UiThread
    public PicBookUnPublishFragment_ViewBinding(final PicBookUnPublishFragment target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
        Utils.castView(view, R.id.search_btn, "field 'searchBtn'", ImageView.class);
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // When a hot patch handles this call, isSupported is true and the patched code
                // runs in place of forwarding to the fragment.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17510, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
        target.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.mRefreshListView, "field 'mRefreshListView'", SwipeRefreshRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", Button.class);
        removeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17511, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Checked before the state test, so a supported patch skips the cleared-twice check as
        // well.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17509, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PicBookUnPublishFragment target = this.target;
        // target is set to null by the first unbind, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;
        target.mRefreshListView = null;
        target.delete = null;

        // The views stay in the layout after unbind, and their listeners capture target, so
        // detaching them stops the views from keeping the fragment reachable.
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        removeView.setOnClickListener(null);
        removeView = null;
    }
}
