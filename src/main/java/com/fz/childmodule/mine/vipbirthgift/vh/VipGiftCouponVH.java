/*
 * Binds one SingleVipCoupon to a list row: findView caches four TextViews from the row layout, and
 * updateView fills the tag, title and description and formats the amount with a 26dp size span.
 * findView must run before updateView, since updateView writes through the cached fields. Each
 * method first asks the Robust PatchProxy whether a loaded patch handles the call, and returns at
 * once if it does.
 */
package com.fz.childmodule.mine.vipbirthgift.vh;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.vipbirthgift.model.SingleVipCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class VipGiftCouponVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView tagView;
    public TextView titleView;
    public TextView descriptionView;
    public TextView amountView;
    @Override
    public void findView(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20497, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        tagView = v.findViewById(R.id.tv_tag);
        titleView = v.findViewById(R.id.tv_title);
        descriptionView = v.findViewById(R.id.tv_description);
        amountView = v.findViewById(R.id.tv_amount);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_vip_birthday_gif_single_coupon;
    }

    @Override
    public void updateView(Object obj, int pos) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(pos)}, this, changeQuickRedirect, false, 20499,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        SingleVipCoupon coupon = (SingleVipCoupon) obj;
        // A second check under the typed signature, so a patch written for a SingleVipCoupon
        // overload can also take over. obj must be a SingleVipCoupon, or the cast above throws
        // ClassCastException.
        if (PatchProxy.proxy(new Object[]{coupon, new Integer(pos)}, this, changeQuickRedirect, false, 20498,
                new Class[]{SingleVipCoupon.class, int.class}, void.class).isSupported) {
            return;
        }
        tagView.setText(coupon.tag);
        titleView.setText(coupon.title);
        descriptionView.setText(coupon.description);
        // For rate_type 2 the amount is shown times ten, and every character but the last is
        // enlarged: 0.8 becomes "8.0", with "8." at 26dp and "0" at the default size.
        if(coupon.rate_type == 2){
            SpannableString spanString = new SpannableString(coupon.amount * 10 + "");
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(26,true);
            spanString.setSpan(span,0,spanString.length()-1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            amountView.setText(spanString);
        }else{
            if(coupon.amount > (int) coupon.amount){// amount has a fractional part
                // Any other rate_type enlarges from the second character to the end: 12.5 gives
                // "12.5", with "2.5" at 26dp and "1" at the default size.
                SpannableString spanString = new SpannableString(new StringBuilder("")
                        .append(coupon.amount).toString());
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(26,true);
                spanString.setSpan(span,1,spanString.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                amountView.setText(spanString);
            }else{
                // Whole amounts drop the ".0" through the int cast, so 20 gives "20", with only
                // the "0" enlarged.
                SpannableString spanString = new SpannableString("" + (int)coupon.amount);
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(26,true);
                spanString.setSpan(span,1,spanString.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                amountView.setText(spanString);
            }
        }
    }
}
