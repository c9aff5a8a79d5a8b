/*
 * Binds one purchasable VIP package card showing the duration, sell price, intro text and an
 * optional corner tag. The constructor captures the current user and a package type, findView
 * looks up the views once, and bind fills them for each row. For VipPackageInfo beans the isSvip
 * flag chooses both the selected border and the price colour. Other IVipPackageBean types get only
 * the unselected background, the upgrade label and the tag logic. The upgrade-price label compares
 * the user's VIP and SVIP end times.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.childmodule.vip.data.javaimpl.IVipPackageBean;
import com.fz.lib.utils.FZUtils;

/**
 * des:月会员、年会员、SVIP套餐
 */
public class VipPackageItemVH extends MyBaseViewHolder {
    private int packageType;
    private TextView durationView;
    private TextView sellAmountView;
    private TextView originAmountView;
    private ViewGroup discountLayout;
    private TextView tagView;
    private TextView updatePriceView;
    public RelativeLayout itemLayout;
    private IVipPackageBean packageBean;
    private TextView moneySymbolView;
    //用户信息
    private User user;

    /**
     * packageType is annotated to the range 0 to 1. Only the value 1 can make the upgrade-price
     * label visible in bind.
     */
    public VipPackageItemVH(@IntRange(from = 0, to = 1)int packageType) {
        // The user is read once here and used in every later bind of this holder.
        this.user = VipProviderManager.getInstance().getUser();
        this.packageType = packageType;
    }

    @Override
    public void findView(View itemView) {
        durationView = (TextView) itemView.findViewById(R.id.mTvDruation);
        sellAmountView = (TextView) itemView.findViewById(R.id.mTvSellAmount);
        originAmountView = (TextView) itemView.findViewById(R.id.mTvOriginAmount);
        discountLayout = (ViewGroup) itemView.findViewById(R.id.mLayoutDiscount);
        updatePriceView = (TextView) itemView.findViewById(R.id.update_price);
        tagView = (TextView) itemView.findViewById(R.id.tvTag);
        itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
        moneySymbolView = (TextView) itemView.findViewById(R.id.money_symbol);
    }



    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vippackage_item;
    }

    @Override
    public void bind(Object data, int position) {
        IVipPackageBean bean = (IVipPackageBean) data;
        packageBean = bean;
        durationView.setText(bean.getPackageDuration());
        sellAmountView.setText(bean.getPackageSellAmount());
        // The origin-amount view shows the bean's intro text.
        originAmountView.setText(bean.getIntro());

        // A selected card gets a border: the b4885b stroke for SVIP packages, the c14 stroke
        // otherwise. An unselected card gets the plain c4 stroke.
        if (bean.isSelected()) {
            if (bean instanceof VipPackageInfo) {
                VipPackageInfo packageInfo = (VipPackageInfo) bean;
                if (packageInfo.isSvip) {
                    itemLayout.setBackgroundResource(R.drawable.module_viparea_bg_c16_radius_4dp_stroke_b4885b);
                } else {
                    itemLayout.setBackgroundResource(R.drawable.module_viparea_bg_c16_radius_4dp_stroke_c14);
                }
            }
        } else {
            itemLayout.setBackgroundResource(R.drawable.module_viparea_bg_white_radius_4dp_stroke_c4);
        }

        // Both end times are parsed as longs. For example, with vip_endtime "200", svip_endtime
        // "100", packageType 1 and a non-monthly bean, the label is shown. INVISIBLE keeps the
        // label's space in the layout.
        if (Long.parseLong(user.vip_endtime) > Long.parseLong(user.svip_endtime) && packageType == 1 && !packageBean.isMoon()) {
            updatePriceView.setVisibility(View.VISIBLE);
        } else {
            updatePriceView.setVisibility(View.INVISIBLE);
        }

        //设置角标
        if (FZUtils.isEmptyString(bean.getTag())) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(bean.getTag());
        }

        if (bean instanceof VipPackageInfo) {
            VipPackageInfo packageInfo = (VipPackageInfo) bean;
            if (packageInfo.isSvip) {
                // ARGB colours: SVIP prices use 0xffb4885b, and other VipPackageInfo prices use
                // 0xfff0b23e.
                sellAmountView.setTextColor(0xffb4885b);
                moneySymbolView.setTextColor(0xffb4885b);
            } else {
                sellAmountView.setTextColor(0xfff0b23e);
                moneySymbolView.setTextColor(0xfff0b23e);
            }
        }

    }

}
