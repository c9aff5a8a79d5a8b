/*
 * Wallet list screen. One adapter draws the account header and the bill rows from the presenter's
 * shared data list, choosing the row type by the item's class. The header's recharge button opens
 * the recharge screen for a result. On RESULT_OK the screen shows the refresh spinner and the
 * presenter reloads.
 */
package com.fz.childmodule.mine.wallet;

import android.content.Intent;
import android.view.View;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.recharge.FZRechargeActivity;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.common.UnKnowVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class FZMyWalletFragment extends FZListDataFragment<FZMyWalletContract.Presenter, Object> implements FZMyWalletContract.View {
    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        // The adapter renders the presenter's list directly, so presenter changes show up after
        // the adapter is notified.
        return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                switch (viewType) {
                    case 0:
                        // Type 0 is the account header; each case returns, so no break is needed.
                        return new FZMyWalletVH(new FZMyWalletVH.RechargeListener() {
                            @Override
                            public void OnRechargeCLick() {
                                startActivityForResult(new Intent(mActivity, FZRechargeActivity.class), 1);
                                // Tracking runs after navigation starts, and any exception it
                                // throws is caught so the click still succeeds.
                                try {
                                    HashMap<String,Object> hashMap = new HashMap<>();
                                    hashMap.put("click_location","充值");
                                    hashMap.put("pay_page","我的钱包");
                                    MineProviderManager.getInstance().mTrackProvider.track("my_wallet_pay",hashMap);
                                } catch (Exception e) {
                                }
                            }
                        });
                    case 1:
                        // The bill holder gets the same list so it can look at the preceding item.
                        return new FZMyWalletBillVH(mPresenter.getDataList());
                    default:
                        return new UnKnowVH();
                }
            }

            @Override
            public int getItemViewType(int position) {
                Object bean = getItem(position);
                if (bean instanceof FZAccountBean) {
                    return 0;
                } else if (bean instanceof FZMyWalletBill) {
                    return 1;
                }
                // Items that are neither type fall back to the base adapter's view type.
                return super.getItemViewType(position);
            }
        };
    }

    @Override
    public BaseViewHolder<Object> createViewHolder() {
        // Returns null because the custom adapter above builds every holder itself.
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The request code is not checked, so any OK result triggers a
        // reload.
        if (-1 == resultCode) {
            refreshView.setRefreshing(true);
            mPresenter.refresh();
        }
    }
}
