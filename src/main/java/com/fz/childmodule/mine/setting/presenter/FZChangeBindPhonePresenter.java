/*
 * Runs the phone rebinding flow: request a code, verify the current number, then bind a new one.
 * Each step subscribes to one request, adds the subscription to the inherited mSubscriptions, and
 * maps success or failure to a matching view callback. The constructor rejects a null view or
 * model and registers itself as the view's presenter.
 */
package com.fz.childmodule.mine.setting.presenter;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.setting.bean.Result;
import com.fz.childmodule.mine.setting.contract.FZChangeBindPhoneContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

public class FZChangeBindPhonePresenter extends FZBasePresenter implements FZChangeBindPhoneContract.Presenter {

    public FZChangeBindPhoneContract.View view;
    public MineModel model;

    /**
     * Registering here means the view holds this presenter before any call arrives.
     */
    public FZChangeBindPhonePresenter(FZChangeBindPhoneContract.View changeBindPhoneFragment, MineModel mineModel) {
        this.view = FZUtils.checkNotNull(changeBindPhoneFragment);
        this.model = FZUtils.checkNotNull(mineModel);
        this.view.setPresenter(this);
    }

    /**
     * Sends bindOldPhone for the current number; the response body is ignored and failure text
     * goes to onVerifyFail.
     */
    @Override
    public void verifyCode(String mobile, String code) {
        mSubscriptions.add(
                FZNetBaseSubscription.subscribe(model.bindOldPhone(mobile, code), new FZNetBaseSubscriber<FZResponse<Result>>() {
                    @Override
                    public void onSuccess(FZResponse<Result> resultFZResponse) {
                        super.onSuccess(resultFZResponse);
                        view.onVerifySuccess();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        view.onVerifyFail(message);
                    }
                })
        );
    }

    /**
     * code + "" yields the same string, or "null" for a null code; countryCode is final so the
     * callback can hand it back to onBindSuccess.
     */
    @Override
    public void bindNewPhone(String mobile, final int countryCode, String code, String token) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.bindNewPhone(mobile, countryCode, code + "", token
                ), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse resultFZResponse) {
                super.onSuccess(resultFZResponse);
                view.onBindSuccess(countryCode);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                view.onBindFail(message);
            }
        })
        );
    }

    /**
     * Calls netApi directly rather than a MineModel method; voice is sent as text, so 1 becomes
     * "1", and the same int returns through onCodeSent.
     */
    @Override
    public void getVerifyCode(String mobile, final int voice, String type, String uid) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.netApi.getRequestMobileCodeRx(mobile, type, voice + "", uid),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        view.onCodeSent(voice);
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        // Code-request failures share onPhoneError with changeBindPhone.
                        view.onPhoneError(message);
                    }
                }));
    }

    /**
     * Same bindOldPhone request as verifyCode, but success goes to onBindPhoneSuccess and failure
     * to onPhoneError instead of the verify callbacks.
     */
    @Override
    public void changeBindPhone(String mobile, String code) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.bindOldPhone(mobile, code),
                new FZNetBaseSubscriber<FZResponse<Result>>() {
                    @Override
                    public void onSuccess(FZResponse<Result> response) {
                        super.onSuccess(response);
                        view.onBindPhoneSuccess();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        view.onPhoneError(message);
                    }
                }));
    }
}
