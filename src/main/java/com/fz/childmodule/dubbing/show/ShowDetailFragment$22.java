/*
 * Decides how a show download should proceed and emits the choice as a single Integer followed by
 * onComplete. The choice comes from the user's VIP flag and from the show's show_type and
 * download_card_info, read through the presenter.
 */
package com.fz.childmodule.dubbing.show;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ShowDetailFragment$22 implements ObservableOnSubscribe<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShowDetailFragment fragment;

    public ShowDetailFragment$22(ShowDetailFragment fragment) {
        this.fragment = fragment;
    }

    // Emits 1 to download directly, 2 for the VIP advert, 3 to confirm with a coupon, 4 to confirm with points
    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        if (!PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 6157, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
            // VIP users, and shows whose show_type is "2" or "3", skip every cost check. The null
            // test on download_card_info must stay ahead of the branches that call its methods.
            if (DubProviderManager.getInstance().mLoginProvider.getUser().isVip() || "2".equals(((ShowDetailContract.IPresenter) ShowDetailFragment.showTypePresenter(this.fragment)).getShowDetail().show_type) || "3".equals(((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().show_type)) {
                emitter.onNext(1);
                emitter.onComplete();
            } else if (((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().download_card_info == null) {
                emitter.onNext(2);
                emitter.onComplete();
            } else if (((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().download_card_info.hasDownloadBefore()) {
                emitter.onNext(1);
                emitter.onComplete();
            } else if (((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().download_card_info.canUseCoupon()) {
                emitter.onNext(3);
                emitter.onComplete();
            } else if (((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().download_card_info.canUsePoints()) {
                emitter.onNext(4);
                emitter.onComplete();
            } else {
                emitter.onNext(2);
                emitter.onComplete();
            }
        }
    }
}
