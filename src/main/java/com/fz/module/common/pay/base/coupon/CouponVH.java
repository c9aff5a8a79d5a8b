/*
 * Binds one Coupon to a row of the coupon list. The row shows the label from buildLabel with all
 * but its last character enlarged, the title, the description, the validity dates and an optional
 * tag, plus a check mark and a background tint that depend on whether the coupon is usable at the
 * dialog's price. findView must have run before updateView, since updateView writes to the views
 * that findView looks up.
 */
package com.fz.module.common.pay.base.coupon;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CouponVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView priceView;
    public TextView titleView;
    public TextView timeView;
    public TextView descView;
    public TextView tagView;
    public ImageView checkView;
    public ImageView bgView;
    /**
     * Formats startTime and endTime, read as epoch milliseconds, for the validity line; each
     * holder has its own formatter.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    /**
     * Cast to CouponDialog when rows are drawn, so any other CouponListener would fail with a
     * ClassCastException.
     */
    public CouponListener listener;

    public CouponVH(CouponListener listener){
        this.listener = listener;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.module_common_pay_item_coupon;
    }

    @Override
    public void findView(View convertView) {
        if (!PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 31846, new Class[]{View.class}, Void.TYPE).isSupported) {
            priceView = (TextView) convertView.findViewById(R.id.tv_price);
            titleView = (TextView) convertView.findViewById(R.id.tv_coupon_title);
            timeView = (TextView) convertView.findViewById(R.id.tv_time);
            descView = (TextView) convertView.findViewById(R.id.tv_desc);
            checkView = (ImageView) convertView.findViewById(R.id.img_coupon_check);
            tagView = (TextView) convertView.findViewById(R.id.tv_coupon_tag);
            bgView = (ImageView) convertView.findViewById(R.id.img_bg_coupon_type);
        }
    }

    @Override
    public void updateView(Object objData, int position) {
        if (!PatchProxy.proxy(new Object[]{objData, new Integer(position)}, this, changeQuickRedirect, false, 31848, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Coupon data = (Coupon) objData;
            // The static type is now Coupon, so this calls the typed overload below rather than
            // itself.
            updateView(data, position);
        }
    }

    public void updateView(Coupon coupon, int position) {
        if (!PatchProxy.proxy(new Object[]{coupon, new Integer(position)}, this, changeQuickRedirect, false, 31847, new Class[]{Coupon.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SpannableString label = coupon.buildLabel(mContext);
            // Doubles the size of every character but the last, so the label must not be empty,
            // since its end index would then be -1.
            label.setSpan(new RelativeSizeSpan(2f), 0, label.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceView.setText(label);
            titleView.setText(coupon.title);
            descView.setText(coupon.desc);
            timeView.setText(mContext.getString(R.string.module_common_pay_coupon_time, dateFormat.format(new Date(coupon.startTime)), dateFormat.format(new Date(coupon.endTime))));
            checkView.setSelected(coupon.selected);
            //设置marketTag
            if (FZUtils.isEmptyString(coupon.tag)) {
                tagView.setVisibility(View.GONE);
            } else {
                tagView.setText(coupon.tag);
                tagView.setVisibility(View.VISIBLE);
            }


            // Usable coupons show the check mark and take their own color as tint; the others hide
            // it and take a fixed color.
            checkView.setVisibility(coupon.isUsable(((CouponDialog) listener).price) ? View.VISIBLE : View.GONE);
            if (coupon.isUsable(((CouponDialog) listener).price)){
                bgView.setColorFilter(coupon.color);
            } else {
                bgView.setColorFilter(Color.parseColor("#C8C8C8"));
            }
        }
    }


    /**
     * Marker type with no methods; CouponDialog implements it and is passed in as listener.
     */
    public interface CouponListener {
    }
}
