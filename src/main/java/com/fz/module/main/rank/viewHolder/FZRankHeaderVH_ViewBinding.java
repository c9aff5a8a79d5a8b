/*
 * Connects the rank header view holder to its layout. The constructor looks up required views
 * inside the source view and assigns them to the holder's fields. It also puts a debounced click
 * listener on the rule text, and that listener forwards taps to the holder's onClick. unbind
 * undoes this by clearing those fields and the listener, and it works once per binding.
 */
package com.fz.module.main.rank.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankHeaderVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZRankHeaderVH target;

    /**
     * Kept as a field so unbind can remove the listener from the same view it was set on.
     */
    public View viewTextRule;

    @UiThread
    public FZRankHeaderVH_ViewBinding(final FZRankHeaderVH target, View source) {
        this.target = target;

        target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layoutInfo, "field 'layoutInfo'", LinearLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
        // looked up so a missing view fails, but not stored on the target
        RelativeLayout layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header_bg, "field 'mLayoutHeader'", RelativeLayout.class);
        target.mTvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvEmptyHint'", TextView.class);
        // Looked up as a required view only so the click handler can be attached; the holder gets
        // no field for it.
        viewTextRule = Utils.findRequiredView(source, R.id.textRule, "method 'onClick'");
        viewTextRule.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When a Robust patch provides this method, the patch handles the click and the
                // holder's onClick is not called.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33946, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33945, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZRankHeaderVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets means a second unbind throws
        // IllegalStateException and never touches a holder that was already released.
        this.target = null;

        target.layoutInfo = null;
        target.layoutEmpty = null;
        target.mTvEmptyHint = null;

        // The listener is detached first because the stored view is dropped on the next line.
        viewTextRule.setOnClickListener(null);
        viewTextRule = null;
    }
}
