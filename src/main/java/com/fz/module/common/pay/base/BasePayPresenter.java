/*
 * Drives a pay screen. subscribe loads the pay detail, selects the coupon with the largest
 * discount, works out whether the member discount or the coupon supplies the shown price, and then
 * shows the detail. Each other action runs one request on the IO scheduler, handles the result on
 * the main scheduler and reports to the view. Every request's Disposable goes into one
 * CompositeDisposable, which unsubscribe disposes. The callbacks write shared state (payDetail,
 * coupons, privileges, payOrder), so confirmPay, onDialogDismissed and pay expect subscribe to
 * have delivered a PayDetail first.
 */
package com.fz.module.common.pay.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.commonpay.base.ChildBasePayPresenter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.base.coupon.Coupon;
import com.fz.module.common.pay.base.privilege.Privilege;
import com.fz.module.common.pay.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.pay.data.Response;
import com.fz.module.common.pay.data.ResponseObserver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePayPresenter implements BasePayContract.Presenter {
    /**
     * meituan.robust.PatchProxy standard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //region Fields
    @NonNull
    public BasePayContract.View view;
    @NonNull
    public BaseSchedulerProvider schedulerProvider;
    @NonNull
    public CompositeDisposable disposables;

    /**
     * Null until subscribe receives a non-null detail; confirmPay, onDialogDismissed and pay
     * dereference it without a check.
     */
    public PayDetail payDetail;
    public PayOrder payOrder;
    /**
     * Starts empty so that getSelectedCoupon and subscribe's emptiness check work before any load;
     * subscribe replaces it only with a non-empty server list.
     */
    public List<Coupon> coupons = new ArrayList<>();
    /**
     * Cache for createOrder: once it holds a non-empty list, no further privilege request is made.
     */
    public List<Privilege> privileges = new ArrayList<>();
    //endregion

    //region Public Methods
    public BasePayPresenter(@NonNull BasePayContract.View view,
                            @NonNull BaseSchedulerProvider schedulerProvider) {
        this.view = view;
        this.schedulerProvider = schedulerProvider;

        // Order matters here: disposables is created only after setPresenter returns, so the view
        // must not start a request from inside setPresenter.
        view.setPresenter(this);

        disposables = new CompositeDisposable();
    }

    @Override
    public void loadPayInfo() {
        // As in most methods here, a supported PatchProxy result means the call is handled there
        // and the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31812, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Single<Response<PayResult>> single = requestPayResult();
        // A subclass returns null to skip the request; then no progress indicator is shown and
        // nothing is subscribed.
        if (single == null) {
            return;
        }
        view.showProgress();
        // Work is subscribed on the IO scheduler and observed on the main scheduler, so every view
        // call in the callbacks runs on the main thread.
        single.subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<PayResult>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(Response<PayResult> payResultResponse) {
                        if (PatchProxy.proxy(new Object[]{payResultResponse}, this, changeQuickRedirect, false, 31829, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        view.hideProgress();
                        // The response data is read without a null check, so a response without
                        // data fails here.
                        PayResult payResult = payResultResponse.data;
                        if (payResult.success) {
                            view.refreshPayInfo();
                        } else {
                            view.showToast(payResult.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 31830, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        view.hideProgress();
                        // Failures surface to the user only through the exception message.
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 31828, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Tracking each subscription lets unsubscribe cancel requests still in
                        // flight.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void createOrder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only an empty cache triggers a request. With a cached list the view is shown it
        // directly, with no progress indicator.
        if (FZUtils.isEmptyList(privileges)) {
            view.showProgress();
            // This object must also be a ChildBasePayPresenter, or the cast throws
            // ClassCastException; confirmPay and pay cast it the same way.
            Single<Response<List<Privilege>>> privilegeSingle = ((ChildBasePayPresenter) this).mapToPrivilegesSingle();
            privilegeSingle.subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new ResponseObserver<Response<List<Privilege>>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResult(Response<List<Privilege>> listResponse) {
                            if (PatchProxy.proxy(new Object[]{listResponse}, this, changeQuickRedirect, false, 31826, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            view.hideProgress();
                            List<Privilege> privileges = listResponse.data;
                            // An empty result leaves the cache and the view unchanged, so the next
                            // createOrder requests again.
                            if (FZUtils.isNotEmptyList(privileges)) {
                                // Qualified because the local variable of the same name shadows
                                // the field.
                                BasePayPresenter.this.privileges = privileges;
                                view.showPrivileges(privileges);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 31827, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onError(e);
                            view.hideProgress();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 31825, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            disposables.add(d);
                        }
                    });
        } else {
            view.showPrivileges(privileges);
        }
    }

    @Override
    public void confirmPay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31810, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        // The balance request; its value becomes payDetail.rate before the detail is shown again.
        Single<Response<Float>> balanceSingle = ((ChildBasePayPresenter) this).mapToBalanceSingle();
        balanceSingle.subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<Float>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(Response<Float> floatResponse) {
                        if (PatchProxy.proxy(new Object[]{floatResponse}, this, changeQuickRedirect, false, 31822, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        view.hideProgress();
                        // Unboxing the Float data and writing into payDetail need both to be
                        // non-null; payDetail comes from an earlier subscribe.
                        payDetail.rate = floatResponse.data;
                        view.showPayDetail(payDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 31824, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        view.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 31823, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }
                });
    }

    /**
     * 根据当前选中的优惠券更新折扣信息
     */
    @Override
    public void onDialogDismissed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DiscountType discountType = payDetail.discountType;
        // Flags start as 3, that is bit 1 (member) and bit 2 (coupon) both set. Only a member
        // discount competing with an enabled coupon narrows this to one bit.
        discountType.flags = 3;
        PayDetail.DiscountTicket ticket = payDetail.ticket;
        PayDetail.DiscountVip vip = payDetail.vip;
        Coupon coupon = getSelectedCoupon();
        if (coupon != null) {
            ticket.applied = true;

            // With the member discount on, an enabled coupon competes with it on the full amount,
            // and a disabled coupon stacks on the price left after the member discount.
            if (vip.enabled) {
                float discountedPriceAfterVip = coupon.applyTo(payDetail.amount - vip.amount);
                if (coupon.enabled) {
                    float discountedPrice = coupon.applyTo(payDetail.amount);
                    // Example: amount 100, vip.amount 20, and a coupon discount of 15 on 100.
                    // Since 20 >= 15, flags becomes 1. A tie also goes to the member discount.
                    if (vip.amount >= discountedPrice) {
                        // 最终折扣金额由会员折扣金额提供
                        discountType.flags = 1;
                    } else {
                        // 最终折扣金额由优惠券提供
                        discountType.flags = 2;
                    }

                    ticket.usable = coupon.isUsable(payDetail.amount);
                    ticket.amount = coupon.applyTo(payDetail.amount);
                } else {
                    ticket.usable = coupon.isUsable(payDetail.amount - vip.amount);
                    ticket.amount = discountedPriceAfterVip;
                }
            } else {
                ticket.amount = coupon.applyTo(payDetail.amount);
                ticket.usable = coupon.isUsable(payDetail.amount);
            }
        } else {
            // Without a selected coupon the ticket counts as usable but not applied, so isCoupon
            // below comes out false.
            ticket.usable = true;
            ticket.applied = false;
        }
        // Continuing the example, flags 1 gives ticket.isCoupon false and vip.isVipCoupon true.
        // With no coupon, flags stays 3 and isVipCoupon equals vip.enabled.
        ticket.isCoupon = ticket.applied && ticket.usable && discountType.hasFlag(2);
        vip.isVipCoupon = vip.enabled && discountType.hasFlag(1);
    }

    @Override
    public List<Coupon> getCoupons() {
        // Returns the live list, not a copy, so callers that change selected flags change what
        // getSelectedCoupon finds.
        return coupons;
    }

    @Override
    public void pay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31807, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        Single<Response<PayOrder>> single = ((ChildBasePayPresenter) this).mapToPayOrderSingle();
        single.subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<PayOrder>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(Response<PayOrder> payOrderResponse) {
                        if (PatchProxy.proxy(new Object[]{payOrderResponse}, this, changeQuickRedirect, false, 31820, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Pay type 1 ends with a refresh of the pay info. Any other type either
                        // stops at a warning or hands the order to the view.
                        int payType = payDetail.payType;
                        // Stored for later use even when the view only refreshes.
                        payOrder = payOrderResponse.data;
                        if (payType == 1) {
                            view.hideProgress();
                            view.refreshPayInfo();
                        } else {
                            String warning = payOrder.warning;
                            // The warning interrupts payment only when the view reports a discount
                            // available and the warning text is non-empty.
                            if (view.isDiscountAvailable() && !FZUtils.isEmptyString(warning)) {
                                view.hideProgress();
                                view.showWarning(warning);
                            } else {
                                view.showPayOrder(payOrder);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 31821, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        view.hideProgress();
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 31819, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31805, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showLoading();
        // The subclass supplies the detail request, and its result seeds all discount state.
        loadPayDetail()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<PayDetail>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(Response<PayDetail> payDetailResponse) {
                        if (PatchProxy.proxy(new Object[]{payDetailResponse}, this, changeQuickRedirect, false, 31817, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        PayDetail detail = payDetailResponse.data;
                        // A null detail is treated like a failure and shows the error state.
                        if (detail != null) {
                            payDetail = detail;
                            // Coupons are replaced only when the new ticket carries a non-empty
                            // list. Otherwise the earlier list, possibly with its selection, is
                            // kept.
                            if (detail.ticket != null && FZUtils.isNotEmptyList(detail.ticket.coupons)) {
                                coupons = detail.ticket.coupons;
                            }
                            // 计算并选择一张最划算的优惠券
                            if (FZUtils.isNotEmptyList(coupons)) {
                                // Selection must precede onDialogDismissed, which derives the
                                // ticket and flag state from the selected coupon.
                                selectBestCoupon(coupons, payDetail.vip, payDetail.amount);
                            }
                            onDialogDismissed();
                            view.showPayDetail(payDetail);
                        } else {
                            view.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 31818, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 31816, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31806, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A disposed CompositeDisposable disposes anything added later, so requests started after
        // this are cancelled at subscription.
        disposables.dispose();
    }

    //endregion

    //region Other Methods
    @Nullable
    public Coupon getSelectedCoupon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31808, new Class[0], Coupon.class);
        if (result.isSupported) {
            return (Coupon) result.result;
        }
        // Returns the first coupon marked selected; selectBestCoupon leaves at most one marked.
        for (Coupon coupon : coupons) {
            if (coupon.selected) {
                return coupon;
            }
        }
        return null;
    }

    /**
     * 选中折扣金额最大的可用优惠券，其余优惠券取消选中
     */
    private void selectBestCoupon(List<Coupon> couponList, PayDetail.DiscountVip vip, float amount) {
        if (PatchProxy.proxy(new Object[]{couponList, vip, new Float(amount)}, this, changeQuickRedirect, false, 31813, new Class[]{List.class, PayDetail.DiscountVip.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The first usable coupon is selected whatever its discount. A later one replaces it only
        // if its discount is strictly greater, so ties keep the earlier coupon.
        Coupon bestCoupon = null;
        float bestDiscount = 0.0F;
        for (Coupon coupon : couponList) {
            // Every coupon is cleared first, so coupons that are unusable or beaten end
            // unselected. If none is usable, none is selected.
            coupon.selected = false;
            float price;
            // A disabled coupon under an active member discount is judged on the price after that
            // discount, matching onDialogDismissed.
            if (vip.enabled && !coupon.enabled) {
                price = amount - vip.amount;
            } else {
                price = amount;
            }
            if (coupon.isUsable(price)) {
                // Example: amount 100, vip.amount 20. Enabled coupon A with discount 15 on 100
                // scores max(15, 20) = 20. Disabled coupon B with discount 10 on 80 scores 10 + 20
                // = 30, so B is selected.
                float discount = calculateDiscount(vip, coupon, price);
                if (bestCoupon != null) {
                    if (!(discount > bestDiscount)) {
                        continue;
                    }
                    coupon.selected = true;
                    bestCoupon.selected = false;
                } else {
                    coupon.selected = true;
                }
                bestDiscount = discount;
                bestCoupon = coupon;
            }
        }
    }

    /**
     * 会员折扣启用时，按优惠券类型取两者中较大者或将两者相加
     */
    private float calculateDiscount(PayDetail.DiscountVip vip, Coupon coupon, float price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vip, coupon, new Float(price)}, this, changeQuickRedirect, false, 31814, new Class[]{PayDetail.DiscountVip.class, Coupon.class, Float.TYPE}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Starts from the coupon's own discount at the given price.
        float discount = coupon.applyTo(price);
        if (vip.enabled) {
            if (coupon.enabled) {
                // An enabled coupon competes with the member discount, and the larger amount
                // counts.
                if (vip.amount > discount) {
                    discount = vip.amount;
                }
            } else {
                // A disabled coupon adds to the member discount.
                discount += vip.amount;
            }
        }
        return discount;
    }

    /**
     * May return null, in which case loadPayInfo does nothing.
     */
    public abstract Single<Response<PayResult>> requestPayResult();

    /**
     * Its result is the detail that subscribe stores and prepares.
     */
    public abstract Single<Response<PayDetail>> loadPayDetail();
    //endregion
}
