/*
 * Wires FZRecommendVH's four views from the inflated cell and routes clicks on the empty-state
 * button to its onClick; unbind reverses both. The button view is kept in btnEmptyView because
 * unbind needs it to remove the listener after the target's fields have been cleared.
 */
package com.fz.childmodule.mine.purchase.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRecommendVH_ViewBinding implements Unbinder {
    public FZRecommendVH target;
    public static ChangeQuickRedirect changeQuickRedirect;
    public View btnEmptyView;
    @UiThread
    public FZRecommendVH_ViewBinding(final FZRecommendVH target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'textEmpty'", TextView.class);
        View view;
        // The button is looked up once and reused for the field, the stored view and the listener,
        // so all three refer to the same View.
        view = Utils.findRequiredView(source, R.id.btnEmpty, "field 'btnEmpty' and method 'onClick'");
        target.btnEmpty = Utils.castView(view, R.id.btnEmpty, "field 'btnEmpty'", TextView.class);
        btnEmptyView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before doClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View source) {
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 19752, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(source);
            }
        });
        target.textReTip = Utils.findRequiredViewAsType(source, R.id.textReTip, "field 'textReTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19751, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZRecommendVH target = this.target;
        // Nulling target before clearing the fields makes a second unbind throw instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textEmpty = null;
        target.btnEmpty = null;
        target.textReTip = null;

        // Removing the listener drops the anonymous listener's hold on target, which it captured
        // in the constructor.
        btnEmptyView.setOnClickListener(null);
        btnEmptyView = null;
    }
}
