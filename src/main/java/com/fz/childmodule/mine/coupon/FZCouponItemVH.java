/*
 * Renders one coupon row in a list and forwards taps on its use button. findView binds the views
 * and must run before updateView. updateView stores the coupon and writes its value with an
 * enlarged span. It then picks a background and expired tag from the coupon's used state and type,
 * formats the validity dates and decides whether the use button shows. onClick hands the last
 * coupon given to updateView to FZCouponFragment.handleCouponClick, and each overridden method
 * first asks PatchProxy whether a hot patch replaces it, returning early if so.
 */
package com.fz.childmodule.mine.coupon;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZCouponItemVH extends BaseViewHolder<FZCoupon> {
    /**
     * Robust hot-patch hook shared by all instances; every PatchProxy.proxy call here passes it so
     * a loaded patch can take over the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView( R2.id.textCoupon )
    public TextView mTextCoupon;
    @BindView( R2.id.textTag )
    public TextView mTextTag;
    @BindView( R2.id.textTitle )
    public TextView mTextTitle;
    @BindView( R2.id.textTime )
    public TextView mTextTime;
    @BindView( R2.id.textDesc )
    public TextView mTextDesc;
    @BindView( R2.id.btnUse )
    public TextView mBtnUse;
    @BindView( R2.id.imgTag )
    public ImageView mImgTag;

    /**
     * Last coupon passed to updateView with non-null data; it stays null until then, and it is
     * what onClick sends on.
     */
    public FZCoupon coupon;
    public FZCouponItemVH(int type) {
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 17034, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binding must come first, because mTextCoupon and the other @BindView fields are null
        // until ButterKnife fills them.
        ButterKnife.bind(this, itemView);
        mTextCoupon.getPaint().setFakeBoldText(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_coupon_item;
    }

    @Override
    public void updateView(FZCoupon data, int pos) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(pos)}, this, changeQuickRedirect, false, 17035, new Class[]{FZCoupon.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item returns before any view is touched, so the row keeps whatever an earlier
        // bind wrote.
        if (data == null) {
            return;
        }
        coupon = data;
        if (data.rate_type == 2) {//折扣劵
            // Discount coupons show amount times ten. For example, a product of 8.0 prints as
            // "8.0", and the span from 0 to length-1 draws "8." at 28dp while the final "0" keeps
            // the view's own text size.
            SpannableString spannableString = new SpannableString((data.amount * 10.0F) + "");
            spannableString.setSpan(new AbsoluteSizeSpan(28, true),
                    0, spannableString.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextCoupon.setText(spannableString);
        } else if (data.rate_type == 3) {//满减抵用劵
            // Other rate types print amount unchanged; the same span enlarges every character
            // except the last.
            SpannableString spannableString = new SpannableString(data.amount + "");
            spannableString.setSpan(new AbsoluteSizeSpan(28, true),
                    0, spannableString.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextCoupon.setText(spannableString);
        } else {//满减抵用劵
            SpannableString spannableString = new SpannableString(data.amount + "");
            spannableString.setSpan(new AbsoluteSizeSpan(28, true),
                    0, spannableString.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextCoupon.setText(spannableString);
        }

        mTextTag.setText(data.tag);
        // used 0 keeps a colour chosen by type, 2 shows the expired tag image on a grey value, and
        // any other value hides the tag and greys the value.
        switch (data.used) {
            case 0://未使用
                // Hiding is needed because a recycled row may still show the tag from an expired
                // coupon bound earlier.
                mImgTag.setVisibility(View.GONE);
                // Types 1, 9, 10 and any unlisted type use img_coupon_vip; 4 uses
                // img_coupon_zhuanji; 6 and 12 use img_coupon_zhuxianke; 0 and 11 use
                // img_coupon_green.
                switch (data.type) {
                    case 1:
                    case 9:
                    case 10:
                        mTextCoupon.setBackgroundResource(R.drawable.img_coupon_vip);
                        break;
                    case 4:
                        mTextCoupon.setBackgroundResource(R.drawable.img_coupon_zhuanji);
                        break;
                    case 12:
                    case 6:
                        mTextCoupon.setBackgroundResource(R.drawable.img_coupon_zhuxianke);
                        break;
                    case 0:
                    case 11:
                        mTextCoupon.setBackgroundResource(R.drawable.img_coupon_green);
                        break;
                    default:
                        mTextCoupon.setBackgroundResource(R.drawable.img_coupon_vip);
                        break;
                }
                break;
            case 2://已过期
                mImgTag.setImageResource(R.drawable.vip_img_tag_guoqi02);
                mImgTag.setVisibility(View.VISIBLE);
                mTextCoupon.setBackgroundResource(R.drawable.img_coupon_grey);
                break;
            default://已使用
                mImgTag.setVisibility(View.GONE);
                mTextCoupon.setBackgroundResource(R.drawable.img_coupon_grey);
                break;
        }
        mTextTitle.setText(data.title);
        // start_time and end_time are treated as seconds, and the long literal makes the
        // multiplication to milliseconds run in long arithmetic; both ends print as yyyy.MM.dd
        // joined by " - ".
        mTextTime.setText(FZUtils.formatDateWithPattern(data.start_time * 1000L, "yyyy.MM.dd") +
                " - " + FZUtils.formatDateWithPattern(data.end_time * 1000L, "yyyy.MM.dd"));
        mTextDesc.setText(data.description);
        if (data.type == 0) {
            mBtnUse.setVisibility(View.GONE);
        }
        // This assignment runs last, so CouponHelper.isUsable(data) alone sets the button's final
        // visibility.
        mBtnUse.setVisibility(CouponHelper.isUsable(data) ? View.VISIBLE : View.GONE);
    }

    @OnClick( R2.id.btnUse )
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17036, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is reported to Sensors Data on both paths, so taps handled by a patch are
            // still tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The id check means a call with any view other than the use button only records the
        // click.
        if (v.getId() == R.id.btnUse) {
            FZCouponFragment.handleCouponClick(coupon);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
