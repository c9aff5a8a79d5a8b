/*
 * Backs the identity screen: it holds the current identity, sends change requests and
 * teacher-authorization queries through ClassModel, and reports the results to the view. Each
 * request is added to mSubscriptions. After a successful change, the stored identity is updated
 * before the returned User is saved and the view is told. For an authorization reply with status
 * 1, the returned status is written to the user's dv_status and saved before the view receives it.
 */
package com.fz.childmodule.mclass.ui.alertIdentity;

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

    private AlertIdentityContract.View view;
    private int identity;
    public ILoginProvider loginProvider;
    private ClassModel classModel = new ClassModel();

    public AlertIdentityPresenter(AlertIdentityContract.View view, int identity) {
        this.view = view;
        this.identity = identity;
        loginProvider = ClassProviderManager.getInstance().mLoginProvider;
        // Registration happens here, so creating the presenter is all it takes to connect it to
        // the view.
        this.view.setPresenter(this);
    }

    @Override
    public int getIdentity() {
        return identity;
    }

    @Override
    public void changeIdentity(final int identity) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.changeIdentity(identity), new FZNetBaseSubscriber<FZResponse<User>>() {
            @Override
            public void onFail(String e) {
                super.onFail(e);
            }

            @Override
            public void onSuccess(FZResponse<User> response) {
                super.onSuccess(response);
                // This is set before the null check, so the identity changes even when the
                // response carries no User; in that case nothing is saved and the view is not
                // notified.
                AlertIdentityPresenter.this.identity = identity;
                User user = response.data;
                if (user != null) {
                    ClassProviderManager.getInstance().mLoginProvider.saveUser(user);
                    view.showSaveSuccess();
                }

            }
        }));
    }

    @Override
    public void checkTeacherAuth() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.getTeacherAuthStatus(), new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
            @Override
            public void onFail(String e) {
                super.onFail(e);
            }

            @Override
            public void onSuccess(FZResponse<FZTeacherAuthStatus> response) {
                super.onSuccess(response);
                // Any other response status is dropped without a view callback, so the teacher tap
                // then has no visible effect.
                if (response.status == 1) {
                    final User user = loginProvider.getUser();
                    // The status is stored on the user before the view reacts.
                    user.setDv_status(response.data.status);
                    loginProvider.saveUser(user);
                    view.onTeacherStatus(response.data.status);
                }
            }
        }));
    }
}
