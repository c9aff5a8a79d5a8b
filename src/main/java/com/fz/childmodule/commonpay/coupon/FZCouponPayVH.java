/*
 * List row that shows one FZCoupon and lets the user toggle it. findView binds the views through
 * ButterKnife and applies padding from the flags. updateView or bindCoupon fill in the tag and
 * value texts and remember the coupon. A tap on the info layout flips isSelected and reports the
 * new state with the coupon to CouponPayListener. selected() sets the same state from outside
 * without telling the listener.
 */
package com.fz.childmodule.commonpay.coupon;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CommonHelper;

import com.fz.childmodule.commonpay.R;
import com.fz.childmodule.commonpay.R2;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZCouponPayVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.layoutInfo)public LinearLayout mLayoutInfo;
    @BindView(R2.id.pay_coupon_choice)public ImageView mImgChoice;
    @BindView(R2.id.textCouponTag)public TextView mTextCouponTag;
    @BindView(R2.id.textCouponValue)public TextView mTextCouponValue;

    public CouponPayListener listener;

    public FZCoupon coupon;
    /**
     * The UI mirror of this flag is mImgChoice's selected state; both setters keep the two in
     * step.
     */
    public boolean isSelected = false;
    /**
     * Both padding flags are read only in findView, so they must be set before the view is bound.
     */
    public boolean usePadding = true;
    public boolean showInfoPadding = true;

    public interface CouponPayListener {
        // 选择了优惠
        void onSelect(boolean selected, FZCoupon coupon);
    }

    public FZCouponPayVH(CouponPayListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the row's selected state and its check image without telling the listener.
     */
    public void selected(boolean selected) {
        isSelected = selected;
        mImgChoice.setSelected(selected);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 1464,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        bindCoupon((FZCoupon) data, position);
    }

    /**
     * A null coupon leaves the views and the stored coupon unchanged.
     */
    public void bindCoupon(FZCoupon coupon, int position){
        if (PatchProxy.proxy(new Object[]{coupon, new Integer(position)}, this, changeQuickRedirect, false, 1461,
                new Class[]{FZCoupon.class, int.class}, void.class).isSupported) {
            return;
        }
        if (coupon == null)
            return;

        this.coupon = coupon;

        // Example for rate_type 2 with amount 0.5: the text is "5.0折". The 15dp span covers every
        // character except the final "折".
        if(coupon.rate_type  == 2) {
            mTextCouponTag.setText(coupon.title);
            SpannableString textSpan = new SpannableString((coupon.amount * 10.0F) + "折");
            textSpan.setSpan(new AbsoluteSizeSpan(15, true), 0, textSpan.length() - 1, Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            mTextCouponValue.setText(textSpan);
        } else {
            mTextCouponTag.setText(coupon.title);
            // Any other rate_type shows "¥" followed by the amount. The span runs from index 1 to
            // the end, so only the sign keeps the default size.
            SpannableString textSpan = new SpannableString(CommonHelper.newBuilderOf("¥").append(coupon.amount).toString());
            textSpan.setSpan(new AbsoluteSizeSpan(15, true), 1, textSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextCouponValue.setText(textSpan);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_commonpay_view_coupon_pay;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1459, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
        // The row gets a 10dp top padding when usePadding is true, and a 1px top padding
        // otherwise.
        if (usePadding)
            view.setPadding(0, FZUtils.dpToPx(mContext, 10), 0, 0);
        else
            view.setPadding(0, 1, 0, 0);
        if (!showInfoPadding) {
            mLayoutInfo.setPadding(0, 0, 0, 0);
        }
    }

    @OnClick(R2.id.layoutInfo)
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1462, new Class[]{View.class},
                void.class).isSupported) {
            // Click tracking still runs when a patch handles the click, so analytics are the same
            // on both paths.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.layoutInfo) {
            // Toggles from the current flag, then reports the coupon last bound. The listener must
            // be non-null, and a coupon must have been bound, or the listener receives null.
            isSelected = !isSelected;
            mImgChoice.setSelected(isSelected);
            listener.onSelect(isSelected, coupon);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
