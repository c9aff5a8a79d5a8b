/*
 * Holds the chosen identity and makes the two network calls behind the identity screen.
 * requestTeacherAuth fetches the teacher auth status, stores it on the saved login user and hands
 * it to the view. changeIdentity sends the new identity, and on success records it, saves the
 * returned user and tells the view. Both requests are added to mSubscriptions from the base
 * presenter. Failures go only to the base subscriber's onFail, so the view receives no callback
 * for them.
 */
package com.fz.childmodule.mclass.ui.alert_identity;

import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

public class AlertIdentityPresenter extends FZBasePresenter implements AlertIdentityContract.Presenter {

    public ClassModel model = new ClassModel();
    public int identity;
    public AlertIdentityContract.View view;
    public ILoginProvider loginProvider;

    public AlertIdentityPresenter(AlertIdentityContract.View view, int identity) {
        this.view = view;
        this.identity = identity;

        loginProvider = ClassProviderManager.getInstance().mLoginProvider;

        // Registering with the view is what gives the fragment its mPresenter, so the presenter
        // must be built before the fragment's views use it.
        view.setPresenter(this);
    }

    @Override
    public void requestTeacherAuth() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTeacherAuthStatus(), new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
            @Override
            public void onSuccess(FZResponse<FZTeacherAuthStatus> t) {
                super.onSuccess(t);

                User user = loginProvider.getUser();
                // The status is saved on the stored user before the view acts on it, so later
                // reads of the user see the newest auth state.
                user.setDv_status(t.data.status);
                loginProvider.saveUser(user);

                view.showTeacherAuthResult(t.data.status);
            }

            @Override
            public void onFail(String er) {
                super.onFail(er);

            }
        }));
    }

    @Override
    public void changeIdentity(final int identity) {

        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.changeIdentity(identity), new FZNetBaseSubscriber<FZResponse<User>>() {
            @Override
            public void onSuccess(FZResponse<User> t) {
                super.onSuccess(t);
                // The field is updated on any success, but the view is notified only when the
                // response carries a user.
                AlertIdentityPresenter.this.identity = identity;

                User user = t.data;
                if (user != null) {
                    ClassProviderManager.getInstance().mLoginProvider.saveUser(user);
                    view.onIdentityChanged();
                }

            }

            @Override
            public void onFail(String er) {
                super.onFail(er);
            }
        }));

    }

    @Override
    public int getIdentity() {
        return identity;
    }

    @Override
    public void setIdentity(int identity) {
        this.identity = identity;
    }

    @Override
    public void confirm() {
        // Resends whatever identity is currently held, such as one set through setIdentity.
        changeIdentity(identity);
    }
}
