/*
 * Publishes the selected videos as a task to the selected classes. setDescription checks, in
 * order, that a video is chosen, that a class is chosen, that the end is after the start, that the
 * end is after now, and that the repeated content ids total at most 100. If all checks pass, it
 * sends one releaseTask request built from the base class's selection texts. The submitting flag
 * blocks further requests until the response arrives. On either outcome progress is hidden and the
 * result is tracked; on success the release screen opens and an FZEventTask is posted on the
 * default EventBus.
 */
package com.fz.childmodule.mclass.ui.publishwork.presenter;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.publishwork.contract.FZPublishTaskForClassContract;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public class FZPublishDubTaskForClassPresenter extends AbsPublishTaskPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passes both arguments up; the base constructor registers this presenter on the view.
     */
    public FZPublishDubTaskForClassPresenter(FZPublishTaskForClassContract.IView view, int classId) {
        super(view, classId);
    }

    /**
     * Validates the selection and times and, if every check passes, sends the publish request with
     * description as its text; each failed check shows a toast and returns without a request.
     */
    @Override
    public void setDescription(String description) {
        String schemeTag;
        if (PatchProxy.proxy(new Object[]{description}, this, changeQuickRedirect, false, 12043, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Checked first, so when nothing is selected at all, the video prompt is shown rather than
        // the class prompt.
        if (ModuleClassGlobalData.getInstance().selectedVideos.size() <= 0) {
            FZToast.showShortToast(this.view.getContext(), "您还没有选择课程!");
            return;
        }
        String selectedIdsText = getSelectedIdsText();
        if (selectedIdsText == null) {
            FZToast.showShortToast(this.view.getContext(), "您还没有选择班级！");
            return;
        }
        // Times are compared in seconds. Example: start 1000 and end 1000 is rejected because the
        // end is not later than the start.
        long end = this.endTime;
        long start = this.startTime;
        if (end <= start) {
            FZToast.showShortToast(this.view.getContext(), "活动发布时间必须早于截止时间哦~");
            return;
        }
        // An end time at or before the current second, from currentTimeMillis()/1000, is rejected.
        if (end <= System.currentTimeMillis() / 1000) {
            FZToast.showShortToast(this.view.getContext(), "活动截止时间必须晚于当前时间哦~");
            return;
        }
        String selectedContentIdsText = getSelectedContentIdsText();
        // More than 100 repeated ids shows a toast only and leaves submitting untouched, so the
        // user can change the selection and try again.
        if (selectedContentIdsText == null) {
            this.view.showToast("所选视频超出，请最多选择100个");
            this.view.hideProgress();
        } else if (!this.submitting) {
            this.submitting = true;
            this.view.showProgress();
            CompositeDisposable compositeDisposable = this.mSubscriptions;
            ClassModel classModel = this.classModel;
            selectedIdsText = getSelectedIdsText();
            // Start and end times are sent as text built by CommonHelper.appendLongString.
            String startTimeText = CommonHelper.appendLongString(new StringBuilder(), this.startTime, "");
            String endTimeText = CommonHelper.appendLongString(new StringBuilder(), this.endTime, "");
            // The tag comes from ModuleClassGlobalData unless PatchProxy supplies a result on the
            // base class's redirect handle.
            PatchProxyResult schemeProxy = PatchProxy.proxy(new Object[0], this, AbsPublishTaskPresenter.changeQuickRedirect, false, 12039, new Class[0], String.class);
            if (schemeProxy.isSupported) {
                schemeTag = (String) schemeProxy.result;
            } else {
                schemeTag = ModuleClassGlobalData.getInstance().tag;
            }
            // Besides the class ids, content ids, description, times and tag, the request passes
            // fixed values for its other parameters.
            compositeDisposable.add(FZNetBaseSubscription.subscribe(classModel.releaseTask(selectedIdsText, null, selectedContentIdsText, "", description, startTimeText, endTimeText, schemeTag, "1", "", 0), new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12044, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Clearing submitting first lets the user publish again after a failure; the
                    // base subscriber's failure handling runs last.
                    FZPublishDubTaskForClassPresenter.this.submitting = false;
                    FZPublishDubTaskForClassPresenter.this.view.hideProgress();
                    FZPublishDubTaskForClassPresenter.this.trackPublishResult(false);
                    super.onFail(msg);
                }

                @Override
                public void onSuccess(FZResponse<FZReleaseTaskSucBean> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12045, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The base subscriber's success handling runs before the flag is reset and
                    // progress is hidden.
                    super.onSuccess(response);
                    FZPublishDubTaskForClassPresenter.this.submitting = false;
                    FZPublishDubTaskForClassPresenter.this.view.hideProgress();
                    FZPublishDubTaskForClassPresenter.this.trackPublishResult(true);
                    Object data = response.data;
                    // endTime is in seconds, so it is multiplied by 1000 for the view; for
                    // example, 1700 becomes 1700000.
                    if (data != null) {
                        FZPublishDubTaskForClassPresenter.this.view.openReleaseSuccess((FZReleaseTaskSucBean) data, FZPublishDubTaskForClassPresenter.this.getSelectedNames(), FZPublishDubTaskForClassPresenter.this.endTime * 1000);
                    } else {
                        // Without data the view still opens, with null names and a zero time.
                        FZPublishDubTaskForClassPresenter.this.view.openReleaseSuccess(null, null, 0);
                    }
                    // Posted on both branches, after the view update, so EventBus subscribers
                    // learn that a publish finished.
                    EventBus.getDefault().post(new FZEventTask(true));
                }
            }));
        }
    }
}
