/*
 * Binds one purchase option from a VipPackageInfo, choosing between two layouts in the same item.
 * When isMoon() is true only layout_moon is shown, with its description, price and check;
 * otherwise layout_normal shows time, discounted price, a struck-through original price and
 * discount text. The row count passed to the constructor decides which normal row hides its bottom
 * line. findView caches every child once, and each bind sets the visibility of both layouts, so a
 * recycled row never keeps the other kind's state.
 */
package com.fz.childmodule.vip.vh;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZVipPayPriceVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView timeView;
    public TextView discountPriceView;
    public ImageView checkView;
    public View moonLayout;//包月布局
    public View normalLayout;//非包月布局
    public TextView moonDiscountPriceView;
    public TextView moonDescView;
    public ImageView moonCheckView;

    public View moonSplitView;//包月view参差

    public View lineView;
    public TextView discountView;
    public TextView priceView;
    /**
     * Set only by the constructor and compared with position; it does not follow later changes to
     * the list length.
     */
    public int itemCount;

    public FZVipPayPriceVH(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26883, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        timeView = view.findViewById(R.id.tv_time);
        discountPriceView = view.findViewById(R.id.tv_discount_price);
        checkView = view.findViewById(R.id.img_check);
        moonLayout = view.findViewById(R.id.layout_moon);
        normalLayout = view.findViewById(R.id.layout_normal);
        moonDiscountPriceView = view.findViewById(R.id.tv_moon_discount_price);
        moonDescView = view.findViewById(R.id.tv_moon_desc);
        moonCheckView = view.findViewById(R.id.img_check_moon);
        moonSplitView = view.findViewById(R.id.view_moon_split);
        lineView = view.findViewById(R.id.view_line);
        discountView = view.findViewById(R.id.tv_discount);
        priceView = view.findViewById(R.id.tv_price);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_item_vip_pay_price;
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 26885, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        VipPackageInfo info = (VipPackageInfo) o;
        // The second check sees the cast VipPackageInfo; a supported result at either check skips
        // the whole bind.
        if (PatchProxy.proxy(new Object[]{info, new Integer(position)}, this, changeQuickRedirect, false, 26884, new Class[]{VipPackageInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (info.isMoon()) {
            moonLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
            moonDescView.setText(info.desc);
            moonDiscountPriceView.setText(mContext.getString(R.string.module_viparea_string_yuan2, info.getDiscountPrice()));
            moonCheckView.setSelected(info.isChecked());
            // The moon branch always hides the line and shows the split view, whatever the
            // position.
            lineView.setVisibility(View.GONE);
            moonSplitView.setVisibility(View.VISIBLE);
        } else {
            normalLayout.setVisibility(View.VISIBLE);
            moonLayout.setVisibility(View.GONE);
            timeView.setText(info.getTime());
            // The normal price uses module_viparea_string_yuan, while the moon price and the
            // original price use module_viparea_string_yuan2.
            discountPriceView.setText(mContext.getString(R.string.module_viparea_string_yuan, info.getDiscountPrice()));
            checkView.setSelected(info.isChecked());
            // Only the last row hides its line: with itemCount 3, positions 0 and 1 show it and
            // position 2 does not.
            lineView.setVisibility(position == itemCount - 1 ? View.GONE : View.VISIBLE);
            moonSplitView.setVisibility(View.GONE);
            priceView.setText(mContext.getString(R.string.module_viparea_string_yuan2, info.getPrice()));
            // setPaintFlags replaces every flag, so the original price ends up with exactly
            // strike-through plus anti-aliasing.
            priceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            discountView.setText(info.getDiscount());

            // Equal old_amount and amount mean there is no reduction to show, so the struck price
            // and the discount label are both hidden: 30 and 30 hides them, 30 and 25 shows them.
            if (info.old_amount == info.amount) {
                priceView.setVisibility(View.GONE);
                discountView.setVisibility(View.GONE);
            } else {
                priceView.setVisibility(View.VISIBLE);
                discountView.setVisibility(View.VISIBLE);
            }
        }
    }
}
