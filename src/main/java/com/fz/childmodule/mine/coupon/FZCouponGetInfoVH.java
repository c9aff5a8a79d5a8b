/*
 * Renders one coupon as a list row with its type label, value and validity period, and opens
 * FZCouponGetActivty for that coupon when the get button is pressed. findView binds the views and
 * updateView fills them for each item. The button uses the last coupon passed to updateView.
 */
package com.fz.childmodule.mine.coupon;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZCouponGetInfoVH extends BaseViewHolder<FZCoupon> {
    @BindView(R2.id.textCouponTag)
    public TextView mTextCouponTag;

    @BindView(R2.id.textCouponValue)
    public TextView mTextCouponValue;

    @BindView(R2.id.textTime)
    public TextView mTextTime;

    public FZCoupon coupon;

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_coupon_get_info;
    }

    @Override
    public void findView(View convertView) {
        ButterKnife.bind(this, convertView);
        // Adds a 10dp bottom padding so consecutive rows are spaced apart.
        convertView.setPadding(0, 0, 0, FZUtils.dpToPx(mContext, 10));
    }

    @Override
    public void updateView(FZCoupon info, int position) {
        // A null item hides the whole row instead of clearing its texts.
        if (info != null) {
            coupon = info;
            if (mItemView != null) {
                mItemView.setVisibility(View.VISIBLE);
                // rate_type 2 shows the discount tag with the amount times ten, so 8 becomes 80;
                // every other type shows the plain amount with a currency suffix.
                if (info.rate_type == 2) {
                    mTextCouponTag.setText("折扣券");
                    mTextCouponValue.setText(info.amount * 10 + "折");
                } else {
                    mTextCouponTag.setText("优惠券");
                    mTextCouponValue.setText(info.amount + "元");
                }
                // The period is written only when start_time is positive; otherwise the view keeps
                // whatever text it already had.
                if(info.start_time > 0){
                    mTextTime.setText(CommonHelper.newBuilderOf("有效期: ")
                            .append(FZUtils.formatDateWithPattern(info.start_time * 1000, "yyyy.MM.dd"))
                            .append(" - ").append(FZUtils.formatDateWithPattern(info.end_time * 1000, "yyyy.MM.dd")).toString());
                }
            }
        } else {
            if (mItemView != null) {
                mItemView.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R2.id.btnGet)
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btnGet) {
            // Passes coupon_id, which the claim screen reads from its coupon_id extra, not
            // user_coupon_id.
            mContext.startActivity(FZCouponGetActivty.createIntent(mContext, coupon.coupon_id));
        }
    }
}
