/*
 * Connects the school home view to ClassModel network requests and to the login provider's stored
 * user. The constructor wires the view and presenter to each other and registers on the default
 * EventBus; unsubscribe unregisters, so the two calls must come in pairs. refreshTeacherAuthStatus
 * saves the fetched status as dv_status and then notifies the view. switchIdentity saves the
 * returned user before asking the view to refresh. Both requests are added to mSubscriptions from
 * the base presenter.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.data.eventbus.FZEventCreateClass;
import com.fz.childmodule.mclass.data.eventbus.FZEventJoinClass;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description ：班级
 */

public class FZSchoolHomePresenter extends FZBasePresenter implements FZSchoolHomeContract.Presenter {
    public ClassModel model;
    public FZSchoolHomeContract.View view;
    public ILoginProvider loginProvider;

    public FZSchoolHomePresenter(FZSchoolHomeContract.View view, ClassModel model){
        this.view = view;
        this.model = model;
        // Handing the presenter to the view first lets the fragment's mPresenter work as soon as
        // this constructor returns.
        view.setPresenter(this);
        this.model = new ClassModel();
        // The provider is cached once here and used by later calls to read and save the user.
        loginProvider = ClassProviderManager.getInstance().mLoginProvider;
        int schoolIdentity = loginProvider.getUser().school_identity;
        // Registration needs at least one @Subscribe method, and the handlers below supply them,
        // running on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void refreshTeacherAuthStatus() {
        // Guest users send no request, so the view keeps its current content.
        if(ClassProviderManager.getInstance().mLoginProvider.isGuesterUser())return;
        User user = loginProvider.getUser();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTeacherAuthStatus(),
                new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
                    @Override
                    public void onSuccess(FZResponse<FZTeacherAuthStatus> FZResponse) {
                        super.onSuccess(FZResponse);
                        // Only response status 1 updates anything. The user is saved before the
                        // view callbacks so refreshContent reads the new value. For example,
                        // data.status 2 is stored as dv_status 2, and the teacher fragment is
                        // shown.
                        if(FZResponse.status == 1){
                            User user = loginProvider.getUser();
                            user.setDv_status(FZResponse.data.status);
                            loginProvider.saveUser(user);
                            view.updateSwitchText();
                            view.onDvStatusChanged(FZResponse.data.status);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                }));
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCreateClass(FZEventCreateClass event){
        if(event != null && null != event.clazz){
            int schoolIdentity = loginProvider.getUser().school_identity;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJoinClass(FZEventJoinClass event){
        if(event != null && null != event.clazz){
            int schoolIdentity = loginProvider.getUser().school_identity;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTask(FZEventTask event){
    }

    @Override
    public void switchIdentity(int identity) {
        // No request is made when the provider's isGeusterUser(true) check returns true.
        if (loginProvider.isGeusterUser(true)) return;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                model.changeIdentity(identity),
                new FZNetBaseSubscriber<FZResponse<User>>() {
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }

                    @Override
                    public void onSuccess(FZResponse<User> FZResponse) {
                        super.onSuccess(FZResponse);
                        User resultUser = FZResponse.data;
                        // Null data leaves the stored user and the screen unchanged. Otherwise the
                        // whole returned user replaces the stored one before refreshContent
                        // re-reads it.
                        if (resultUser != null) {
                            loginProvider.saveUser(resultUser);
                            view.refreshContent();
                        }
                    }
                })
        );
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Undoes the constructor's registration so the bus no longer delivers events to this
        // presenter.
        EventBus.getDefault().unregister(this);
    }
}
