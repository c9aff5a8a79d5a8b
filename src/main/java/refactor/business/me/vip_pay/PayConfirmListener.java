/*
 * Handles the confirm button of the balance payment dialog. It reads the fragment's payWay and
 * selectedPriceIndex at click time and asks the presenter to pay.
 */
package refactor.business.me.vip_pay;

import android.content.DialogInterface;

class PayConfirmListener implements DialogInterface.OnClickListener {
    final FZVipPayFragment fragment;

    PayConfirmListener(FZVipPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.mPresenter.pay(fragment.payWay, fragment.selectedPriceIndex);
    }
}
