/*
 * Drives the address list screen: each action sends one request through MineModel via
 * FZNetBaseSubscription and reports success to the view passed in the constructor. Subscribing
 * loads the list right away. Deleting and saving only confirm, and the presenter does not refetch
 * the list by itself. Failures go only to the base subscriber, with no view callback.
 */
package com.fz.childmodule.mine.setting.presenter;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.setting.bean.FZAddressInfo;
import com.fz.childmodule.mine.setting.contract.FZAddressManageContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class FZAddressManagePresenter extends FZBasePresenter implements FZAddressManageContract.Presenter {
    /**
     * Set once by the constructor; every callback reports to it.
     */
    public FZAddressManageContract.View view = null;
    public final MineModel model = new MineModel();

    public FZAddressManagePresenter(FZAddressManageContract.View view) {
        this.view=view;
    }

    /**
     * Runs the base subscribe, then fetches the list at once.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        loadAddresses();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void loadAddresses() {
        if (model == null) {
            return;
        }
        FZNetBaseSubscription.subscribe(model.requestGetAddress(), new FZNetBaseSubscriber<FZResponse<List<FZAddressInfo>>>(){
                    @Override
                    public void onSuccess(FZResponse<List<FZAddressInfo>> fzAddressInfo) {
                        super.onSuccess(fzAddressInfo);
                        List<FZAddressInfo> data = fzAddressInfo.data;
                        // Any list with entries is shown; an empty one switches the view to its
                        // empty state.
                        if(!Utils.isListEmpty(data)){
                            view.showAddresses(data);
                        }else{
                            view.showEmpty();
                        }
                    }

                    // Only the base handling runs; the view gets no failure callback.
                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                });
    }

    /**
     * The argument goes to requestDeleteAddress unchanged, and success only tells the view; the
     * list is not refetched here.
     */
    @Override
    public void deleteAddress(String address) {
        FZNetBaseSubscription.subscribe(model.requestDeleteAddress(address), new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);
                        view.onAddressDeleted();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                });
    }

    /**
     * Arguments reach requestSaveAddress in declared order; the response content is ignored and
     * only onAddressSaved fires.
     */
    @Override
    public void saveAddress(String fullname, final String mobile, String provinceCode, String cityCode, String areaCode, String detailAddress) {
        FZNetBaseSubscription.subscribe(model.requestSaveAddress(fullname, mobile, provinceCode, cityCode, areaCode, detailAddress), new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);

                        view.onAddressSaved();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                });
    }
}
