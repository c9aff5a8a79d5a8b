/*
 * Renders the balance card at the head of the wallet list and forwards taps on the recharge button
 * to the listener from the constructor.
 */
package refactor.business.me.wallet;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.business.pay.FZAccountBean;
import refactor.common.baseUi.BaseViewHolder;

/**
 * 功能描述：余额
 */

public class FZMyWalletVH extends BaseViewHolder<Object> {

	public interface OnRechargeListener{
		void onRechargeClick();
	}

	private OnRechargeListener listener;

	@BindView(R.id.tv_money)
	TextView mTvMoney;
	@BindView(R.id.btn_recharge)
	Button mBtnRecharge;

	public FZMyWalletVH(@NonNull OnRechargeListener listener) {
		// Called without a null check on click, so it must not be null.
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fz_item_my_wallet;
	}

	@Override
	public void bindData(Object object, int position) {
		// The cast assumes the adapter routes only FZAccountBean items to this holder.
		FZAccountBean account = (FZAccountBean) object;
		// The available amount fills the f_yuan2 format string.
		mTvMoney.setText(mContext.getString(R.string.f_yuan2,account.available));
	}

	@OnClick(R.id.btn_recharge)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_recharge:
				listener.onRechargeClick();
				break;
			default:
				break;
		}
	}
}
