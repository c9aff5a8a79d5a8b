/*
 * Loads one coupon category page by page for an FZCouponContract view, and lets callers refresh
 * only after a first load. The constructor fixes the type. loadData marks the presenter loaded and
 * requests model.getCouponList with the type as a string plus the base class's pageOffset and
 * pageSize. It routes success to onResponse and failure to onError. The subscription is added to
 * the base class's mSubscriptions.
 */
package com.fz.childmodule.mine.coupon;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZCouponPresenter extends FZListDataPresenter<FZCouponContract.IView, MineModel, FZCoupon>
        implements FZCouponContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Coupon category sent with every request and returned by getType to the fragment that builds
     * row holders.
     */
    public int type;
    /**
     * False until the first loadData; nothing here ever resets it.
     */
    public boolean loaded;

    public FZCouponPresenter(FZCouponContract.IView view, int type) {
        super(view, new MineModel());
        this.type = type;
    }

    // 只有加载过数据，才刷新
    public void refreshIfLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17051, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Before any loadData, refresh is skipped, so a presenter that has never loaded stays
        // idle.
        if (loaded) {
            refresh();
        }
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17052, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Set before the request is made, so loaded stays true even if that request then fails.
        loaded = true;
        // type + "" turns the int into its decimal string, e.g. 3 becomes "3"; paging uses the
        // inherited offset and size at the moment of the call.
        mSubscriptions.add(FZNetBaseSubscription.subscribe( model.getCouponList(type + "", pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZCoupon>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<List<FZCoupon>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17055, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Both outcomes go to the base class's handlers, so this presenter adds no
                        // result processing of its own.
                        onResponse(response);
                    }

                    @Override
                    public void onFail(@Nullable String exception) {
                        if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 17056, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        onError(exception);
                    }
                }));

    }
}
