/*
 * Loads purchased items or coupons into the list base, chosen by the type given at construction,
 * and reports each page's size to a count listener. loadData picks the request from type: 1 calls
 * getPurchasedMagicList, 2 calls getPurchasedMagicCouponList, and any other value subscribes to
 * nothing. Both subscribers have the same shape: failures go to onError, and successes run the
 * superclass onSuccess, then onCount, then onResponse.
 */
package com.fz.childmodule.mine.purchase.presenter;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.purchase.contract.FZPurchaseMagicContract;
import com.fz.childmodule.mine.purchase.model.FZPurchasedMagic;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZPurchasedMagicPresenter
        extends FZListDataPresenter<FZPurchaseMagicContract.View, MineModel, FZPurchasedMagic>
        implements FZPurchaseMagicContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public getPurchasedMagicCountListener countListener;
    /**
     * Set in the constructor and returned by getType; loadData reads it on every call, so changing
     * this public field switches the request on the next load.
     */
    public int type;

    public interface getPurchasedMagicCountListener {
        /**
         * Receives the size of each loaded page, not a running total: pages of 10 and then 4 items
         * produce calls with 10 and then 4.
         */
        void onCount(int count);
    }

    public FZPurchasedMagicPresenter(FZPurchaseMagicContract.View view,
                                     getPurchasedMagicCountListener listener,int type) {
        // Creates its own MineModel rather than taking one from the caller.
        super(view, new MineModel());
        this.countListener = listener;
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void loadData() {
        if (changeQuickRedirect != null) {
            // When a Robust redirect is installed and claims this method, the whole load is
            // skipped.
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19661, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
        }
        // Only 1 and 2 start a request; with any other type loadData returns without subscribing,
        // so the view receives neither data nor an error.
        if (type == 1) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getPurchasedMagicList(pageOffset, pageSize),
                    new FZNetBaseSubscriber<FZResponse<List<FZPurchasedMagic>>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onFail(String errMsg) {
                            if (changeQuickRedirect != null) {
                                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 19667, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                            }
                            FZPurchasedMagicPresenter.this.onError(errMsg);
                        }

                        @Override
                        public void onSuccess(FZResponse<List<FZPurchasedMagic>> response) {
                            if (changeQuickRedirect != null) {
                                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19666, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                            }
                            super.onSuccess(response);
                            // A null data list counts as empty; both branches report
                            // the same as a plain size, so an empty page reports 0.
                            if (response.data == null || response.data.isEmpty()) {
                                // onCount runs before onResponse, so the listener sees the page
                                // size before the list base handles that page; countListener must
                                // be non-null or this call throws.
                                countListener.onCount(0);
                            } else {
                                countListener.onCount(response.data.size());
                            }

                            FZPurchasedMagicPresenter.this.onResponse(response);
                        }
                    }));
        } else if (type == 2) {
            // Coupon requests use the same paging fields and the same success and failure handling
            // as type 1, differing only in the model method called.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getPurchasedMagicCouponList(pageOffset, pageSize),
                    new FZNetBaseSubscriber<FZResponse<List<FZPurchasedMagic>>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onFail(String errMsg) {
                            if (changeQuickRedirect != null) {
                                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 19669, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                            }
                            FZPurchasedMagicPresenter.this.onError(errMsg);
                        }

                        @Override
                        public void onSuccess(FZResponse<List<FZPurchasedMagic>> response) {
                            if (changeQuickRedirect != null) {
                                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19668, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                            }
                            super.onSuccess(response);
                            // Same rule as the type 1 branch: a null or empty list reports 0,
                            // otherwise the page size, so a page of 3 coupons reports 3.
                            if (response.data == null || response.data.isEmpty()) {
                                countListener.onCount(0);
                            } else {
                                countListener.onCount(response.data.size());
                            }

                            FZPurchasedMagicPresenter.this.onResponse(response);
                        }
                    }));
        }
    }

}
