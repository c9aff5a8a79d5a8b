/*
 * Connects an FZCouponPayVH to its row. The constructor finds the info layout, stores it and gives
 * it a debouncing click listener that calls the holder's onClick, then fills the tag, value and
 * choice fields. unbind clears those fields and the listener, and it throws if called a second
 * time.
 */
package com.fz.childmodule.mine.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCouponPayVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FZCouponPayVH target;

    /**
     * Held so unbind can remove the listener from the same view after the holder's field is
     * nulled.
     */
    public View layoutInfoView;

    @UiThread
    public FZCouponPayVH_ViewBinding(final FZCouponPayVH target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent; castView then checks that the view is a
        // LinearLayout before it is stored.
        View view = Utils.findRequiredView(source, R.id.layoutInfo, "field 'mLayoutInfo' and method 'onClick'");
        target.mLayoutInfo = Utils.castView(view, R.id.layoutInfo, "field 'mLayoutInfo'", LinearLayout.class);
        layoutInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 17050, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The listener captures target, so the holder stays reachable from the view until
                // unbind detaches the listener.
                target.onClick(p0);
            }
        });
        target.mTextCouponTag = Utils.findRequiredViewAsType(source, R.id.textCouponTag, "field 'mTextCouponTag'", TextView.class);
        target.mTextCouponValue = Utils.findRequiredViewAsType(source, R.id.textCouponValue, "field 'mTextCouponValue'", TextView.class);
        target.mImgChoice = Utils.findRequiredViewAsType(source, R.id.pay_coupon_choice, "field 'mImgChoice'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCouponPayVH target = this.target;
        // target is null only after a previous unbind, so this makes a second call fail instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLayoutInfo = null;
        target.mTextCouponTag = null;
        target.mTextCouponValue = null;
        target.mImgChoice = null;

        // Detaching here is what breaks the view's link back to the holder through the anonymous
        // listener.
        layoutInfoView.setOnClickListener(null);
        layoutInfoView = null;

    }
}
