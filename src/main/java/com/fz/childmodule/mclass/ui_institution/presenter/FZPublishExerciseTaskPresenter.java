/*
 * Presenter for publishing an exercise task to one or more classes. The constructor stores the
 * task details and binds itself to the view. subscribe then loads the institution's classes, which
 * FZPublishExerciseTaskPresenter$3 writes into classList. The view toggles entries through
 * setClassChecked, and getClassList filters the checked ones. publish joins that selection into a
 * comma-separated id string, sends one of two request kinds and reports success with the joined
 * class names. Most methods first consult the patch proxy, and the submitting flag, set on entry
 * and cleared in each callback, keeps publish requests from overlapping.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.ForwardClassTime;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_institution.contract.FZPublishExerciseTaskContract;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FZPublishExerciseTaskPresenter extends FZBasePresenter implements FZPublishExerciseTaskContract.Presenter {

    // Hot-fix hook: when a patch supports a method, its result replaces the method body.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * taskTitle through taskDeadline are sent only by the non-immediate publish request, while
     * exerciseInfos is sent by both request kinds.
     */
    public final String taskTitle;
    public final String taskContent;
    public final String taskType;
    public final String taskDeadline;
    public final String exerciseInfos;
    /**
     * Fixed at construction and returned by getSelectedCount; it is never derived from classList.
     */
    public final int taskCount;
    /**
     * These schedule and note fields feed only the immediate (setNow) publish request; there the
     * remindTime field and the remindTime argument of publish are both sent as separate values.
     */
    public String dateStart;
    public String dateEnd;
    public String repeatRule;
    public String remindTime;
    public String noticeText;
    public String teacherNote;
    public String extraInfo;
    public FZPublishExerciseTaskContract.View view;
    public ClassModel model;
    /**
     * Shared with FZPublishExerciseTaskPresenter$3, which refills it in place; the isSelected flag
     * on each entry records the user's choice.
     */
    public List<FZClassBean> classList = new ArrayList<>();
    // Guards against starting a second publish request while one is running.
    public boolean submitting;

    public FZPublishExerciseTaskPresenter(FZPublishExerciseTaskContract.View view, String taskTitle,
                                          String taskContent, String taskType, String taskDeadline,
                                          String exerciseInfos, int taskCount,
                                          String dateStart, String dateEnd, String repeatRule,
                                          String remindTime, String noticeText, String teacherNote,
                                          String extraInfo) {
        this.view = view;
        // The view holds this presenter from construction on, before subscribe has loaded any
        // classes.
        this.view.setPresenter(this);
        this.model = new ClassModel();
        this.taskTitle = taskTitle;
        this.taskContent = taskContent;
        this.taskType = taskType;
        this.taskDeadline = taskDeadline;
        this.exerciseInfos = exerciseInfos;
        CommonHelper.logBuilderString(CommonHelper.newBuilderOf("mExerciseInfos == "), this.exerciseInfos, TAG);
        this.taskCount = taskCount;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.repeatRule = repeatRule;
        this.remindTime = remindTime;
        this.noticeText = noticeText;
        this.teacherNote = teacherNote;
        this.extraInfo = extraInfo;
    }

    @Override
    public int getSelectedCount() {
        // Returns the count given at construction, not the number of checked classes in classList.
        return taskCount;
    }

    @Override
    public List<FZClassBean> getSelectedClasses() {
        // Returns the live backing list with every loaded class, checked or not; getClassList
        // instead returns a new, filtered list.
        return classList;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15006, new Class[0], void.class).isSupported) {
            return;
        }
        super.subscribe();
        queryClasses();
    }

    private void queryClasses() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15011, new Class[0], void.class).isSupported) {
            return;
        }
        // The institute id can come from a patch; otherwise it is read from the ForwardClassTime
        // stored in the module preferences for the view's context.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15008,
                new Class[0], String.class);
        String instituteId = result.isSupported ? (String) result.result
                : ModulePreferenceHelper.getInstance(view.getContext()).getForwardClassTime().instituteId;
        // The request is tracked in the inherited mSubscriptions, and its reply is handled by
        // FZPublishExerciseTaskPresenter$3, which writes into classList.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.queryClasses(1, instituteId, 0, 100),
                new FZPublishExerciseTaskPresenter$3(this)));
    }

    @Override
    public List<FZClassBean> getClassList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15009, new Class[0],
                List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Builds a fresh list of only the entries whose isSelected is true, keeping classList
        // order; with none checked the result is empty.
        List<FZClassBean> checkedClasses = new ArrayList<>();
        for (FZClassBean classBean : classList) {
            if (classBean.isSelected) {
                checkedClasses.add(classBean);
            }
        }
        return checkedClasses;
    }

    @Override
    public void publish(String remindTime, String content, boolean setNow) {
        if (PatchProxy.proxy(new Object[]{remindTime, content, new Byte(setNow ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 15007, new Class[]{String.class, String.class, boolean.class},
                void.class).isSupported) {
            return;
        }
        // A call made while a request is in flight is dropped without notice; submitting is
        // cleared only in a callback's onFail or onSuccess.
        if (!submitting) {
            submitting = true;
            // setNow picks the request: false sends title, content, type and deadline with the
            // stored ForwardClassTime, and true sends the textbook variant with the date range,
            // repeat rule and note fields. Both send the selected ids, exerciseInfos, content and
            // the remindTime argument.
            if (!setNow) {
                ForwardClassTime forwardClassTime = ModulePreferenceHelper.getInstance(view.getContext()).getForwardClassTime();
                mSubscriptions.add(FZNetBaseSubscription.subscribe(model.publishExerciseTask(getSelectedIds(), forwardClassTime, taskTitle, taskContent,
                        taskType, taskDeadline, exerciseInfos, content, remindTime),
                        new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String t) {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 15016,
                                new Class[]{String.class}, void.class).isSupported) {
                            return;
                        }
                        // Clearing the flag before the toast lets the user retry after reading the
                        // failure message.
                        submitting = false;
                        FZToast.showShortToast(view.getContext(), t);
                    }

                    @Override
                    public void onSuccess(FZResponse<FZReleaseTaskSucBean> t) {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 15015,
                                new Class[]{FZResponse.class}, void.class).isSupported) {
                            return;
                        }
                        // The view gets the response data plus the checked class names joined by
                        // commas; the flag is cleared only after this call, so publish stays
                        // blocked until it has run.
                        view.showPublishSuccess(t.data, buildSelectedNames(FZPublishExerciseTaskPresenter.this));
                        submitting = false;
                    }
                }));
            }
            else {
                // Passes the remindTime field in the schedule position and the remindTime argument
                // last, matching the trailing argument of the other branch.
                mSubscriptions.add(FZNetBaseSubscription.subscribe(model.publishTextbookExerciseTask(getSelectedIds(), dateStart,dateEnd,repeatRule,this.remindTime,noticeText,teacherNote,extraInfo, exerciseInfos, content, remindTime),
                        new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onFail(String t) {
                                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 15018,
                                        new Class[]{String.class}, void.class).isSupported) {
                                    return;
                                }
                                // Same reset-then-toast as the other branch, so a failed immediate
                                // publish can be retried.
                                submitting = false;
                                FZToast.showShortToast(view.getContext(), t);
                            }

                            @Override
                            public void onSuccess(FZResponse<FZReleaseTaskSucBean> t) {
                                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 15017,
                                        new Class[]{FZResponse.class}, void.class).isSupported) {
                                    return;
                                }
                                // Same success path as the non-immediate branch: show the result,
                                // then unblock publish.
                                view.showPublishSuccess(t.data, buildSelectedNames(FZPublishExerciseTaskPresenter.this));
                                submitting = false;
                            }
                        }));
            }

        }
    }

    // Comma-separated ids of the selected classes.
    public final String getSelectedIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15012, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Example: checked classes with ids 3 and 7 build "3,7,", and the substring drops the
        // final comma to give "3,7".
        for (FZClassBean classBean : getClassList()) {
            stringBuilder.append(classBean.id + ",");
        }
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /**
     * Static and given the presenter explicitly, so the anonymous callbacks pass
     * FZPublishExerciseTaskPresenter.this. It checks two patch hooks, a static one and then an
     * instance one on that presenter, before joining any names.
     */
    public static String buildSelectedNames(FZPublishExerciseTaskPresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 15014,
                new Class[]{FZPublishExerciseTaskPresenter.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        PatchProxyResult namesResult = PatchProxy.proxy(new Object[0], presenter, changeQuickRedirect, false, 15013,
                new Class[0], String.class);
        if (namesResult.isSupported) {
            return (String) namesResult.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Uses the same order as getSelectedIds, so names line up with ids; two checked classes
        // named A and B give "A,B".
        for (FZClassBean classBean : presenter.getClassList()) {
            stringBuilder.append(classBean.name + ",");
        }
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    @Override
    public void setClassChecked(int index, boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Byte(isChecked ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 15010, new Class[]{int.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // index counts over the full classList, not over the filtered getClassList result;
        // List.get throws IndexOutOfBoundsException when it is out of range.
        classList.get(index).isSelected = isChecked;
        // Each toggle ends with finishPage, the same view call a successful class load makes.
        view.finishPage();
    }
}
