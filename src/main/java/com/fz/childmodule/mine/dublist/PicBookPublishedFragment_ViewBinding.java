/*
 * Connects the fragment's view fields to the inflated layout and clears them again. The
 * constructor looks up each required view by id, casting it to the expected type, and assigns
 * etSearch, mRefreshListView and delete on the fragment. unbind() drops the target and sets those
 * three fields back to null.
 */
package com.fz.childmodule.mine.dublist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookPublishedFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PicBookPublishedFragment target;

    /**
     * Runs on the UI thread. If a looked-up id is missing from the layout or has the wrong view
     * type, findRequiredViewAsType throws, so the layout has to contain every id used here.
     */
    @UiThread
    public PicBookPublishedFragment_ViewBinding(PicBookPublishedFragment target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'etSearch'", EditText.class);
        View view = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageView.class);
        view = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
        target.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.mRefreshListView, "field 'mRefreshListView'", SwipeRefreshRecyclerView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    }

    /**
     * target is cleared before the fields are. A second unbind() therefore finds it null and
     * throws IllegalStateException instead of clearing the fields again.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PicBookPublishedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.mRefreshListView = null;
        target.delete = null;
    }
}
