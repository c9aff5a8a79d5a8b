/*
 * Renders one bill row of the wallet list. bindData reads the bill at its position and also the
 * item just before it in the shared list, so it can show the month header only on the first bill
 * of each month. When the header is shown, the divider line above the row is hidden.
 */
package refactor.business.me.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import java.util.List;

import refactor.common.utils.DateUtil2;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

/**
 * 功能描述：账单条目
 */

public class FZMyWalletBillVH extends BaseViewHolder<Object> {

	@BindView(R.id.tv_title_time)
	TextView mTvTitleTime;
	@BindView(R.id.img_type)
	ImageView mImgType;
	@BindView(R.id.tv_bill_type)
	TextView mTvBillType;
	@BindView(R.id.tv_create_time)
	TextView mTvCreateTime;
	@BindView(R.id.layout_info)
	LinearLayout mLayoutInfo;
	@BindView(R.id.tv_money)
	TextView mTvMoney;
	@BindView(R.id.view_item_line)
	View mViewItemLine;

	/**
	 * Must be the same list the adapter shows, so that position - 1 refers to the row directly
	 * above.
	 */
	private List<Object> items;

	public FZMyWalletBillVH(List<Object> items) {
		this.items = items;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fz_item_my_wallet_bill;
	}

	@Override
	public void bindData(Object object, int position) {
		// The cast assumes the adapter only routes FZMyWalletBill items to this holder.
		FZMyWalletBill bill = (FZMyWalletBill) object;
		// The same colour is passed for the placeholder and the error image, so a missing avatar
		// shows a plain colour.
		ImageLoader2.getInstance().loadWithPlaceholder(mContext, mImgType, bill.avatar_url,
						R.color.c7, R.color.c7);
		mTvBillType.setText(bill.description);
		mTvMoney.setText(bill.amount);
		// The header text is set on every bind, even when it ends up hidden.
		mTvTitleTime.setText(DateUtil2.getTitleTime(bill.create_time));
		// The first row always opens a new header section.
		if (position == 0) {
			mTvTitleTime.setVisibility(View.VISIBLE);
			mViewItemLine.setVisibility(View.GONE);
		} else if (items.get(position - 1) instanceof FZMyWalletBill) {
			// Month and year must both match. For example, a previous bill in month 3 and this one
			// in month 3 of the same year hides the header and shows the line. Month 3 of the
			// previous year shows the header.
			if (DateUtil2.getMonth(bill.create_time) == DateUtil2.getMonth(((FZMyWalletBill) items
							.get
											(position - 1)).create_time) && DateUtil2.getYear
							(bill.create_time) == DateUtil2.getYear(((FZMyWalletBill) items
							.get
											(position - 1)).create_time)) {
				mTvTitleTime.setVisibility(View.GONE);
				mViewItemLine.setVisibility(View.VISIBLE);
			} else {
				mTvTitleTime.setVisibility(View.VISIBLE);
				mViewItemLine.setVisibility(View.GONE);
			}
		} else {
			// Reached when the row above is not a bill, such as the balance card that the refresh
			// puts first, so the first bill under it gets a header.
			mTvTitleTime.setVisibility(View.VISIBLE);
			mViewItemLine.setVisibility(View.GONE);
		}

		mTvCreateTime.setText(DateUtil2.getCreateTime(bill.create_time));
	}
}
