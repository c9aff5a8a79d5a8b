/*
 * Sends a join request through ClassModel and turns the network outcome into the view's success or
 * failure callback.
 */
package com.fz.childmodule.mclass.ui.classJoin;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

public class ClassJoinPresenter extends FZBasePresenter implements ClassJoinContract.Presenter {
    private ClassModel classModel;
    private ClassJoinContract.View view;

    public ClassJoinPresenter(ClassJoinContract.View view) {
        this.view = view;
        classModel = new ClassModel();
    }

    @Override
    public void joinClass(String classCode, String nickName) {
        // The subscription is added to the inherited mSubscriptions collection. The returned class
        // bean is ignored; only the fact of success is passed on.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.joinClass(classCode, nickName), new FZNetBaseSubscriber<FZResponse<FZClassBean>>() {
            @Override
            public void onSuccess(FZResponse<FZClassBean> data) {
                view.showJoinSuccess();
            }

            @Override
            public void onFail(String errorMsg) {
                // The base error handling runs first; the view then gets a failure call that
                // carries no message.
                super.onFail(errorMsg);
                view.showJoinFailure();
            }
        }));
    }
}
