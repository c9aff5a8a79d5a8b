/*
 * Loads and posts teacher comments for one task, choosing between two pairs of API endpoints by a
 * flag fixed at construction. subscribe() triggers loadComments(), whose result is filtered and
 * handed to the view either as a list or as an empty state. sendComment() posts the text with the
 * task id. Both requests are added to mSubscriptions, which ties them to the base presenter's
 * subscription lifecycle.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZTeacherCommentBean;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsTeacherCommentContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FZInsTeacherCommentPresenter extends FZBasePresenter implements FZInsTeacherCommentContract.Presenter {

    public FZInsTeacherCommentContract.View view;
    public String taskId;
    //使用备用来源的接口
    public boolean useAlternateSource;

    public FZInsTeacherCommentPresenter(FZInsTeacherCommentContract.View view, String taskId, boolean isFromReport) {
        this.view = view;
        this.taskId = taskId;
        // When isFromReport is true, the calls go to commitNewTaskComment and getRandomTeacherMark
        // instead of commitTeacherMark and getTeacherMark.
        this.useAlternateSource = isFromReport;
    }

    @Override
    public void sendComment(String msg) {
        // The request body has two keys, comment and task_id.
        final HashMap<String, String> hashMap = CommonHelper.hashMapOfOne("comment", msg);
        hashMap.put("task_id", taskId);
        Observable<FZResponse> observable;
        if (useAlternateSource)
            observable = ClassNetManager.getInstance().api.commitNewTaskComment(hashMap);
        else
            observable = ClassNetManager.getInstance().api.commitTeacherMark(hashMap);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse object) {
                super.onSuccess(object);
                // A successful post only signals showLoadMoreDone; the comment list is not
                // reloaded here.
                view.showLoadMoreDone();
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        }));
    }

    @Override
    public void loadComments() {
        Observable<FZResponse<List<FZTeacherCommentBean>>> observable;
        if (useAlternateSource)
            observable = ClassNetManager.getInstance().api.getRandomTeacherMark(taskId);
        else
            observable = ClassNetManager.getInstance().api.getTeacherMark(taskId);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZTeacherCommentBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZTeacherCommentBean>> object) {
                super.onSuccess(object);
                List<FZTeacherCommentBean> beans = new ArrayList<>();
                if (!Utils.isListEmpty(object.data)) {
                    for (int i = 0; i < object.data.size(); i++) {
                        // Entries whose stu_num is exactly "0" are dropped, while a null stu_num
                        // fails the equals check and is kept; for example, values "3", "0", "1"
                        // leave two beans.
                        if (!"0".equals(object.data.get(i).stu_num))
                            beans.add(object.data.get(i));
                    }
                }
                if (view != null) {
                    // Null or empty data, or data whose entries were all filtered out, ends in
                    // showEmpty.
                    if (Utils.isListEmpty(beans))
                        view.showEmpty();
                    else
                        view.showComments(beans);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (view != null) {
                    // On failure the view only receives showRefreshDone.
                    view.showRefreshDone();
                }
            }
        }));
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadComments();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

}
