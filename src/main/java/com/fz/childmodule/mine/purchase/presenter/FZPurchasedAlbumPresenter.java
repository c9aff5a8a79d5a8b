/*
 * Loads pages of purchased albums from MineModel into the list presenter base and marks expired
 * ones before handing them on. loadData subscribes to the paged request using the base's offset
 * and size and adds the subscription to mSubscriptions; failures go to onError, an empty first
 * page shows the empty view, and otherwise each album is compared with a current time derived from
 * a stored value. Expiry marking uses the instance field outOfDateTitleShown, which is not reset
 * between loadData calls, so later pages never give a second album the title.
 */
package com.fz.childmodule.mine.purchase.presenter;

import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.purchase.contract.FZPurchasedAlbumContract;
import com.fz.childmodule.mine.purchase.model.FZPurchasedAlbum;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZPurchasedAlbumPresenter
    extends FZListDataPresenter<FZPurchasedAlbumContract.View, MineModel, FZPurchasedAlbum>
    implements FZPurchasedAlbumContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public getPurchasedAlbumListener listener;

    public FZPurchasedAlbumPresenter(FZPurchasedAlbumContract.View view,
        FZPurchasedAlbumPresenter.getPurchasedAlbumListener listener) {
        super(view, new MineModel());
        this.listener = listener;
    }

    public interface getPurchasedAlbumListener {

    }

    // the out-of-date title is shown only on the first expired album
    public boolean outOfDateTitleShown;

    @Override
    public void loadData() {
        // When a Robust redirect is installed and claims this method, the whole load is skipped.
        if (changeQuickRedirect != null) {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19649, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
        }
        this.mSubscriptions.add(FZNetBaseSubscription
            .subscribe(this.model.getPurchasedAlbumList(this.pageOffset,this.pageSize), new FZNetBaseSubscriber<FZResponse<List<FZPurchasedAlbum>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String errMsg) {
                    if (changeQuickRedirect != null) {
                        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 19655, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                    }
                    FZPurchasedAlbumPresenter.this.onError(errMsg);
                }

                @Override
                public void onSuccess(FZResponse<List<FZPurchasedAlbum>> fZResponse) {
                    if (changeQuickRedirect != null) {
                        if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 19654, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                    }
                    // An empty first page goes to showEmpty and returns before handleData, so the
                    // list is not updated; an empty list on a later page still reaches handleData.
                    if (FZPurchasedAlbumPresenter.this.isFirstPage() && (fZResponse.data == null || fZResponse.data.size() <= 0)) {
                        FZPurchasedAlbumPresenter.this.view.showEmpty();
                        return;
                    }
                    List<FZPurchasedAlbum> list = fZResponse.data;
                    // The reference time is FZUtils.getCurrentTime applied to the time stored in
                    // ModuleMineSp for the view's context.
                    long currentTime = FZUtils.getCurrentTime(ModuleMineSp.getInstance(FZPurchasedAlbumPresenter.this.view.getContext()).getTime());
                    for (FZPurchasedAlbum fZPurchasedAlbum : list) {
                        // An end_time of 0 or less means no expiry; otherwise the album is out of
                        // date only when end_time is strictly below the current time, so end_time
                        // 500 against 600 marks it and 600 against 600 does not.
                        if (fZPurchasedAlbum.end_time > 0 && fZPurchasedAlbum.end_time < currentTime) {
                            fZPurchasedAlbum.isOutOfDate = true;
                            if (!outOfDateTitleShown) {
                                outOfDateTitleShown = true;
                                fZPurchasedAlbum.isShowOutOfDateTitle = true;
                            }

                        }
                    }
                    FZPurchasedAlbumPresenter.this.handleData(list);
                }
            }));
    }
}
