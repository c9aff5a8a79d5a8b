/*
 * Adapter for the price list. Its view holders receive the presenter's price count on creation, so
 * the fragment's presenter must be set before the list is laid out.
 */
package refactor.business.me.vip_pay;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;

class PriceAdapter extends BaseRecyclerAdapter<FZVipPayPrice> {

    final FZVipPayFragment fragment;

    PriceAdapter(FZVipPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public AdapterViewHolder<FZVipPayPrice> createViewHolder(int viewType) {
        return new FZVipPayPriceVH(fragment.mPresenter.getPriceCount());
    }
}
