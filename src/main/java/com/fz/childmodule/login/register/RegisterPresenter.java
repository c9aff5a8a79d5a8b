/*
 * Drives the registration screen: the constructor pairs itself with the view, and each of the two
 * actions sends one request through ModuleLoginApi and turns the reply into a view callback.
 * Requests go through FZNetBaseSubscription.subscribe, and each returned Disposable is added to
 * mSubscriptions, the collection inherited from FZBasePresenter. Every method first offers the
 * call to PatchProxy, and when a patch in changeQuickRedirect handles it, the body is skipped.
 */
package com.fz.childmodule.login.register;

import android.content.Context;

import com.fz.childmodule.login.net.ModuleLoginApi;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends FZBasePresenter implements RegisterContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RegisterContract.View view;
    public ModuleLoginApi api;

    public RegisterPresenter(RegisterContract.View view) {
        this.view = view;
        // Handing itself to the view here is what lets the view call register and sendVerifyCode,
        // since nothing else in this class links the two.
        view.setPresenter(this);

        api = new ModuleLoginApi();
    }

    @Override
    public void register(Context context, String mobile, String password, String nickName, String code) {
        if (PatchProxy.proxy(new Object[]{context, mobile, password, nickName, code}, this, changeQuickRedirect, false, 7998, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A successful reply passes its User data to onRegisterSuccess, and a failure passes the
        // error text to showError.
        Disposable disposable = FZNetBaseSubscription.subscribe(
                api.setLogin(context, mobile, password, nickName, code),
                new FZNetBaseSubscriber<FZResponse<User>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<User> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8000, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The base subscriber's own success handling runs before the view is told.
                        super.onSuccess(response);
                        view.onRegisterSuccess(response.data);
                    }

                    @Override
                    public void onFail(String error) {
                        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 8001, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        view.showError(error);
                    }
                });
        mSubscriptions.add(disposable);
    }

    @Override
    public void sendVerifyCode(final String phone, final int type, final String operateType) {
        if (PatchProxy.proxy(new Object[]{phone, new Integer(type), operateType}, this, changeQuickRedirect, false, 7999, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fourth argument is always an empty string here. Only success is overridden, so a
        // failed send gives the view no callback from this class and the countdown does not start.
        Disposable disposable = FZNetBaseSubscription.subscribe(
                api.sendMobileCode(phone, type, operateType, ""), new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8002, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        view.startCountdown();
                    }
                });
        mSubscriptions.add(disposable);
    }
}
