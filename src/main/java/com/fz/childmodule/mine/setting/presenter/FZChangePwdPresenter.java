/*
 * Sends a password change through MineModel and tells the view on success. The constructor
 * registers this presenter with the view, and the request subscription joins the inherited
 * mSubscriptions.
 */
package com.fz.childmodule.mine.setting.presenter;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.setting.bean.ChanagePwd;
import com.fz.childmodule.mine.setting.contract.FZChangePwdContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

public class FZChangePwdPresenter extends FZBasePresenter implements FZChangePwdContract.Presenter {
    public FZChangePwdContract.View view;
    public MineModel model;

    public FZChangePwdPresenter(FZChangePwdContract.View view, MineModel model) {
        this.model = model;
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Overridden with empty bodies, so nothing runs on subscribe or unsubscribe; the only request
     * comes from changePassword.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * Old and new passwords go to requestChangePwd in that order; the returned ChanagePwd data is
     * not read.
     */
    @Override
    public void changePassword(String oldPassword, String newPassword) {
        mSubscriptions.add(
                FZNetBaseSubscription.subscribe(model.requestChangePwd(oldPassword, newPassword), new FZNetBaseSubscriber<FZResponse<ChanagePwd>>() {
                    @Override
                    public void onSuccess(FZResponse<ChanagePwd> chanagePwdFZResponse) {
                        super.onSuccess(chanagePwdFZResponse);
                        view.showChangeSuccess();
                    }

                    // Failure reaches only the base subscriber; the view gets no callback.
                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                })
        );
    }
}
