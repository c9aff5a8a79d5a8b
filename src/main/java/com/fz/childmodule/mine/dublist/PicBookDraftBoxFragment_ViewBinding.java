/*
 * Wires PicBookDraftBoxFragment to its inflated layout. The constructor looks up the search field,
 * search button, clear icon, list and delete button, stores some of them on the fragment, and
 * routes both buttons' clicks to fragment.onClick. unbind undoes this by nulling the fragment's
 * view fields and the button listeners, and may be called only once.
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

public class PicBookDraftBoxFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    public PicBookDraftBoxFragment fragment;
    public View searchButton;
    public View deleteButton;

    @UiThread
    public PicBookDraftBoxFragment_ViewBinding(final PicBookDraftBoxFragment fragment, View view) {
        this.fragment = fragment;

        // findRequiredView and its typed variants throw when the id is missing from the layout, so
        // each listed view must exist.
        fragment.etSearch = Utils.findRequiredViewAsType(view, R.id.search_edt, "field 'etSearch'", EditText.class);

        View view2 = Utils.findRequiredView(view, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
        ImageView searchBtn = Utils.castView(view2, R.id.search_btn, "field 'searchBtn'", ImageView.class);
        this.searchButton = view2;
        // The debouncing listener drops clicks that follow one another too closely, so a double
        // tap reaches onClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17402, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(view);
            }
        });

        // clear is looked up, so a missing view fails at once, but neither the fragment nor this
        // binding keeps it.
        ImageView clear = Utils.findRequiredViewAsType(view, R.id.clear, "field 'clear'", ImageView.class);

        fragment.mRefreshListView = Utils.findRequiredViewAsType(view, R.id.mRefreshListView, "field 'mRefreshListView'", SwipeRefreshRecyclerView.class);

        // view2 is reused for the delete button after the search button has been stored in
        // searchButton.
        view2 = Utils.findRequiredView(view, R.id.delete, "field 'delete' and method 'onClick'");
        fragment.delete = Utils.castView(view2, R.id.delete, "field 'delete'", Button.class);
        this.deleteButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17403, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PicBookDraftBoxFragment fragment = this.fragment;
        // A second unbind throws IllegalStateException, because the first one set fragment to
        // null.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.etSearch = null;
            fragment.mRefreshListView = null;
            fragment.delete = null;

            // Listeners are removed so the views no longer call back into the fragment.
            this.searchButton.setOnClickListener(null);
            this.searchButton = null;

            this.deleteButton.setOnClickListener(null);
            this.deleteButton = null;
        }
    }
}
