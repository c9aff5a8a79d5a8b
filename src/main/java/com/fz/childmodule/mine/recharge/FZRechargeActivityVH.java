/*
 * Row view holder that shows one FZActivityAdvert as a selectable cell, using the same amount
 * layout as FZRechargeAmountVH. findView binds mTvAmount through ButterKnife, and updateView then
 * writes the entry's title and selected flag into it, so findView must run before updateView.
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

public class FZRechargeActivityVH extends BaseViewHolder<FZActivityAdvert> {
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
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 19768, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void updateView(FZActivityAdvert data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 19769, new Class[]{FZActivityAdvert.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must be non-null: its title becomes the cell text and its isSelected flag the
        // view's selected state.
        mTvAmount.setText(data.title);
        mTvAmount.setSelected(data.isSelected);
    }
}
