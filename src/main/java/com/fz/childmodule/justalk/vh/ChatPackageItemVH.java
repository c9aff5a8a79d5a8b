/*
 * Binds one purchasable chat package row. updateView first picks colors and background from the
 * item's isChecked flag. It then writes the minutes, price, member price and validity days into
 * the four text views, which findView must already have looked up.
 */
package com.fz.childmodule.justalk.vh;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javabean.ChatPackageBean;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ChatPackageItemVH extends BaseViewHolder<ChatPackageBean> {

    @Override
    public int getLayoutResId() {
        return R.layout.module_justalk_vh_chat_package_item;
    }

    public TextView durationText;

    public TextView amountText;

    public TextView discountText;

    public TextView expireText;

    @Override
    public void updateView(ChatPackageBean item, int position) {
        // A checked row gets the filled background and white text. discountText is left out of
        // both branches, so it keeps its layout color whether or not the row is checked.
        if (item.isChecked) {
            mItemView.setBackgroundResource(R.drawable.module_justalk_shape_c24_2_corner5dp);
            durationText.setTextColor(Color.WHITE);
            amountText.setTextColor(Color.WHITE);
            expireText.setTextColor(Color.WHITE);
        } else {
            durationText.setTextColor(Color.BLACK);
            amountText.setTextColor(mContext.getResources().getColor(R.color.module_justalk_c24_2));
            expireText.setTextColor(mContext.getResources().getColor(R.color.module_justalk_c6));
            mItemView.setBackgroundResource(R.drawable.module_justalk_shape_c27_corner5dp);
        }
        // Each number is placed inside a fixed label. For example, total_minutes 30 and price 19.9
        // give "30分钟" and "¥19.9".
        durationText.setText(item.total_minutes + "分钟");
        amountText.setText("¥" + item.price);
        discountText.setText("会员价：" + "¥" + item.vip_price);
        // An expire of 30 is shown as "(有效期30天)", so expire is read as a count of days.
        expireText.setText("(" + "有效期" + item.expire + "天" + ")");
    }

    @Override
    public void findView(View itemView) {
        durationText = itemView.findViewById(R.id.mTvDuration);
        amountText = itemView.findViewById(R.id.mTvAmount);
        discountText = itemView.findViewById(R.id.mTvDiscount);
        expireText = itemView.findViewById(R.id.mTvExpire);
    }
}
