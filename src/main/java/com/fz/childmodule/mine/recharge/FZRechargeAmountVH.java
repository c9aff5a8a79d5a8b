/*
 * Row view holder for one FZRechargeAmount, showing its amount as a yuan label and its selection
 * state. findView binds mTvAmount through ButterKnife. updateView formats the amount string into a
 * string resource and copies the selected flag, and it depends on findView having run first.
 */
package com.fz.childmodule.mine.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 充值金额holder
 */
public class FZRechargeAmountVH extends BaseViewHolder<FZRechargeAmount> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The binding class looks this view up by R.id.tv_amount and fills it in when findView runs.
     */
    @BindView(R2.id.tv_amount)
    public TextView mTvAmount;

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_recharge_amount;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 19772, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void updateView(FZRechargeAmount data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 19773, new Class[]{FZRechargeAmount.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // getStrAmount() is inserted into the module_mine_s_yuan format resource, using mContext
        // from BaseViewHolder, and data must be non-null.
        mTvAmount.setText(mContext.getString(R.string.module_mine_s_yuan, data.getStrAmount()));
        // The selected flag drives the TextView's selected state, so the layout's state-based
        // styling shows which amount is chosen.
        mTvAmount.setSelected(data.isSelected());
    }
}
