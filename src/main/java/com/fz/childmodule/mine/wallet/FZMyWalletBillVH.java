/*
 * List row for one wallet bill, showing its avatar, description, amount and creation time. It
 * holds the adapter's whole data list so it can compare its bill with the item just above it. A
 * month header appears when the bill begins a new year-month group. Otherwise a divider line is
 * shown in its place.
 */
package com.fz.childmodule.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

public class FZMyWalletBillVH extends BaseViewHolder<Object> {
    @BindView(R2.id.tv_title_time)
    public TextView mTvTitleTime;
    @BindView(R2.id.img_type)
    public ImageView mImgType;
    @BindView(R2.id.tv_bill_type)
    public TextView mTvBillType;
    @BindView(R2.id.tv_money)
    public TextView mTvMoney;
    @BindView(R2.id.tv_create_time)
    public TextView mTvCreateTime;
    @BindView(R2.id.view_item_line)
    public View mViewItemLine;
    /**
     * The same list the adapter renders, so position - 1 indexes the item shown above this row.
     */
    public List<Object> dataList;

    public FZMyWalletBillVH(List<Object> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void findView(View convertView) {
        ButterKnife.bind(this, convertView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_item_my_wallet_bill;
    }

    @Override
    public void updateView(Object data, int position) {
        // The adapter gives this holder only items it typed as FZMyWalletBill (view type 1).
        FZMyWalletBill billBean = (FZMyWalletBill) data;
        ChildImageLoader.getInstance().loadImage(mContext, mImgType, billBean.avatar_url);
        mTvBillType.setText(billBean.description);
        mTvMoney.setText(billBean.amount);
        mTvTitleTime.setText(Utils.formatTime(billBean.create_time));
        // Header and divider visibility are set in every branch because rows are recycled and
        // would keep stale visibility otherwise.
        if (position == 0) {
            mTvTitleTime.setVisibility(View.VISIBLE);
            mViewItemLine.setVisibility(View.GONE);
        } else {
            // The item above may be the account header (FZAccountBean), which starts a new group,
            // so the header is shown.
            if (dataList.get(position - 1) instanceof FZMyWalletBill) {
                FZMyWalletBill lastBillBean = (FZMyWalletBill) dataList.get(position - 1);
                // 与上一条账单时间相同则不再显示标题时间
                if (FZUtils.getYear(billBean.create_time) == FZUtils.getYear(lastBillBean.create_time) &&
                        FZUtils.getMonth(billBean.create_time) == FZUtils.getMonth(lastBillBean.create_time)) {
                    mTvTitleTime.setVisibility(View.GONE);
                    mViewItemLine.setVisibility(View.VISIBLE);
                } else {
                    mTvTitleTime.setVisibility(View.VISIBLE);
                    mViewItemLine.setVisibility(View.GONE);
                }
            } else {
                mTvTitleTime.setVisibility(View.VISIBLE);
                mViewItemLine.setVisibility(View.GONE);
            }
        }
        mTvCreateTime.setText(Utils.formatTime(billBean.create_time));
    }
}
