/*
 * Backs the choose-teacher-role screen by fetching the teacher-certification page link and the
 * current user's certification status, then handing each to the view. The link comes from the
 * public URL set cached in FZApplicationGlobalData when that set is present. Otherwise the set is
 * requested and stored in that cache before the page is loaded. Requests are added to the
 * inherited mSubscriptions, and a failed request calls view.showError().
 */
package com.fz.childmodule.mclass.ui.teacher_auth.presenter;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

/**
 * 选择老师角色 P 层
 */
public class FZChoosTeacherPresenter extends FZBasePresenter implements FzChooseTeacherInterface.Presenter {

    public FzChooseTeacherInterface.View view;

    /**
     * Starts as an empty FZTeacherAuthStatus, so it is not null before the first successful status
     * load replaces it.
     */
    public FZTeacherAuthStatus authStatus;

    public FZChoosTeacherPresenter(FzChooseTeacherInterface.View view)
    {
        authStatus = new FZTeacherAuthStatus();
        this.view = view;

    }

    /**
     * 加载老师认证链接
     */
    @Override
    public void loadAuthUrl()
    {
        // With a cached URL set, no request is made and the page opens straight from memory.
        if (FZApplicationGlobalData.getInstance().publicUrl != null)
        {
            view.loadWebPage(FZApplicationGlobalData.getInstance().publicUrl.teacher_auth_url);
        }else {
            Observable<FZResponse<FZPublicUrl>> observable = ClassNetManager.getInstance().api.getPublicUrl();
            mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<FZPublicUrl>>() {
                @Override
                public void onSuccess(FZResponse<FZPublicUrl> response) {
                    super.onSuccess(response);
                    // Storing the whole response lets later calls that read the global data skip
                    // this request.
                    FZApplicationGlobalData.getInstance().publicUrl = response.data;
                    view.loadWebPage(response.data.teacher_auth_url);
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    view.showError();
                }
            }));
        }
    }

    /**
     * 加载老师认证状态
     */
    @Override
    public void loadAuthStatus()
    {
        boolean isGuester = ClassProviderManager.getInstance().mLoginProvider.isGuesterUser();
        // Guest users get no request, so neither showAuthStatus nor showError is called and
        // authStatus keeps its value.
        if (isGuester) return;
        Observable<FZResponse<FZTeacherAuthStatus>> observable = ClassNetManager.getInstance().api.getTeacherAuthStatus();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
            @Override
            public void onSuccess(FZResponse<FZTeacherAuthStatus> response) {
                super.onSuccess(response);
                // Only status 1 with data updates authStatus and the view; any other successful
                // response is dropped without showing an error.
                if (response.status == 1 && response.data != null)
                {
                    authStatus = response.data;
                    view.showAuthStatus(response.data);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                view.showError();
            }
        }));
    }

    /**
     * Both lifecycle hooks are empty, so loading starts only when the view calls loadAuthUrl or
     * loadAuthStatus.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
