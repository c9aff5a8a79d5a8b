/*
 * Wallet header row showing the available balance as a formatted amount. Its recharge button
 * forwards clicks to the RechargeListener passed in by the fragment.
 */
package com.fz.childmodule.mine.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZMyWalletVH extends BaseViewHolder<Object> {
    @BindView(R2.id.tv_money)
    public TextView mTvMoney;
    public RechargeListener rechargeListener;

    public FZMyWalletVH(@NonNull RechargeListener rechargeListener) {
        this.rechargeListener = rechargeListener;
    }

    @Override
    public void findView(View convertView) {
        ButterKnife.bind(this, convertView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_item_my_wallet;
    }

    @Override
    public void updateView(Object data, int position) {
        FZAccountBean account = (FZAccountBean) data;
        // The float balance is formatted through the module_mine_f_yuan2 string resource.
        mTvMoney.setText(mContext.getString(R.string.module_mine_f_yuan2, account.available));
    }

    @OnClick(R2.id.btn_recharge)
    void onViewClicked(View view) {
        if (view.getId() == R.id.btn_recharge) {
            rechargeListener.OnRechargeCLick();
        }
    }

    public interface RechargeListener {
        void OnRechargeCLick();
    }
}
