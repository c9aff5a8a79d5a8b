/*
 * Connects an FZCouponItemVH to its inflated row. The constructor looks up each required view by
 * id, casts it and stores it in the holder's public fields. It also attaches a debouncing click
 * listener to the use button that calls the holder's onClick. unbind reverses this by nulling
 * those fields and removing the listener, and it can succeed only once per binding.
 */
package com.fz.childmodule.mine.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCouponItemVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FZCouponItemVH target;

    /**
     * Kept so unbind can detach the click listener after the holder's mBtnUse field has been
     * cleared.
     */
    public View useButtonView;

    @UiThread
    public FZCouponItemVH_ViewBinding(final FZCouponItemVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mTextCoupon = Utils.findRequiredViewAsType(source, R.id.textCoupon, "field 'mTextCoupon'", TextView.class);
        target.mTextTag = Utils.findRequiredViewAsType(source, R.id.textTag, "field 'mTextTag'", TextView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'mTextTime'", TextView.class);
        target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'mTextDesc'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btnUse, "field 'mBtnUse' and method 'onClick'");
        target.mBtnUse = Utils.castView(view, R.id.btnUse, "field 'mBtnUse'", TextView.class);
        useButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 17039, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // target is the constructor parameter captured by this listener, so the listener
                // keeps the holder reachable until unbind removes it.
                target.onClick(p0);
            }
        });
        target.mImgTag = Utils.findRequiredViewAsType(source, R.id.imgTag, "field 'mImgTag'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17038, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCouponItemVH target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTextCoupon = null;
        target.mTextTag = null;
        target.mTextTitle = null;
        target.mTextTime = null;
        target.mTextDesc = null;
        target.mBtnUse = null;
        target.mImgTag = null;

        // Removing the listener drops the anonymous listener's captured reference to the holder.
        useButtonView.setOnClickListener(null);
        useButtonView = null;

    }
}
