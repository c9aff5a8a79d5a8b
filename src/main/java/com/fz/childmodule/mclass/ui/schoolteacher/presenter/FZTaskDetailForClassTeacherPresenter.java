/*
 * Drives the teacher's detail screen for one class task. subscribe starts loadData, which fetches
 * the task detail and, for type 1, a word report, then fills the students, allWords and
 * displayWords lists that the view reads back through getters. Star marking runs as a mode:
 * openReport flags each non-star student as selectable and sets starSetting, saveDraft and
 * updateComment set or cancel a star on the server and patch the matching local entry, and
 * reloadTask leaves the mode. Other calls send reminders, set score difficulty and end the task,
 * and every request is added to mSubscriptions.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.presenter;

import android.content.Intent;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.anno.ClassTaskType;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZTaskDetailForClassTeacherContract;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FZTaskDetailForClassTeacherPresenter extends FZBasePresenter implements FZTaskDetailForClassTeacherContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every callback uses this view for its context, toasts and display updates, so it must stay
     * usable while requests are pending.
     */
    public FZTaskDetailForClassTeacherContract.View view;
    public String taskId;
    /**
     * Set by the caller. loadData accepts 1, 3, 4, 5 and 6 and closes the screen on any other
     * value, and this value picks which detail list becomes students.
     */
    @ClassTaskType
    public int taskType;
    /**
     * Stays null until the detail request succeeds, so getTaskDetail returns null before then.
     */
    public FZTeacherTaskDetail taskDetail;
    /**
     * getStudentInfos hands out this same list instance. loadData refills it in place and the star
     * calls patch its entries, so the view sees changes without getting a new reference.
     */
    public List<FZTeacherTaskDetail.FZStudentInfo> students = new ArrayList<>();
    /**
     * True while star-setting mode is on. openReport sets it, reloadTask clears it, and isReviewed
     * reports it.
     */
    public boolean starSetting;
    public List<FZTaskReportDetail.WordsBean> displayWords = new ArrayList<>();
    /**
     * Holds the full word list from the type 1 report, while displayWords holds either its first
     * five entries or all of it.
     */
    public List<FZTaskReportDetail.WordsBean> allWords = new ArrayList<>();
    /**
     * Blocks repeat onSubmit calls. Only a failed request resets it, so after a success every
     * later onSubmit call returns at once.
     */
    public boolean submitting;

    /**
     * Registers itself with the view before storing the task id and type. No request is sent until
     * subscribe runs.
     */
    public FZTaskDetailForClassTeacherPresenter(FZTaskDetailForClassTeacherContract.View view, String taskId, int taskType) {
        this.view = view;
        this.view.setPresenter(this);
        this.taskId = taskId;
        this.taskType = taskType;
    }

    @Override
    public FZTeacherTaskDetail getTaskDetail() {
        return taskDetail;
    }

    @Override
    public List<FZTaskReportDetail.WordsBean> getReportWords() {
        // Returns displayWords, which holds the truncated or expanded word list.
        return displayWords;
    }

    /**
     * Sends queryTaskUser with the task id and "0". On success it adds a remind record for this
     * task in module preferences and opens the review dialog.
     */
    @Override
    public void onSubmit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12535, new Class[0], Void.TYPE).isSupported || submitting) {
            return;
        }
        submitting = true;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(new ClassModel().queryTaskUser(taskId, "0"), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String reason) {
                if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 12548, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(reason);
                submitting = false;
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12547, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                ModulePreferenceHelper.getInstance(view.getContext()).addRemindRecord(taskId);
                view.showReviewDialog();
            }
        }));
    }

    /**
     * Cancels the class star for studentId. On success, each local student whose uid equals
     * studentId gets is_star "0" and the list is redrawn. Unlike saveDraft it does not call
     * reloadTask, so starSetting and the showSetStar flags keep their values.
     */
    @Override
    public void updateComment(String studentId) {
        if (PatchProxy.proxy(new Object[]{studentId}, this, changeQuickRedirect, false, 12531, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("task_id", taskId);
        map.put("uid", getUser().getStringUid());
        map.put("member_id", studentId);
        // The same task_id, uid and member_id map as saveDraft, sent to cancelStudyStar.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.cancelStudyStar(map), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String reason) {
                if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 12546, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(reason);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12545, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                for (FZTeacherTaskDetail.FZStudentInfo info : students) {
                    if (studentId.equals(info.uid)) {
                        info.is_star = "0";
                    }
                }
                view.showReportEmpty();
                FZToast.showShortToast(view.getContext(), "班级之星已取消");
            }
        }));
    }

    @Override
    public boolean isReviewed() {
        return starSetting;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public int getTaskType() {
        return taskType;
    }

    /**
     * Returns the hook's result when PatchProxy supports the call, and otherwise the user from
     * ClassProviderManager. The star requests take their uid from this user.
     */
    public final User getUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12536, new Class[0], User.class);
        if (result.isSupported) {
            return (User) result.result;
        }
        return ClassProviderManager.getInstance().getUser();
    }

    /**
     * Sends position as a decimal string, so 2 becomes "2", as the score difficulty. Success hides
     * progress and enables submit, while failure disables submit.
     */
    @Override
    public void setPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12538, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(new ClassModel().setScoreDifficulty(taskId, String.valueOf(position)), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String reason) {
                if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 12552, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(reason);
                view.setSubmitEnabled(false);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12551, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                view.hideProgress();
                view.setSubmitEnabled(true);
            }
        }));
    }

    /**
     * Leaves star-setting mode by clearing every student's showSetStar flag and starSetting, then
     * redraws the list.
     */
    @Override
    public void reloadTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (FZTeacherTaskDetail.FZStudentInfo bean : students) {
            bean.showSetStar = false;
        }
        starSetting = false;
        view.showReportEmpty();
    }

    /**
     * Sends the detail request and, for type 1 only, a separate report request. Each request
     * updates the screen in its own callback.
     */
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12529, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Observable<FZResponse<FZTeacherTaskDetail>> detailObservable = ClassNetManager.getInstance().api.getTeacherStudentWorkDetail(taskId);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(detailObservable, new FZNetBaseSubscriber<FZResponse<FZTeacherTaskDetail>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String reason) {
                if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 12540, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(reason);
            }

            @Override
            public void onSuccess(FZResponse<FZTeacherTaskDetail> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12539, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                taskDetail = response.data;
                view.showTaskDetail(taskDetail);
                // Tags each task_lists entry with the presenter's task type and the task's status,
                // and for type 5 replaces task_total_num with illustrationCount. Only task_lists
                // entries are tagged, even when another list becomes students.
                for (FZTeacherTaskDetail.FZStudentInfo info : taskDetail.task_lists) {
                    info.taskType = taskType;
                    info.taskStatus = taskDetail.task_status;
                    if (taskType == 5) {
                        info.task_total_num = taskDetail.illustrationCount;
                    }
                }
                // Each task type keeps its student list in a different field
                students.clear();
                // Types 5 and 1 use task_lists, type 4 uses task_public_lists, type 3 uses
                // task_exercise_lists and type 6 uses task_follow_lists. Any other type leaves
                // students empty.
                if (taskType == 5 || taskType == 1) {
                    students.addAll(taskDetail.task_lists);
                } else if (taskType == 4) {
                    students.addAll(taskDetail.task_public_lists);
                } else if (taskType == 3) {
                    students.addAll(taskDetail.task_exercise_lists);
                } else if (taskType == 6) {
                    students.addAll(taskDetail.task_follow_lists);
                }
                view.showReportEmpty();
            }
        }));
        // Type 1 also loads the word report, and types 3, 4, 5 and 6 need only the detail. Any
        // other type shows an upgrade toast and closes the screen, although the detail request
        // above has already been sent.
        if (taskType == 1) {
            Observable<FZResponse<FZTaskReportDetail>> reportObservable = ClassNetManager.getInstance().api.getTaskReport(taskId);
            mSubscriptions.add(FZNetBaseSubscription.subscribe(reportObservable, new FZNetBaseSubscriber<FZResponse<FZTaskReportDetail>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String reason) {
                    if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 12542, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFail(reason);
                }

                @Override
                public void onSuccess(FZResponse<FZTaskReportDetail> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12541, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onSuccess(response);
                    // Clears allWords before refilling it. displayWords then receives at most five
                    // entries: with 8 words it gets indexes 0 to 4, and with 3 words it gets all
                    // 3.
                    allWords.clear();
                    allWords.addAll(response.data.words);
                    // Only the first five words are shown until the list is expanded
                    if (allWords.size() > 5) {
                        displayWords.addAll(allWords.subList(0, 5));
                    } else {
                        displayWords.addAll(allWords);
                    }
                    view.showSubmitSuccess();
                }
            }));
        } else if (taskType != 5 && taskType != 6 && taskType != 4 && taskType != 3) {
            FZToast.showShortToast(view.getContext(), "不支持的题型,请升级到最新版本");
            view.finish();
        }
    }

    /**
     * Marks studentId as class star. On success it sets is_star "1" on matching local entries,
     * then calls reloadTask to end star mode before showing the success toast.
     */
    @Override
    public void saveDraft(String studentId) {
        if (PatchProxy.proxy(new Object[]{studentId}, this, changeQuickRedirect, false, 12530, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("task_id", taskId);
        map.put("uid", getUser().getStringUid());
        map.put("member_id", studentId);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.setStudyStar(map), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String reason) {
                if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 12544, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(reason);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12543, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                for (FZTeacherTaskDetail.FZStudentInfo info : students) {
                    if (studentId.equals(info.uid)) {
                        info.is_star = "1";
                    }
                }
                reloadTask();
                FZToast.showShortToast(view.getContext(), "班级之星设置成功");
            }
        }));
    }

    /**
     * Rebuilds displayWords from allWords, showing all words when correct is true and the first
     * min(5, size) when it is false, so 8 words give 5 and 3 words give 3. It then refreshes the
     * word display through showSubmitSuccess, as the report callback does.
     */
    @Override
    public void setFinished(boolean correct) {
        if (PatchProxy.proxy(new Object[]{new Byte(correct ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 12532, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        displayWords.clear();
        if (correct) {
            displayWords.addAll(allWords);
        } else {
            displayWords.addAll(allWords.subList(0, Math.min(5, allWords.size())));
        }
        view.showSubmitSuccess();
    }

    @Override
    public List<FZTeacherTaskDetail.FZStudentInfo> getStudentInfos() {
        return this.students;
    }

    /**
     * Calls the base subscribe first and then loadData, so loading starts as soon as the presenter
     * is subscribed.
     */
    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12528, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        loadData();
    }

    /**
     * Enters star-setting mode. Students whose is_star is not "1", including a null value, get
     * showSetStar true, and current stars get false.
     */
    @Override
    public void openReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (FZTeacherTaskDetail.FZStudentInfo bean : students) {
            bean.showSetStar = !"1".equals(bean.is_star);
        }
        starSetting = true;
        view.showReportEmpty();
    }

    /**
     * Deletes (ends) the task; on success the class work lists are told and the screen closes.
     */
    public void cancelTask() {
        // Sends overTask with status "2". On success, unlike DeleteActivitySubscriber, it posts no
        // FZEventCompleteTask.
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", taskId);
        map.put("status", "2");
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.overTask(map), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                view.getContext().sendBroadcast(new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED"));
                FZToast.showShortToast(view.getContext(), "活动删除成功");
                view.finish();
            }
        }));
    }
}
