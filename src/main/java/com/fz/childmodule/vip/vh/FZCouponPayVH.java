/*
 * Shows one coupon on the payment screen as a title tag and a value, with a choice icon the user
 * toggles by tapping the info area. Each tap flips the selected flag, updates the icon, and
 * reports the new state together with the bound coupon to the CouponPayListener. updateSelected
 * sets the state from outside without calling the listener. The padding flags are read only in
 * findView, so they take effect only if set before the view is found.
 */
package com.fz.childmodule.vip.vh;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.FZCoupon;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 支付界面的优惠券详情
 */
public class FZCouponPayVH extends BaseViewHolder implements View.OnClickListener {

    public LinearLayout layoutInfo;
    public TextView tagView;
    public TextView valueView;
    public ImageView choiceView;

    public boolean selected = false;
    /**
     * When true, findView gives the root view 10dp of top padding; when false, it gets 1px.
     */
    public boolean defaultPadding = true;
    /**
     * When false, findView removes all padding from the info layout.
     */
    public boolean keepPadding = true;

    public FZCoupon coupon;

    public CouponPayListener listener;

    public FZCouponPayVH(CouponPayListener listener) {
        this.listener = listener;
    }

    /**
     * The null check lets the owner call this before findView has run; the flag is still stored
     * for the first tap.
     */
    public void updateSelected(boolean selected) {
        this.selected = selected;
        if (choiceView != null) {
            choiceView.setSelected(selected);
        }
    }

    @Override
    public void findView(View view) {
        layoutInfo = (LinearLayout) view.findViewById(R.id.layoutInfo);
        layoutInfo.setOnClickListener(this);
        tagView = (TextView) view.findViewById(R.id.textCouponTag);
        valueView = (TextView) view.findViewById(R.id.textCouponValue);
        choiceView = (ImageView) view.findViewById(R.id.pay_coupon_choice);
        if (defaultPadding) {
            view.setPadding(0, FZUtils.dpToPx(mContext, 10), 0, 0);
        } else {
            view.setPadding(0, 1, 0, 0);
        }
        if (!keepPadding) {
            layoutInfo.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_fz_view_coupon_pay;
    }

    @Override
    public void onClick(View v) {
        if (v == layoutInfo) {
            selected = !selected;
            choiceView.setSelected(selected);
            // The listener is called without a null check, so it must be non-null. The coupon
            // passed is the one from the last non-null bind.
            listener.actionChecked(selected, coupon);
        }
    }

    @Override
    public void updateView(Object object, int position) {
        bindData((FZCoupon) object, position);
    }

    public void bindData(FZCoupon coupon, int position) {
        // A null coupon leaves the previous texts and the stored coupon unchanged.
        if (coupon != null) {
            this.coupon = coupon;

            // rate_type 2 shows the amount times ten followed by 折. The span covers every
            // character except the final 折, drawing the number at 15dp.
            if (coupon.rate_type == 2) {
                tagView.setText(coupon.title);
                SpannableString spannableString = new SpannableString(coupon.amount * 10 + "折");
                spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0,
                        spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                valueView.setText(spannableString);
            } else {
                tagView.setText(coupon.title);
                // Other rate types show ¥ followed by the amount. The span starts at index 1, so
                // only the number is drawn at 15dp and the sign keeps the view's size.
                SpannableString spannableString = new SpannableString(new StringBuilder("\u00A5")
                        .append(coupon.amount).toString());
                spannableString.setSpan(new AbsoluteSizeSpan(15, true),
                        1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                valueView.setText(spannableString);
            }
        }
    }

    public interface CouponPayListener {
        void actionChecked(boolean isChecked, FZCoupon coupon);
    }
}
