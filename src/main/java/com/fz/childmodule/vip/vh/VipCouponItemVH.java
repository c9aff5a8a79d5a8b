/*
 * Binds one voucher card from any IVoucherData: name, usage rule, amount, due date, an optional
 * quantity limit, a background chosen by the data, and a vertical status label with a matching
 * corner tag. The status follows a fixed priority: used, then expired, then received, then sold
 * out, and otherwise open to claim. findView must run before bindData so that all view fields are
 * set.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javaimpl.IVoucherData;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipCouponItemVH extends MyBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewGroup layoutCoupon;
    public TextView nameText;
    public TextView rmbText;
    public TextView amountText;
    public TextView usedText;
    public TextView dueTimeText;
    public TextView statusText;
    public TextView limitText;
    public ImageView tagImage;

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 26972,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // Precondition: the item must implement IVoucherData; a second Robust hook then guards the
        // typed body.
        IVoucherData voucherData = (IVoucherData) data;
        if (PatchProxy.proxy(new Object[]{voucherData, new Integer(position)}, this, changeQuickRedirect, false, 26971,
                new Class[]{IVoucherData.class, int.class}, void.class).isSupported) {
            return;
        }
        nameText.setText(voucherData.getVoucherName());
        usedText.setText(voucherData.getVoucherUsedText());
        // Amounts containing "折" are shown without the currency label; any other amount keeps it
        // visible.
        if (voucherData.getVoucherAmount().contains("折")) {
            rmbText.setVisibility(View.GONE);
        } else {
            rmbText.setVisibility(View.VISIBLE);
        }
        amountText.setText(voucherData.getVoucherAmount());
        // The due time is formatted as yyyy.MM.dd and inserted into the due-date string resource.
        dueTimeText.setText(mContext.getString(R.string.module_viparea_due_to_x, FZUtils.formatDateWithPattern(voucherData.getDueTime(), "yyyy.MM.dd")));
        // The limit is shown only for a positive count, e.g. 50 gives "限量50张"; zero or less hides
        // it.
        if (voucherData.getShowNum() > 0) {
            limitText.setText(new StringBuilder("限量").append(voucherData.getShowNum()).append("张").toString());
            limitText.setVisibility(View.VISIBLE);
        } else {
            limitText.setVisibility(View.GONE);
        }
        layoutCoupon.setBackgroundResource(voucherData.getBackgroundResId());
        // The status text puts one character per line so it reads vertically on the card.
        if (voucherData.isUsed()) {
            tagImage.setVisibility(View.GONE);
            statusText.setText("已\n使\n用");
        } else if (voucherData.isDue()) {
            statusText.setText("已\n过\n期");
            if (voucherData.isReceived()) {
                tagImage.setVisibility(View.VISIBLE);
                tagImage.setImageResource(R.drawable.vip_img_tag_guoqi);
            }
        } else if (voucherData.isReceived()) {
            statusText.setText("立\n即\n使\n用");
            if (voucherData.isReceived()) {
                tagImage.setVisibility(View.VISIBLE);
                tagImage.setImageResource(R.drawable.vip_img_tag_yiling);
            }
        } else if (voucherData.isSendOut()) {
            statusText.setText("已\n领\n完");
            if (voucherData.isSendOut()) {
                tagImage.setVisibility(View.VISIBLE);
                tagImage.setImageResource(R.drawable.vip_img_tag_lingwan);
            }
        } else {
            tagImage.setVisibility(View.GONE);
            statusText.setText("立\n即\n领\n取");
        }
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26970, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        layoutCoupon = view.findViewById(R.id.mLayoutCoupon);
        nameText = view.findViewById(R.id.mTvName);
        rmbText = view.findViewById(R.id.mTvRMB);
        amountText = view.findViewById(R.id.mTvAmount);
        usedText = view.findViewById(R.id.mTvUsedText);
        dueTimeText = view.findViewById(R.id.mTvDueTime);
        statusText = view.findViewById(R.id.mTvStatus);
        tagImage = view.findViewById(R.id.mImageTag);
        limitText = view.findViewById(R.id.mTvLimit);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_voucher_item;
    }
}
