/*
 * Drives the screen where a teacher reviews one student's task. subscribe() starts loadTaskDetail,
 * whose success stores the detail and its entries, fills the view, then asks for unmastered words
 * (completed tasks only) and error words through the two standalone subscribers, which call back
 * through this presenter's view field. Teacher comments go out through commitReview, a record
 * deletion through refresh, and reminders through warnStudent, with each subscription added to the
 * base presenter's mSubscriptions. taskId and userId are shared by these requests, and userId may
 * be filled in later from the logged-in user. Most methods first offer themselves to a hot patch
 * and return early when one handles them.
 */
package com.fz.childmodule.mclass.ui.error_word;

import android.text.TextUtils;
import android.util.Log;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.childmodule.mclass.data.bean.FZTeacherCommitResult;
import com.fz.childmodule.mclass.data.bean.FZUnHolderWordInfo;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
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

public class FZClassTaskReviewForTeacherPresenter extends FZBasePresenter implements FZClassTaskReviewForTeacherContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Entries of the loaded task; cleared at the start of each loadTaskDetail, refilled from the
     * response's list and returned by getDataList.
     */
    public List<FZStudentTaskDetail.TaskDetail> taskDetails = new ArrayList<>();
    /**
     * Last task detail returned by the server; stays null until the first successful load.
     */
    public FZStudentTaskDetail taskDetail;
    public ClassModel classModel = new ClassModel();
    public FZClassTaskReviewForTeacherContract.View view;
    public String taskId;
    /**
     * Student whose task is reviewed; when null, loadTaskDetail replaces it with the logged-in
     * user's uid, and later requests send that value.
     */
    public String userId;

    /**
     * Registers itself with the view so the view can call back; no request is sent until
     * subscribe() runs.
     */
    public FZClassTaskReviewForTeacherPresenter(FZClassTaskReviewForTeacherContract.View view, String originalTaskId, String taskId, String userId) {
        this.view = view;
        this.taskId = taskId;
        this.userId = userId;
        this.view.setPresenter(this);
    }

    @Override
    public void submitReview() {
        // When a hot patch is installed for this method, PatchProxy runs it and isSupported is
        // true, so the original body is skipped; the same guard opens the other patched methods
        // here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11100, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Queries the task-user record for taskId and userId; only success reaches the view, as a
        // toast, while failure gets the base subscriber's handling alone.
        Observable<FZResponse> observable = classModel.queryTaskUser(taskId, userId);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11113, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11112, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                view.showToast("");
            }
        }));
    }

    @Override
    public void commitReview(String source, String content, int time) {
        if (PatchProxy.proxy(new Object[]{source, content, new Integer(time)}, this, changeQuickRedirect, false, 11099, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // lets a hot patch of ClassModel supply the request
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId, source, content, userId, new Integer(time)}, classModel, ClassModel.changeQuickRedirect, false, 9664, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Observable.class);
        Observable<FZResponse<FZTeacherCommitResult>> observable;
        if (proxyResult.isSupported) {
            observable = (Observable) proxyResult.result;
        } else {
            // Without a patch the parameters are built here: task_id and comment_type come from
            // hashMapOfTwo, then comment, user_id and the duration are added.
            HashMap<String, String> params = CommonHelper.hashMapOfTwo("task_id", taskId, "comment_type", source);
            params.put("comment", content);
            params.put("user_id", userId);
            // The duration is sent as text, so a time of 15 becomes "15".
            params.put("comment_duration", "" + time);
            observable = classModel.api.commitRecord(params);
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<FZTeacherCommitResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11111, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                // A failed call reports false with null data, unlike a server rejection below,
                // which still passes response.data.
                view.onCommitResult(false, null);
            }

            @Override
            public void onSuccess(FZResponse<FZTeacherCommitResult> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11110, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                Log.e("", response.data.toString());
                // Status 1 counts as accepted; any other status shows the server's msg in a toast
                // and reports false, still handing over the returned data.
                if (response.status == 1) {
                    FZToast.showShortToast(view.getContext(), "");
                    view.onCommitResult(true, response.data);
                } else {
                    FZToast.showShortToast(view.getContext(), response.msg);
                    view.onCommitResult(false, response.data);
                }
            }
        }));
    }

    @Override
    public List<FZStudentTaskDetail.TaskDetail> getDataList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11103, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Each entry's isGradeFree is copied from the stored task detail on every call, so the
        // flag follows the latest load; before any successful load the list is empty and the loop
        // never touches the null taskDetail.
        for (FZStudentTaskDetail.TaskDetail taskDetail : taskDetails) {
            taskDetail.isGradeFree = this.taskDetail.isTaskFreeGrade();
        }
        return taskDetails;
    }

    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getStudentName() {
        // Returns the student id held in userId, the same value getStudentUid returns.
        return userId;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void loadTaskDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11097, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Clearing first keeps a repeated load from appending a second copy of the entries.
        taskDetails.clear();
        // Only a null userId is replaced here; getWrongWordsList also replaces an empty one.
        if (userId == null) {
            userId = CommonHelper.appendIntString(new StringBuilder(), ClassProviderManager.getInstance().getUser().uid, "");
        }
        Observable<FZResponse<FZStudentTaskDetail>> observable = classModel.getStudentTaskDetail(taskId, userId);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11107, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse<FZStudentTaskDetail> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11106, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // Stores the detail that getDataList later reads for each entry's grading flag,
                // then appends its list to taskDetails.
                taskDetail = response.data;
                taskDetails.addAll(taskDetail.list);
                view.showTaskDetail(response.data);
                // 展示批语
                view.showStudentInfo(response.data.comment_type, response.data.comment, response.data.comment_duration);
                // Unmastered words are requested only for completed tasks, while error words are
                // requested on every successful load, as two separate requests.
                if (response.data.isCompleted()) {
                    // 老师评价显示未掌握的单词
                    getUnHolderWords();
                }
                // 显示生词
                getWrongWordsList();
            }
        }));
    }

    /**
     * Results go to UnHolderWordsSubscriber, which reaches the view through this presenter's view
     * field.
     */
    void getUnHolderWords() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11098, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Observable<FZResponse<List<FZUnHolderWordInfo>>> unHolderWords = classModel.getUnHolderWords(taskId, userId);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(unHolderWords, new UnHolderWordsSubscriber(this)));
    }

    private void getWrongWordsList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11104, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Unlike loadTaskDetail, this check replaces an empty userId as well as a null one.
        if (userId == null || TextUtils.isEmpty(userId)) {
            userId = CommonHelper.appendIntString(new StringBuilder(), ClassProviderManager.getInstance().getUser().uid, "");
        }
        Observable<FZResponse<FZErrorWord>> observable = classModel.getErrorWord(taskId, userId);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new ErrorWordSubscriber(this)));
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11101, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Sends a delete-record request for taskId and userId, with an entry built from the
        // logged-in user's uid through putConcat; success switches the view to its empty state.
        User user = ClassProviderManager.getInstance().mLoginProvider.getUser();
        int uid = user.uid;
        // lets a hot patch of ClassModel supply the request
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(uid), taskId, userId}, classModel, ClassModel.changeQuickRedirect, false, 9709, new Class[]{Integer.TYPE, String.class, String.class}, Observable.class);
        Observable<FZResponse> observable;
        if (proxyResult.isSupported) {
            observable = (Observable) proxyResult.result;
        } else {
            HashMap<String, String> params = new HashMap<>();
            CommonHelper.putConcat(uid, "", params, "");
            params.put("task_id", taskId);
            params.put("user_id", userId);
            observable = classModel.api.delRecord(params);
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11115, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11114, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                view.showEmpty();
            }
        }));
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11096, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Base setup runs before the first load, so the task detail request starts as soon as the
        // presenter is subscribed.
        super.subscribe();
        loadTaskDetail();
    }

    @Override
    public boolean hasMoreData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11102, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The answer comes from the logged-in user's VIP status, not from any paging state.
        return ClassProviderManager.getInstance().getUser().isVip();
    }

    @Override
    public String getStudentUid() {
        return userId;
    }

    @Override
    public boolean isVip() {
        return ClassProviderManager.getInstance().getUser().isVip();
    }

    @Override
    public void warnStudent() {
        // Unlike the other requests, this one has no hot-patch guard and no failure override;
        // success shows a short confirmation toast.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.urgeWork(taskId, userId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                FZToast.showShortToast(view.getContext(), "已提醒");
            }
        }));
    }
}
