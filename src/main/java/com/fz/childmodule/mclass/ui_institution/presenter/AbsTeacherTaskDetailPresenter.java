/*
 * Base presenter for a teacher's task detail screen. subscribe calls loadData, which picks by
 * taskType what to fetch: types 3, 4 and 5 fetch the task detail, type 4 also calls the
 * loadExerciseData hook, and type 3 calls loadExtraData; subclasses can override both hooks. The
 * fetched detail is cached in the detail field and feeds the view, getTaskName and getDeadline.
 * The remind, publish and update actions each send one ClassModel request and add its subscription
 * to mSubscriptions; publish and update reload data when they succeed.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.ClassExercise;
import com.fz.childmodule.mclass.data.bean.ExerciseItemInfo;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.data.impl.ImplExerciseTch;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsTeacherTaskDetailContract;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：任务类型通用Presenter
 */

public abstract class AbsTeacherTaskDetailPresenter extends FZBasePresenter implements FZInsTeacherTaskDetailContract.IPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in the constructor; every request in this class goes through it.
     */
    public ClassModel model;

    /**
     * Must be non-null when the presenter is constructed, since the constructor calls setPresenter
     * on it before any other field is set.
     */
    public FZInsTeacherTaskDetailContract.IView view;
    public final String taskId;
    public final String classId;
    public final int taskType;

    /**
     * Stays null until a loadTaskDetail request succeeds, and is replaced by each later successful
     * reload.
     */
    public FZTeacherTaskDetail detail;
    /**
     * Filled from the constructor's detailRequestable argument and returned by isFinished.
     */
    public final boolean readOnly;

    /**
     * Set before a remind request is sent and reset to false only in that request's onFail.
     */
    public boolean requesting;

    public AbsTeacherTaskDetailPresenter(FZInsTeacherTaskDetailContract.IView view, String taskId, int taskType, String classId, boolean detailRequestable) {
        this.view = view;
        this.view.setPresenter(this);
        model = new ClassModel();
        this.taskId = taskId;
        this.classId = classId;
        this.taskType = taskType;
        this.readOnly = detailRequestable;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14822, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any taskType other than 4, 3 or 5 loads nothing and leaves the view untouched.
        if (taskType == 4) {
            loadTaskDetail(taskId);
            loadExerciseData();
        } else if (taskType == 3) {
            loadTaskDetail(taskId);
            loadExtraData(this.taskId);
        } else if (taskType == 5) {
            loadTaskDetail(taskId);
        }
    }

    /**
     * Empty hook that runs for task type 3 after the detail request has started; subclasses can
     * override it to fetch extra data for the task id.
     */
    public void loadExtraData(String taskId) {
    }

    /**
     * Empty hook that runs for task type 4 after the detail request has started.
     */
    public void loadExerciseData() {

    }

    public void loadTaskDetail(String taskId) {
        if (PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 14823, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request is asynchronous, so loadData's hook calls run before this response arrives;
        // the subscription is added to mSubscriptions inherited from FZBasePresenter.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTeacherTaskDetail(taskId), new FZNetBaseSubscriber<FZResponse<FZTeacherTaskDetail>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14830, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                // On failure the view shows its empty state, and detail keeps whatever value it
                // had before.
                view.showEmpty();
            }

            @Override
            public void onSuccess(FZResponse<FZTeacherTaskDetail> fzTeacherTaskDetailFZResponse) {
                if (PatchProxy.proxy(new Object[]{fzTeacherTaskDetailFZResponse}, this, changeQuickRedirect, false, 14829, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fzTeacherTaskDetailFZResponse);
                // detail is stored before the view callbacks run, so getTaskDetail, getTaskName
                // and getDeadline already return the new data inside those callbacks.
                detail = fzTeacherTaskDetailFZResponse.data;
                view.showTaskDetail(detail);
                view.updateTaskDetail(fzTeacherTaskDetailFZResponse.data);
                // The first argument is true only when show_send_button equals the empty string; a
                // null or non-empty value gives false.
                view.showResult("".equals(fzTeacherTaskDetailFZResponse.data.show_send_button), fzTeacherTaskDetailFZResponse.data.is_comment);
            }
        }));
    }


    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // Each subscribe call issues a fresh load.
        loadData();
    }


    @Override
    public String getClassName() {
        return classId;
    }

    @Override
    public void remind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14828, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns early while an earlier remind request is pending.
        if (requesting)
            return;
        requesting = true;
        // Sends queryTaskUser with the task id and "0". On success, the task id is recorded
        // through ModulePreferenceHelper and loading is hidden; requesting is not reset on this
        // path, so later remind calls return early.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.queryTaskUser(taskId, "0"), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14836, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                requesting = false;
            }

            @Override
            public void onSuccess(FZResponse fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 14835, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fzResponse);
                ModulePreferenceHelper.getInstance(view.getContext()).addRemindRecord(taskId);
                view.hideLoading();
            }
        }));
    }


    @Override
    public void publishTask(String classIds, String startTime, String endTime) {
        if (PatchProxy.proxy(new Object[]{classIds, startTime, endTime}, this, changeQuickRedirect, false, 14824, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends removeTaskMember with the given class ids and times plus this presenter's classId.
        // On success, it shows loading and reloads only the task detail, not the hook data.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.removeTaskMember(classIds, startTime, endTime, this.classId), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14832, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Failure goes only to the base subscriber; the view is not changed.
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 14831, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fzResponse);
                if (view != null) {
                    view.showLoading();
                }
                loadTaskDetail(taskId);
            }
        }));
    }

    @Override
    public void updateTask(String classIds, String startTime, String endTime) {
        if (PatchProxy.proxy(new Object[]{classIds, startTime, endTime}, this, changeQuickRedirect, false, 14827, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends addTaskMember with the same arguments as publishTask. On success, it shows a short
        // toast and reruns loadData, which reloads the detail and, depending on task type, the
        // hook data.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.addTaskMember(classIds, startTime, endTime, this.classId), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14834, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 14833, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fzResponse);
                FZToast.showShortToast(view.getContext(), "班级之星已取消");
                loadData();
            }
        }));
    }

    /**
     * No-op here; subclasses can override it.
     */
    @Override
    public void refreshTask() {
    }

    /**
     * No-op here; subclasses can override it.
     */
    @Override
    public void cancelTask() {
    }

    @Override
    public FZTeacherTaskDetail getTaskDetail() {
        return detail;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public String getTaskName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14826, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Needs a loaded detail with a non-empty exercise_infos list; otherwise it returns null
        // rather than an empty string.
        if (detail != null && detail.task_exercise != null && !Utils.isListEmpty(detail.task_exercise.exercise_infos)) {
            ArrayList<ExerciseItemInfo> exerciseList = detail.task_exercise.exercise_infos;
            StringBuilder builder = new StringBuilder();
            // Collects the ids of exercises whose type is "2". For example, types [2,1,2] with ids
            // [a,b,c] give "a,c"; if no exercise matches, the result is "".
            for (int i = 0; i < exerciseList.size(); i++) {
                if ("2".equals(exerciseList.get(i).type)) {
                    // comma-separated ids of the matching exercises
                    builder.append(builder.length() == 0 ? "" : ",").append(exerciseList.get(i).id);
                }
            }
            return builder.toString();
        }
        return null;
    }

    @Override
    public String getDeadline() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14825, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same guard as getTaskName: without a loaded detail and a non-empty exercise_infos list,
        // the result is null.
        if (detail != null && detail.task_exercise != null && !Utils.isListEmpty(detail.task_exercise.exercise_infos)) {
            ArrayList<ExerciseItemInfo> exerciseList = detail.task_exercise.exercise_infos;
            StringBuilder builder = new StringBuilder();
            // Collects the ids of exercises whose type is "1". For example, types [2,1,2] with ids
            // [a,b,c] give "b"; if no exercise matches, the result is "".
            for (int i = 0; i < exerciseList.size(); i++) {
                if ("1".equals(exerciseList.get(i).type)) {
                    // comma-separated ids of the matching exercises
                    builder.append(builder.length() == 0 ? "" : ",").append(exerciseList.get(i).id);
                }
            }
            return builder.toString();
        }
        return null;
    }

    @Override
    public boolean isFinished() {
        return readOnly;
    }

    @Override
    public boolean isSubmitted() {
        return false;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    /**
     * This getter and the two list getters below return null here, so callers must handle null
     * unless a subclass overrides them.
     */
    @Override
    public ClassExercise getClassExercise() {
        return null;
    }

    @Override
    public List<ImplExerciseTch> getExerciseList() {
        return null;
    }

    @Override
    public List<ImplExerciseTch> getStudentList() {
        return null;
    }

    @Override
    public int getTaskType() {
        return taskType;
    }

}
