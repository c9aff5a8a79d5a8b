/*
 * Wallet list screen. Its adapter reads the presenter's data list and picks a holder by item
 * class: the balance card for FZAccountBean, the bill row for FZMyWalletBill, and an empty holder
 * otherwise. Tapping recharge opens the recharge screen for a result. A successful return
 * refreshes the list, so the balance and the first bill page are loaded again.
 */
package refactor.business.me.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.pelbelor.commonadapter.AdapterViewHolder;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.pay.FZAccountBean;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.EmptyViewHolder;

/**
 * 功能描述：我的钱包界面
 */
public class FZMyWalletFragment extends FZListDateFragment<FZMyWalletContract.Presenter, Object> implements FZMyWalletContract.FZMyWalletView {

	@Override
	protected void onItemClick2(View view, int position) {

	}

	@Override
	protected BaseViewHolder<Object> createViewHolderFactory() {
		return null;
	}

	@Override
	protected BaseRecyclerAdapter<Object> initJoinPoints() {
		return new BaseRecyclerAdapter<Object>(mPresenter.getDataList()) {
			@Override
			public int getItemViewType(int position) {
				Object item = getItem(position);
				// Type codes 0 and 1 must stay in step with the cases in createViewHolder.
				if (item instanceof FZAccountBean) {
					return 0;
				}

				if (item instanceof FZMyWalletBill) {
					return 1;
				}

				return super.getItemViewType(position);

			}

			@Override
			public AdapterViewHolder<Object> createViewHolder(int viewType) {
				BaseViewHolder<Object> holder;
				switch (viewType) {
					case 0:
						holder = new FZMyWalletVH(new FZMyWalletVH.OnRechargeListener() {
							@Override
							public void onRechargeClick() {
								// Request code 1 is passed, but onActivityResult does not check
								// it.
								startActivityForResult(IntentRouter.of(FZIntentCreator.class).rechargeActivity(mActivity),1);
							}
						});
						break;
					case 1:
						// Gets the presenter's list itself so the holder can look at the item
						// above its position.
						holder = new FZMyWalletBillVH(mPresenter.getDataList());
						break;
					default:
						holder = new EmptyViewHolder<>();
				}
				return holder;
			}
		};
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any OK result triggers a refresh, whatever the request code. The spinner is turned on by
		// hand because this refresh is started from code rather than by a pull.
		if (Activity.RESULT_OK==resultCode){
			refreshView.setRefreshing(true);
			mPresenter.refresh();
		}
	}
}
