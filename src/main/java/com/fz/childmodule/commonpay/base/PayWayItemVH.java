/*
 * View holder that draws one PayWayItem row in the pay-method list. findView binds the annotated
 * views through ButterKnife, and must run before updateView, which reads every bound field. The
 * Object overload of updateView casts and delegates to the typed one. That sets name, icon, check
 * state, the optional tag and description, the enabled look and the balance line from the item.
 */
package com.fz.childmodule.commonpay.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.commonpay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PayWayItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(3245)
    public ImageView mImgPayIcon;
    @BindView(3226)
    public ImageView mImgCheck;
    @BindView(3795)
    public View mViewLine;
    @BindView(3688)
    public TextView mTvDescription;
    @BindView(3715)
    public TextView mTvPayName;
    @BindView(3703)
    public TextView mTvMyBalance;
    @BindView(3252)
    public ImageView mImgTag;
    @BindView(3732)
    public TextView mTvTag;


    @Override
    public int getLayoutResId() {
        return R.layout.module_commonpay_item_pay_way_item;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1396, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 1398, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any item that is not a PayWayItem throws ClassCastException here.
        updateView((PayWayItem) item, position);
    }

    public void updateView(PayWayItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 1397, new Class[]{PayWayItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The first row has no divider above it.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mTvPayName.setText(item.getName());
        mImgCheck.setSelected(item.isSelected());

        mImgPayIcon.setImageResource(item.getIcon());
        // Tag and description use GONE when empty, so their space collapses.
        if (TextUtils.isEmpty(item.getTag())) {
            mTvTag.setVisibility(View.GONE);
        } else {
            mTvTag.setVisibility(View.VISIBLE);
            mTvTag.setText(item.getTag());
        }
        if (TextUtils.isEmpty(item.getDescription())) {
            mTvDescription.setVisibility(View.GONE);
        } else {
            mTvDescription.setVisibility(View.VISIBLE);
            mTvDescription.setText(item.getDescription());
        }
        // Disabled rows are faded to 20% opacity and stop responding to clicks.
        mItemView.setAlpha(item.isEnable() ? 1.0f : 0.2f);
        mItemView.setEnabled(item.isEnable());
        // Both balance branches show the same formatted amount; only the text color differs, c1
        // when enough and c5 when not.
        if (item.isBalance()) {
            mTvMyBalance.setVisibility(View.VISIBLE);
            if (item.isBalanceEnough()) {
                mTvMyBalance.setText(mContext.getString(R.string.module_commonpay_float_yuan, item.getBalance()));
                mTvMyBalance.setTextColor(ContextCompat.getColor(mContext, R.color.c1));
            } else {
                mTvMyBalance.setText(mContext.getString(R.string.module_commonpay_float_yuan, item.getBalance()));
                mTvMyBalance.setTextColor(ContextCompat.getColor(mContext, R.color.c5));
            }
        } else {
            // INVISIBLE rather than GONE keeps the balance slot's space in rows without a balance.
            mTvMyBalance.setVisibility(View.INVISIBLE);
        }
        // The tag image is hidden on every bind; only mTvTag ever shows a tag.
        mImgTag.setVisibility(View.GONE);
    }
}
