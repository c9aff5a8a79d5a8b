/*
 * Binds DubUnPublishListFragment's views by id and sends clicks on the search and delete buttons
 * to its onClick, which tells them apart by view id. The constructor makes the bindings and unbind
 * releases them by clearing the target's fields and the click listeners. Each method and listener
 * first lets PatchProxy take the call.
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

/**
 * Keeps the target and both clickable views so unbind can detach their listeners.
 */
public class DubUnPublishListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DubUnPublishListFragment target;
    public View searchBtnView;
    public View deleteView;

    @UiThread
    public DubUnPublishListFragment_ViewBinding(final DubUnPublishListFragment target, View source) {
        this.target = target;

        // The findRequired helpers throw, naming the field, if the id is missing from the inflated
        // layout.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'etSearch'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
        ImageView searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", ImageView.class);
        searchBtnView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // runs the search or opens the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17347, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // searchBtn and clear must exist in the layout but are not stored on the target.
        ImageView clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
        target.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.mRefreshListView, "field 'mRefreshListView'", SwipeRefreshRecyclerView.class);
        View listView = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
        target.delete = Utils.castView(listView, R.id.delete, "field 'delete'", Button.class);
        deleteView = listView;
        listView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17348, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DubUnPublishListFragment target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;
        target.mRefreshListView = null;
        target.delete = null;

        // Removing the listeners stops the views from reaching the fragment through their click
        // handlers.
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
