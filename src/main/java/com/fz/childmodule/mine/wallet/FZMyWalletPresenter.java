/*
 * Loads wallet list pages for the view. On the first page, the bill and account requests run
 * together and their results merge into one list with the account first. Later pages request bills
 * only. Both paths feed one subscriber: success goes to the base class's onResponse, and failure
 * shows the error state.
 */
package com.fz.childmodule.mine.wallet;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class FZMyWalletPresenter extends FZListDataPresenter<FZMyWalletContract.View, MineModel, Object> implements FZMyWalletContract.Presenter {

    public FZMyWalletPresenter(FZMyWalletContract.View view, MineModel model) {
        super(view, model);
    }

    @Override
    public void loadData() {
        // Raw type, so the typed bill stream and the merged stream both fit the List<Object>
        // subscriber.
        Observable observable;
        if (isFirstPage()) {
            // 第一页同时请求账户信息，账户信息放在列表首位
            observable = Observable.zip(model.getWalletBills(pageOffset, pageSize), model.getAccount(), new BiFunction<FZResponse<List<FZMyWalletBill>>, FZResponse<FZAccountBean>, FZResponse<List<Object>>>() {

                @Override
                public FZResponse<List<Object>> apply(FZResponse<List<FZMyWalletBill>> listFZResponse, FZResponse<FZAccountBean> accountBeanFZResponse) {
                    FZResponse<List<Object>> response = new FZResponse<>();
                    // Both responses must have status 1. Otherwise the returned response keeps its
                    // default status and a null data list.
                    if (accountBeanFZResponse.status == 1 && listFZResponse.status == 1) {
                        List<Object> objectList = new ArrayList<>();
                        // Example: an account plus 3 bills gives a 4-item list with the account at
                        // index 0. A null account leaves only the bills.
                        if (accountBeanFZResponse.data != null) {
                            objectList.add(accountBeanFZResponse.data);
                        }

                        if (FZUtils.isNotEmptyList(listFZResponse.data)) {
                            objectList.addAll(listFZResponse.data);
                        }
                        response.status = 1;
                        response.data = objectList;
                    }
                    return response;
                }
            });
        } else {
            // Later pages hold bills only, appended after the first page's items.
            observable = model.getWalletBills(pageOffset, pageSize);
        }
        // The subscription is kept in mSubscriptions, held by the base presenter.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<Object>>>() {
            @Override
            public void onSuccess(FZResponse<List<Object>> listFZResponse) {
                super.onSuccess(listFZResponse);
                onResponse(listFZResponse);
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                view.showError();
            }
        }));
    }
}
