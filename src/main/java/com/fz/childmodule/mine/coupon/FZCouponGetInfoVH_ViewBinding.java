/*
 * Connects FZCouponGetInfoVH to its row view. The constructor finds the three text views and wires
 * the get button to the holder's onClick, and unbind clears those fields and the listener.
 */
package com.fz.childmodule.mine.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

/**
 * Provides unbinding capabilities for <code>FZCouponGetInfoVH</code>.
 */
public class FZCouponGetInfoVH_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second call throws.
     */
    public FZCouponGetInfoVH target;

    public View btnGetView;

    @UiThread
    public FZCouponGetInfoVH_ViewBinding(final FZCouponGetInfoVH target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when an id is missing or the view has another type.
        target.mTextCouponTag = Utils.findRequiredViewAsType(source, R.id.textCouponTag, "field 'mTextCouponTag'", TextView.class);
        target.mTextCouponValue = Utils.findRequiredViewAsType(source, R.id.textCouponValue, "field 'mTextCouponValue'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'mTextTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnGet, "method 'onClick'");
        btnGetView = view;
        // Debouncing ignores a click that arrives right after another, so a double tap opens one
        // claim screen.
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
        FZCouponGetInfoVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextCouponTag = null;
        target.mTextCouponValue = null;
        target.mTextTime = null;

        // Detaching the listener drops the reference it holds to the holder.
        btnGetView.setOnClickListener(null);
        btnGetView = null;
    }
}
