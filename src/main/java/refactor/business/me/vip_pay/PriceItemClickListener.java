/*
 * Handles taps on the price list. A monthly price is refused with a toast when the presenter says
 * subscribing is not allowed. Otherwise, exactly the tapped item is marked selected, the list
 * redraws, and the fragment applies the choice through onPriceSelected. Taps on positions with no
 * item are ignored.
 */
package refactor.business.me.vip_pay;

import android.view.View;

import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;

class PriceItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    final FZVipPayFragment fragment;

    PriceItemClickListener(FZVipPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if(fragment.priceAdapter.getItem(position)!=null) {
            if (fragment.priceAdapter.getItem(position).isMoon() && !fragment.mPresenter.isCanMoon()) {
                ToastUtils2.show(fragment.mActivity, R.string.tip_unsubscribe);
            } else {
                for(int i = 0; i < fragment.priceAdapter.getItemCount(); i++) {
                    FZVipPayPrice payPrice = fragment.priceAdapter.getItem(i);
                    payPrice.setSelected(i == position);
                }
                fragment.priceAdapter.notifyDataSetChanged();
                fragment.onPriceSelected(fragment.priceAdapter.getItem(position), position);
            }
        }
    }
}
