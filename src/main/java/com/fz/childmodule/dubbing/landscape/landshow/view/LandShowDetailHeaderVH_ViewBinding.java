/*
 * Looks up each header view by id in the inflated layout and assigns it to the matching
 * LandShowDetailHeaderVH field, then wires btnComment and btnSee to target.onClick through
 * debouncing listeners. unbind reverses this by clearing the fields and the click listeners. Each
 * entry point first asks Robust's PatchProxy whether a patch takes the call, and skips its own
 * body if so.
 */
package com.fz.childmodule.dubbing.landscape.landshow.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandShowDetailHeaderVH_ViewBinding implements Unbinder {
    /**
     * Robust hook read by PatchProxy.proxy; when the proxy reports the call as supported, the
     * method returns before doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public LandShowDetailHeaderVH target;

    public View btnCommentView;
    public View btnSeeView;

    @UiThread
    public LandShowDetailHeaderVH_ViewBinding(LandShowDetailHeaderVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // its description string names the field in that error.
        target.textVipTag = Utils.findRequiredViewAsType(source, R.id.textVipTag, "field 'textVipTag'", TextView.class);
        target.textScore = Utils.findRequiredViewAsType(source, R.id.textScore, "field 'textScore'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.layoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layoutUserInfo, "field 'layoutUserInfo'", LinearLayout.class);
        target.layoutDubed = Utils.findRequiredViewAsType(source, R.id.layoutDubed, "field 'layoutDubed'", LinearLayout.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.mTvOther, "field 'mTvOther'", TextView.class);
        target.layoutReport = Utils.findRequiredViewAsType(source, R.id.layoutReport, "field 'layoutReport'", LinearLayout.class);
        target.textTotalComments = Utils.findRequiredViewAsType(source, R.id.textTotalComments, "field 'textTotalComments'", TextView.class);
        View comment = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'onClick'");
        // btnComment is checked to be a TextView but is kept only as a plain View, so unbind can
        // detach its listener.
        Utils.castView(comment, R.id.btnComment, "field 'btnComment'", TextView.class);
        btnCommentView = comment;
        // The debouncing listener drops repeated taps that arrive before the first one is handled,
        // so a double tap does not open the comment flow twice.
        comment.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4267, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(view);
            }
        });
        target.textSocre = Utils.findRequiredViewAsType(source, R.id.textSocre, "field 'textSocre'", TextView.class);

        // btnSee has no field in the holder; it is looked up only so the click can be wired and
        // later cleared.
        btnSeeView = Utils.findRequiredView(source, R.id.btnSee, "method 'onClick'");
        btnSeeView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4268, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4266, new Class[0], Void.TYPE).isSupported)
            return;
        LandShowDetailHeaderVH target = this.target;
        // A second unbind finds target already null and throws; target is cleared before the
        // fields so this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textVipTag = null;
        target.textScore = null;
        target.textTitle = null;
        target.layoutUserInfo = null;
        target.layoutDubed = null;
        target.mTvOther = null;
        target.layoutReport = null;
        target.textTotalComments = null;
        target.textSocre = null;

        // Detaching the listeners releases the anonymous classes that hold the target, so the
        // holder can be garbage collected.
        btnCommentView.setOnClickListener(null);
        btnCommentView = null;

        btnSeeView.setOnClickListener(null);
        btnSeeView = null;
    }
}
