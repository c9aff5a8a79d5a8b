/*
 * Drives the activation screen: it pages the list of past FZRedeem records from MineModel and
 * sends a code to be redeemed, reporting results back through the View contract. Each network call
 * is wrapped by FZNetBaseSubscription, and its subscription is added to mSubscriptions. Each page,
 * fetched with the current pageOffset and pageSize, goes to the base class's handleData.
 */
package com.fz.childmodule.mine.cdkey;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class FZCdKeyActivatePresenter extends FZListDataPresenter<FZCdKeyActivateContract.View, MineModel, FZRedeem> implements FZCdKeyActivateContract.Presenter {
    /**
     * The preset code from the activity. getCode hands it to the fragment for prefill, and it is
     * separate from the code argument passed to redeem.
     */
    public String code;

    public FZCdKeyActivatePresenter(FZCdKeyActivateContract.View view,MineModel model,String code) {
        super(view, model);
        this.code = code;
    }

    @Override
    public void loadData() {
        // Requests one page at the current offset and size and passes the parsed list to
        // handleData.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getList(pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<FZRedeem>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZRedeem>> listFZResponse) {
                super.onSuccess(listFZResponse);
                handleData(listFZResponse.data);
            }
        }));
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void redeem(String code) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.redeemActivate(code), new FZNetBaseSubscriber<FZResponse<FZRedeemActivite>>() {
            @Override
            public void onSuccess(FZResponse<FZRedeemActivite> listFZResponse) {
                super.onSuccess(listFZResponse);
                // After a successful redeem, the list reloads first so it can show the new record.
                // Then the server's msg is shown with data.type as the dialog's jump mode.
                refresh();
                view.showActivateResult(true,listFZResponse.msg,listFZResponse.data.type);
            }

            @Override
            public void onFail(@Nullable String msg) {
                // Failures pass jumpMode 0, which the fragment ignores because a failure only
                // shows the message in a toast.
                view.showActivateResult(false,msg,0);
            }
        }));
    }
}
