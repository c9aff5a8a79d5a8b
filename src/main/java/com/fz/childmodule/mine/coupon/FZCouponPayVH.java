/*
 * Renders one coupon as a selectable row on a payment screen. findView binds the views and trims
 * padding. updateView stores the coupon and writes its title and value with a 15dp span whose
 * range depends on the rate type. onClick on the info layout flips checked and mirrors it in the
 * choice image's selected state. As in the other holders, each method first lets a PatchProxy hot
 * patch replace it.
 */
package com.fz.childmodule.mine.coupon;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZCouponPayVH extends BaseViewHolder<FZCoupon> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView( R2.id.layoutInfo )
    public LinearLayout mLayoutInfo;
    @BindView( R2.id.textCouponTag )
    public TextView mTextCouponTag;
    @BindView( R2.id.textCouponValue )
    public TextView mTextCouponValue;
    @BindView( R2.id.pay_coupon_choice )
    public ImageView mImgChoice;

    public FZCoupon coupon;

    /**
     * Selection flag changed only by onClick; updateView touches neither it nor mImgChoice, so it
     * starts false for a new holder.
     */
    public boolean checked;

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 17043, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
        // Padding values are raw pixels: 1px at the row's top and none around the info layout.
        itemView.setPadding(0, 1, 0, 0);
        mLayoutInfo.setPadding(0, 0, 0, 0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_coupon_pay;
    }

    @OnClick( R2.id.layoutInfo )
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17046, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.layoutInfo) {
            // setSelected keeps the choice image's selected state equal to checked after each
            // toggle.
            checked = !checked;
            mImgChoice.setSelected(checked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void updateView(FZCoupon data, int pos) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(pos)}, this, changeQuickRedirect, false, 17045, new Class[]{FZCoupon.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null) {
            return;
        }
        coupon = data;
        // Discount coupons show amount times ten, enlarged from the start to just before the last
        // character. For example, "8.0" draws "8." at 15dp.
        if (data.rate_type == 2) {//打折抵用劵
            mTextCouponTag.setText(data.title);
            SpannableString spannableString = new SpannableString((data.amount * 10.0F) + "");
            spannableString.setSpan(new AbsoluteSizeSpan(15, true),
                    0, spannableString.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextCouponValue.setText(spannableString);
        } else {//满减抵用劵
            mTextCouponTag.setText(data.title);
            // For other types the span runs from index 1 to the end, so the first character keeps
            // normal size. For example, "20" draws "2" normal and "0" at 15dp, and a one-character
            // value gets an empty span.
            SpannableString spannableString = new SpannableString("" + data.amount);
            spannableString.setSpan(new AbsoluteSizeSpan(15, true),
                    1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextCouponValue.setText(spannableString);
        }
    }
}
