/*
 * Connects a ShowDetailReportVH to its layout. The constructor fills the score text field and
 * routes debounced clicks on the see button to the holder's onClick. unbind clears both, and fails
 * if it is called a second time.
 */
package com.fz.childmodule.dubbing.show.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowDetailReportVH_ViewBinding implements Unbinder {
    /**
     * Robust patch hook: a supported redirect makes unbind and the click forwarder return before
     * doing their work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ShowDetailReportVH target;

    public View btnSee;

    @UiThread
    public ShowDetailReportVH_ViewBinding(final ShowDetailReportVH target, View source) {
        this.target = target;

        target.textSocre = Utils.findRequiredViewAsType(source, R.id.textSocre, "field 'textSocre'", TextView.class);
        // The button is kept only in this binding, not on the holder, so that unbind can remove
        // its listener.
        View view = Utils.findRequiredView(source, R.id.btnSee, "method 'onClick'");
        btnSee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6317, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6316, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ShowDetailReportVH target = this.target;
        // A null target means unbind already ran; target is cleared before the fields, so a
        // repeated call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textSocre = null;

        btnSee.setOnClickListener(null);
        btnSee = null;

    }
}
