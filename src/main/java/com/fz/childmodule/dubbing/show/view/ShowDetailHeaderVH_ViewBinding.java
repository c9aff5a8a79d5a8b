/*
 * Wires a ShowDetailHeaderVH to the views in its inflated layout, and later undoes that wiring.
 * The constructor looks up each required view by id and stores it in the holder's fields. It also
 * puts a debounced click listener on the comment button, which forwards taps to the holder's
 * onClick. unbind clears those same fields and the listener. The constructor must run before
 * unbind, and unbind may run only once per binding.
 */
package com.fz.childmodule.dubbing.show.view;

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

public class ShowDetailHeaderVH_ViewBinding implements Unbinder {
    /**
     * Robust patch hook: when a patch redirect is installed and reports a call as supported, each
     * guarded method returns early without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ShowDetailHeaderVH target;

    public View btnComment;



    @UiThread
    public ShowDetailHeaderVH_ViewBinding(final ShowDetailHeaderVH target, View source) {
        this.target = target;

        target.textVipTag = Utils.findRequiredViewAsType(source, R.id.textVipTag, "field 'textVipTag'", TextView.class);
        target.textScore = Utils.findRequiredViewAsType(source, R.id.textScore, "field 'textScore'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.layoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layoutUserInfo, "field 'layoutUserInfo'", LinearLayout.class);
        target.layoutDubed = Utils.findRequiredViewAsType(source, R.id.layoutDubed, "field 'layoutDubed'", LinearLayout.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.mTvOther, "field 'mTvOther'", TextView.class);
        target.layoutReport = Utils.findRequiredViewAsType(source, R.id.layoutReport, "field 'layoutReport'", LinearLayout.class);
        target.textTotalComments = Utils.findRequiredViewAsType(source, R.id.textTotalComments, "field 'textTotalComments'", TextView.class);
        // The comment button is both a field and a click target, so the lookup message names both
        // for the error raised when the id is absent.
        View view = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'onClick'");
        // The cast only checks that the view is a TextView; its result is discarded and the plain
        // View is kept in btnComment.
        Utils.castView(view, R.id.btnComment, "field 'btnComment'", TextView.class);
        btnComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6311, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mLayoutComments = Utils.findRequiredViewAsType(source, R.id.mLayoutComments, "field 'mLayoutComments'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6310, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ShowDetailHeaderVH target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call throws here
        // instead of touching an already cleared holder.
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
        target.mLayoutComments = null;

        // Removing the listener drops the anonymous listener, which captured the holder, so the
        // button no longer reaches the holder.
        btnComment.setOnClickListener(null);
        btnComment = null;

    }
}
