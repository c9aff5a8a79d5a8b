/*
 * Connects FZCouponGetActivty to its layout. The constructor looks up the five display views and
 * the three clickable views in the given root, and routes each click to the activity's single
 * onClick. unbind reverses this by clearing the activity fields and the listeners, and it may run
 * only once per binding.
 */
package com.fz.childmodule.mine.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

/**
 * Provides unbinding capabilities for <code>FZCouponGetActivty</code>.
 */
public class FZCouponGetActivty_ViewBinding implements Unbinder {
    /**
     * Null once unbound, which is how a second unbind is detected.
     */
    public FZCouponGetActivty target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    public View textSeeView;

    public View textUseView;

    public View layoutRootView;

    @UiThread
    public FZCouponGetActivty_ViewBinding(final FZCouponGetActivty target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // a layout mismatch shows up at bind time.
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layoutInfo, "field 'mLayoutInfo'", LinearLayout.class);
        target.mTextCoupon = Utils.findRequiredViewAsType(source, R.id.textCoupon, "field 'mTextCoupon'", TextView.class);
        target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'mTextDesc'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'mTextTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textSee, "method 'onClick'");
        textSeeView = view;
        // The debouncing listener drops a click that comes right after another, so a double tap
        // cannot finish the activity and open the list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.textUse, "method 'onClick'");
        textUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutRoot, "method 'onClick'");
        layoutRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FZCouponGetActivty target = this.target;
        // A second call fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgress = null;
        target.mLayoutInfo = null;
        target.mTextCoupon = null;
        target.mTextDesc = null;
        target.mTextTime = null;

        // Removing the listeners drops their references to the activity.
        textSeeView.setOnClickListener(null);
        textSeeView = null;
        textUseView.setOnClickListener(null);
        textUseView = null;
        layoutRootView.setOnClickListener(null);
        layoutRootView = null;
    }
}
