/*
 * Decides how a show may be downloaded and emits the decision as one integer followed by
 * completion. The checks run in a fixed order: a VIP user gets 1, missing download_card_info gets
 * 2, a prior download gets 1, a usable coupon gets 3, usable points get 4, and anything else gets
 * 2. The first matching case wins. For example, a VIP user gets 1 even when a coupon is also
 * available.
 */
package com.fz.childmodule.dubbing.landscape.landshow;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.show.ShowDetailContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class LandShowDetailFragment$21 implements ObservableOnSubscribe<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LandShowDetailFragment fragment;

    public LandShowDetailFragment$21(LandShowDetailFragment landShowDetailFragment) {
        this.fragment = landShowDetailFragment;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter<Integer> observableEmitter) throws Exception {
        // Each branch emits exactly one value and then completes, so a subscriber sees a single
        // decision per subscription. If a Robust patch handles the call, nothing is emitted here.
        if (!PatchProxy.proxy(new Object[]{observableEmitter}, this, changeQuickRedirect, false, 4236, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
            ObservableEmitter<Integer> observableEmitter2 = observableEmitter;
            if (DubProviderManager.getInstance().mLoginProvider.getUser().isVip()) {
                observableEmitter2.onNext(1);
                observableEmitter2.onComplete();
            } else if (((ShowDetailContract.IPresenter) LandShowDetailFragment.getPresenterForDownloadCheck(this.fragment)).getShowDetail().download_card_info == null) {
                observableEmitter2.onNext(2);
                observableEmitter2.onComplete();
            } else if (((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().download_card_info.hasDownloadBefore()) {
                observableEmitter2.onNext(1);
                observableEmitter2.onComplete();
            } else if (((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().download_card_info.canUseCoupon()) {
                observableEmitter2.onNext(3);
                observableEmitter2.onComplete();
            } else if (((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().download_card_info.canUsePoints()) {
                observableEmitter2.onNext(4);
                observableEmitter2.onComplete();
            } else {
                observableEmitter2.onNext(2);
                observableEmitter2.onComplete();
            }
        }
    }
}
