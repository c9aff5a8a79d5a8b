/*
 * Presenter for the address-edit screen. saveAddress passes its seven arguments unchanged to
 * MineModel.saveAddress and subscribes to that request through FZNetBaseSubscription. Only on
 * success does it tell the view via onEditSaved, after the base subscriber's own success handling.
 * A failure goes only to the base onFail, so the view is never notified of it.
 */
package com.fz.childmodule.mine.setting.presenter;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.setting.contract.FZEditAddressContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

public class FZEditAddressPresenter extends FZBasePresenter implements FZEditAddressContract.Presenter {
    public FZEditAddressContract.View view;
    /**
     * Created here rather than passed in, so each presenter owns its own model instance.
     */
    public MineModel model = new MineModel();

    public FZEditAddressPresenter(FZEditAddressContract.View view) {
        this.view = view;
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void saveAddress(String userAddrId, String userName, String phoneNumber, String provinceCode, String cityCode, String districtCode, String currentLocationInherit) {
        FZNetBaseSubscription.subscription(model.saveAddress(userAddrId, userName, phoneNumber, provinceCode, cityCode, districtCode, currentLocationInherit),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }

                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);
                        view.onEditSaved();
                    }
                });
    }
}
