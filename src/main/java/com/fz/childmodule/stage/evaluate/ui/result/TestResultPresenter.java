/*
 * Loads the evaluation result for the result view and keeps the last successful payload. The
 * constructor registers the presenter with the view, so creating one is enough to bind them.
 * loadResult shows a loading state and requests the result. It then either hands the data to the
 * view or shows the error message.
 */
package com.fz.childmodule.stage.evaluate.ui.result;

import com.fz.childmodule.stage.evaluate.bean.TestResultRemoteBean;
import com.fz.childmodule.stage.net.StageModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TestResultPresenter extends FZBasePresenter implements TestResultConstract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TestResultConstract.View view;
    public TestResultRemoteBean remoteBean;
    public StageModel model;
    /**
     * Kept only so the view can read it back through getShowType.
     */
    public int showType;

    public TestResultPresenter(TestResultConstract.View view, int showType){
        this.view = view;
        this.view.setPresenter(this);
        this.showType = showType;
        model = new StageModel();
    }
    @Override
    public int getShowType() {
        return showType;
    }

    @Override
    public void loadResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22456, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showLoading();
        // The request always passes 0 to getTestResult.
        FZNetBaseSubscription.subscribe(model.getTestResult(0),new FZNetBaseSubscriber<FZResponse<TestResultRemoteBean>>(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 22459, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The base failure handling runs, then the view shows the error state.
                super.onFail(errMsg);
                view.showError(errMsg);

            }

            @Override
            public void onSuccess(FZResponse<TestResultRemoteBean> o) {
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 22458, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only status 1 counts as success. Any other status leaves remoteBean unchanged
                // and makes no further view call after showLoading.
                if (o.status == 1) {
                    remoteBean = o.data;
                    view.showResult(o.data);
                }
            }
        });
    }
}
