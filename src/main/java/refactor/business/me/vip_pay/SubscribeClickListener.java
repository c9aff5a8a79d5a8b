/*
 * Retry handler for the error state. It hides the content, shows loading again and asks the
 * presenter to subscribe anew.
 */
package refactor.business.me.vip_pay;

import android.view.View;

class SubscribeClickListener implements View.OnClickListener {
    final FZVipPayFragment fragment;

    SubscribeClickListener(FZVipPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mScrollView.setVisibility(View.GONE);
        fragment.emptyView.showLoading();
        fragment.mPresenter.subscribe();
    }
}
