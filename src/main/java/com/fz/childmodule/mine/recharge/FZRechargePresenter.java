/*
 * Drives a recharge screen for one child id. The constructor attaches itself to the view through
 * setPresenter. subscribe then loads the recharge amounts into dataList, marks each item selected
 * by its default flag and reports whether any data arrived. payByAlipay and payByWechat send the
 * same submitPayment request with a different mode number and pass the returned FZStrateBean to
 * the matching view call. Every request is added to mSubscriptions, and every method first lets
 * PatchProxy take the call, returning early when it reports the call handled.
 */
package com.fz.childmodule.mine.recharge;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javabean.FZStrateBean;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FZRechargePresenter extends FZBasePresenter implements FZRechargeContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZRechargeContract.View    view;
    public MineModel                  model;
    /**
     * getDataList returns this same list object, so the view sees every item that subscribe
     * appends here.
     */
    public List<FZRechargeAmount>     dataList        = new ArrayList<>();
    public List<FZActivityAdvert>     activityAdverts = new ArrayList<>();
    public long                       childId;
    /**
     * Milliseconds since the epoch at construction time, read back through getStartTime.
     */
    public long                       startTime = System.currentTimeMillis();

    public FZRechargePresenter(FZRechargeContract.View view, MineModel model, long childId) {
        this.view = FZUtils.checkNotNull(view);
        this.model = FZUtils.checkNotNull(model);
        // setPresenter runs before childId is assigned, so a view that calls getChildId from
        // inside setPresenter reads 0.
        this.view.setPresenter(this);
        this.childId = childId;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getChildId() {
        return childId;
    }

    @Override
    public List<FZActivityAdvert> getActivityAdverts() {
        return activityAdverts;
    }

    @Override
    public void payByAlipay(float amount, String payType) {
        if (PatchProxy.proxy(new Object[]{new Float(amount), payType}, this, changeQuickRedirect, false, 19802, new Class[]{Float.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The amount is sent as Float's string form, for example 30f becomes "30.0". This request
        // passes 1 as the third argument and hands its result to startAliPay.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.submitPayment(amount + "", payType, 1, null), new FZNetBaseSubscriber<FZResponse<FZStrateBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 19807, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failed payment request only runs the base subscriber's failure handling, and
                // the view gets no call from this class.
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse<FZStrateBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19806, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                FZStrateBean strateBean = response.data;
                view.startAliPay(strateBean);
            }
        }));
    }

    @Override
    public void payByWechat(float amount, String payType) {
        if (PatchProxy.proxy(new Object[]{new Float(amount), payType}, this, changeQuickRedirect, false, 19803, new Class[]{Float.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // This is the same request as payByAlipay but with 3 as the third argument, and its
        // result goes to startWxPay instead.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.submitPayment(amount + "", payType, 3, null), new FZNetBaseSubscriber<FZResponse<FZStrateBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 19809, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // As in payByAlipay, a failure only reaches the base subscriber's onFail.
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse<FZStrateBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19808, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                FZStrateBean strateBean = response.data;
                view.startWxPay(strateBean);
            }
        }));
    }

    @Override
    public List<FZRechargeAmount> getDataList() {
        return dataList;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // getRechargeAmounts is requested once per subscribe call, after the base subscribe has
        // run.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getRechargeAmounts(), new FZNetBaseSubscriber<FZResponse<List<FZRechargeAmount>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<FZRechargeAmount>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19804, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // showBtn stays true when the response carries no items, and it is passed to
                // setLoadState. For example, three returned amounts give setLoadState(false),
                // while an empty or null list gives true.
                boolean showBtn = true;
                if (FZUtils.isNotEmptyList(response.data)) {
                    // Items are appended without clearing, so a second successful subscribe adds
                    // to what is already in dataList.
                    dataList.addAll(response.data);
                    showBtn = false;
                }
                // Selection is reset to each item's default flag. setAmountText is called once
                // per default item, in list order.
                for (FZRechargeAmount rechargeAmount : dataList) {
                    rechargeAmount.setSelected(rechargeAmount.isDefault());
                    if (rechargeAmount.isDefault()) {
                        view.setAmountText(rechargeAmount.getStrAmount());
                    }
                }

                // This is called once per response after the loop, so any setAmountText calls
                // always come before the load state update.
                view.setLoadState(showBtn);
            }

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 19805, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Unlike the payment callbacks, this failure path does not call super.onFail; it
                // only sets the load state to true.
                view.setLoadState(true);
            }
        }));
    }
}
