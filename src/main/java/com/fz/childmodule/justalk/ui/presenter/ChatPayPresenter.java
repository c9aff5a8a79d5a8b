/*
 * Drives the chat package purchase screen: loadData fetches packages and the account together,
 * then selectPackage marks one package checked and enables paying only when the balance covers its
 * price. pay creates an order for the selected package at the VIP or normal price and hands it to
 * balance, Alipay or WeChat payment by pay type. Results come back through the Alipay callback or
 * an EventBus pay event, both ending in onPaySuccess or showPayError. packageList, selectedIndex
 * and account are shared by these steps, so pay and getSelectedPrice need loadData to have filled
 * the list first, and subscribe must run for pay events to arrive.
 */
package com.fz.childmodule.justalk.ui.presenter;

import android.support.annotation.Nullable;

import com.fz.childmodule.justalk.compat.FZLoginManager;
import com.fz.childmodule.justalk.data.javabean.ChatPackageBean;
import com.fz.childmodule.justalk.data.javabean.ChatPackagePayOrder;
import com.fz.childmodule.justalk.data.javabean.FZAccountBean;
import com.fz.childmodule.justalk.net.JustalkNetApi;
import com.fz.childmodule.justalk.ui.contract.IChatPayContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.event.FZEventPayResult;
import com.fz.lib.childbase.data.javaenum.FZPayType;
import com.fz.lib.childbase.pay.FZAliPay;
import com.fz.lib.childbase.pay.FZWxPay;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatPayPresenter extends FZBasePresenter implements IChatPayContract.IPresenter {
    public JustalkNetApi netApi;

    /**
     * Same list instance for the presenter's lifetime; loadData refills it in place, so the list
     * getDataList handed out stays current.
     */
    private List<ChatPackageBean> packageList;
    /**
     * Index of the checked package; starts at 0 and is re-applied after each reload.
     */
    private int selectedIndex;
    public IChatPayContract.IView view;
    /**
     * Set inside the loadData zip; while it is null, selectPackage leaves the pay button state
     * untouched.
     */
    private FZAccountBean account;

    /**
     * Binds itself to the view before anything loads; EventBus registration waits for subscribe.
     */
    public ChatPayPresenter(IChatPayContract.IView view) {
        packageList = new ArrayList<>();
        this.view = view;
        this.view.setPresenter(this);

        netApi = new JustalkNetApi();
    }

    @Override
    public void selectPackage(int selectedIndex) {
        // An index past the end, for example 4 when only 3 packages loaded, falls back to the
        // first package.
        if (selectedIndex >= packageList.size()) {
            selectedIndex = 0;
        }
        this.selectedIndex = selectedIndex;

        ChatPackageBean packageBean;
        // Exactly one package ends up checked, or none when the list is empty.
        for (int i = 0; i < packageList.size(); i++) {
            packageBean = packageList.get(i);
            packageBean.isChecked = (i == selectedIndex);
            packageList.set(i, packageBean);
        }
        // Refreshed before the early return so check marks update even when the balance is not yet
        // known.
        view.refreshPackageList();

        if (account == null || packageList.isEmpty()) {
            return;
        }

        packageBean = packageList.get(selectedIndex);
        // Paying needs the available balance to reach the price for this user: with 30 available,
        // a VIP price of 25 enables the button, while a normal price of 40 disables it.
        if (FZLoginManager.getInstance().getUser().isVip()) {
            view.setPayButtonEnabled(account.available >= packageBean.getVipPrice());
        } else {
            view.setPayButtonEnabled(account.available >= packageBean.getNormalPrice());
        }
    }

    @Override
    public void pay(@FZPayType int payType) {
        // Type 0 pays from balance behind a dialog; other types show plain progress while the
        // order is created.
        if (payType == 0) {
            view.showPayDialog();
        } else {
            view.showProgress();
        }

        // Assumes loadData already filled the list; with no packages get throws
        // IndexOutOfBoundsException.
        String pk_id = packageList.get(getSelectedIndex()).pk_id;
        String amount;
        // The amount sent is the price string matching the user's membership, the same rule
        // getSelectedPrice applies to the float prices.
        if (FZLoginManager.getInstance().getUser().isVip()) {
            amount = packageList.get(getSelectedIndex()).vip_price;
        } else {
            amount = packageList.get(getSelectedIndex()).price;
        }
        FZNetBaseSubscription.subscribe(netApi.createChatOrder(pk_id, payType,
                amount), new FZNetBaseSubscriber<FZResponse<ChatPackagePayOrder>>() {
            @Override
            public void onSuccess(FZResponse<ChatPackagePayOrder> response) {
                super.onSuccess(response);

                ChatPackagePayOrder order = response.data;
                // Without order data no payment is started.
                if (order == null) {
                    view.showPayError("获取订单失败");
                    return;
                }

                // Only types 0, 1 and 3 lead anywhere; any other type gets the order but starts no
                // payment.
                switch (payType) {
                    case 0:
                        view.payByBalance();
                        break;

                    case 1:
                        // Alipay reports through aliPayCallback; the order carries the signing and
                        // merchant fields passed along.
                        new FZAliPay().pay(view.getCurActivity(),
                                aliPayCallback,
                                order.alipay_private_key,
                                order.alipay_pid,
                                order.alipay_account,
                                order.order_id,
                                order.title,
                                order.desc,
                                order.amount,
                                order.return_url);

                        break;
                    case 3:
                        // WeChat takes the prepay fields from the order; no callback is passed
                        // here.
                        new FZWxPay(view.getCurActivity())
                                .pay(order.wx_app_id,
                                        order.wx_mch_account,
                                        order.prepay_id,
                                        order.nonce_str,
                                        order.sign,
                                        order.timestamp);
                        break;
                }
            }

            @Override
            public void onFail(@Nullable String msg) {
                super.onFail(msg);

                view.showPayError(msg);
            }
        });
    }

    /**
     * Shows the Alipay message in every case, then code 1 counts as success and anything else as
     * an error.
     */
    private FZAliPay.FZAliPayCallBack aliPayCallback = new FZAliPay.FZAliPayCallBack() {
        @Override
        public void onPayResult(int resultCode, String msg) {
            view.showToast(msg);
            if (resultCode == 1) {
                view.onPaySuccess();
            } else {
                view.showPayError(msg);
            }
        }
    };

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public List<ChatPackageBean> getDataList() {
        return packageList;
    }

    @Override
    public boolean isSvip() {
        return FZLoginManager.getInstance().getUser().isSVip();
    }

    @Override
    public boolean isVip() {
        return FZLoginManager.getInstance().getUser().isGeneralVip();
    }

    /**
     * Receives pay results posted on the EventBus, delivered on the main thread; code 1 is
     * success. Events only arrive while registered by subscribe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(FZEventPayResult event) {
        if (event != null) {
            if (event.resultCode == 1) {
                // success
                view.onPaySuccess();
            } else {
                view.showPayError(event.msg);
            }
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Registering the same subscriber twice without unregistering makes EventBus throw, so
        // subscribe and unsubscribe must alternate.
        EventBus.getDefault().register(this);
    }

    @Override
    public float getSelectedPrice() {
        // Same membership rule and same non-empty list precondition as pay.
        float price;
        if (FZLoginManager.getInstance().getUser().isVip()) {
            price = packageList.get(selectedIndex).getVipPrice();
        } else {
            price = packageList.get(selectedIndex).getNormalPrice();
        }
        return price;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {
        Observable<FZResponse<List<ChatPackageBean>>> packagesObservable = netApi.fetchChatPackages();
        Observable<FZResponse<FZAccountBean>> accountObservable = netApi.fetchAccount();
        // zip emits only after both responses arrive; a failure of either goes to onFail.
        FZNetBaseSubscription.subscribe(Observable.zip(packagesObservable,
                accountObservable,
                new BiFunction<FZResponse<List<ChatPackageBean>>,
                        FZResponse<FZAccountBean>,
                        FZResponse<List<ChatPackageBean>>>() {
                    @Override
                    public FZResponse<List<ChatPackageBean>> apply(
                            FZResponse<List<ChatPackageBean>> chatResponse,
                            FZResponse<FZAccountBean> accountResponse) throws Exception {
                        // Stores the account as a side effect and passes the package response
                        // through unchanged, so account is set before onSuccess reads it.
                        account = accountResponse.data;

                        return chatResponse;
                    }
                }), new FZNetBaseSubscriber<FZResponse<List<ChatPackageBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<ChatPackageBean>> response) {
                super.onSuccess(response);
                // Clears and refills rather than replacing the reference.
                packageList.clear();
                packageList.addAll(response.data);

                if (account != null) {
                    // Balance text is the raw available value followed by the yuan sign, e.g. 12.5
                    // becomes 12.5元.
                    view.setBalanceText(account.available+"元");
                }

                // Re-applies the old selection to the new data, clamping to 0 if the list shrank,
                // and sets the pay button now that account is known.
                selectPackage(selectedIndex);
            }

            @Override
            public void onFail(@Nullable String msg) {
                super.onFail(msg);
                view.showError(msg);
            }
        });
    }
}
