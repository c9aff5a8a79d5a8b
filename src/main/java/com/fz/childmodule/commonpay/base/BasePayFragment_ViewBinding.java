/*
 * Wires BasePayFragment's annotated fields and its click handler to views in the inflated layout;
 * ButterKnife.bind creates this class by name and keeps it as the fragment's Unbinder. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the
 * fragment, and gives the pay and open-VIP views debouncing click listeners that forward to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners. Both click
 * bodies and unbind first call PatchProxy.proxy with changeQuickRedirect and return early when it
 * reports the call as supported.
 */
package com.fz.childmodule.commonpay.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.commonpay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BasePayFragment_ViewBinding implements Unbinder {
    /**
     * Static, so one value is shared by every binding instance and handed to each PatchProxy.proxy
     * call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set back to null in unbind; a null target marks this binding as already released.
     */
    public BasePayFragment target;

    /**
     * Held so unbind can remove the click listeners these two views were given.
     */
    public View viewOpenVip;
    public View viewPay;

    @UiThread
    public BasePayFragment_ViewBinding(final BasePayFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has the wrong type; the
        // quoted field description is used in that error message.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'mTvAlbumName'", TextView.class);
        target.mTvBuyExplain = Utils.findRequiredViewAsType(source, R.id.tv_buy_explain, "field 'mTvBuyExplain'", TextView.class);
        target.mTvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'mTvValidity'", TextView.class);
        target.mLayoutValidity = Utils.findRequiredViewAsType(source, R.id.layout_validity, "field 'mLayoutValidity'", LinearLayout.class);
        target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'mTvVipPrice'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mViewOpenVipHold = Utils.findRequiredView(source, R.id.view_open_vip_hold, "field 'mViewOpenVipHold'");
        // Looked up as a plain View first so one reference can carry the click listener and also
        // be cast into the fragment's TextView field.
        viewOpenVip = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onViewClicked'");
        target.mTvOpenVip = Utils.castView(viewOpenVip, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
        // DebouncingOnClickListener lets one click through and ignores further clicks until the
        // main thread has moved on, so a quick double tap reaches onViewClicked once.
        viewOpenVip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // When the proxy reports the call as supported it has already handled the click,
                // and onViewClicked is skipped.
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 1339, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clickedView);
            }
        });
        target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
        target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
        viewPay = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = Utils.castView(viewPay, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        // Same pattern as the open-VIP view: a debounced click goes through the proxy check and
        // then to onViewClicked.
        viewPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 1340, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clickedView);
            }
        });
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", RelativeLayout.class);
        target.mPayWayLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_way, "field 'mPayWayLayout'", PayWayLayout.class);
        target.mLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.layoutCoupon, "field 'mLayoutCoupon'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The same proxy check as the click bodies; when supported, none of the clearing below
        // takes place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1338, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BasePayFragment target = this.target;
        // The target is read and cleared before the fields, so a second unbind fails at once
        // instead of clearing an already released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgCover = null;
        target.mTvAlbumName = null;
        target.mTvBuyExplain = null;
        target.mTvValidity = null;
        target.mLayoutValidity = null;
        target.mTvVipPrice = null;
        target.mTvPrice = null;
        target.mViewOpenVipHold = null;
        target.mTvOpenVip = null;
        target.mTvExplain = null;
        target.mSvContent = null;
        target.mTvPay = null;
        target.mLayoutRoot = null;
        target.mPayWayLayout = null;
        target.mLayoutCoupon = null;

        // Removing the listeners drops their reference to the fragment through target, and nulling
        // the views ends this binding's hold on the layout.
        viewOpenVip.setOnClickListener(null);
        viewOpenVip = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
    }
}
