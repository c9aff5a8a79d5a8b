/*
 * Sends the join-class request for the form and reports the outcome back to its view. The
 * constructor links itself to the view and creates the ClassModel. joinClass subscribes to the
 * model's request carrying the stored recognitionType, then routes failure to onJoinFailed and
 * success to onJoinSucceeded with the response data.
 */
package com.fz.childmodule.mclass.ui.class_join;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClassJoinPresenter extends FZBasePresenter implements ClassJoinContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClassModel classModel;
    public ClassJoinContract.View view;
    private int recognitionType;

    /**
     * recognitionType is stored and sent with the join request.
     */
    public ClassJoinPresenter(ClassJoinContract.View view, int recognitionType) {
        this.view = view;
        this.recognitionType = recognitionType;
        // setPresenter is how the view receives this presenter, so construction alone wires the
        // pair.
        view.setPresenter(this);
        classModel = new ClassModel();
    }

    @Override
    public void joinClass(String classId, String classHonour) {
        if (PatchProxy.proxy(new Object[]{classId, classHonour}, this, changeQuickRedirect, false, 10504, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The subscription is collected in the base presenter's mSubscriptions; each call
        // subscribes a new request, so repeated clicks send repeated requests.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.joinClass(classId, classHonour, recognitionType), new FZNetBaseSubscriber<FZResponse<FZClassBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 10506, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The base handling of errMsg runs before the view is told.
                super.onFail(errMsg);
                view.onJoinFailed();
            }

            @Override
            public void onSuccess(FZResponse<FZClassBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10505, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only response.data is passed on; the view reads isInstituteClass from it.
                view.onJoinSucceeded(response.data);
            }
        }));
    }
}
