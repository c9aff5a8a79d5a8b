/*
 * Presenter for an institution study report: subscribe calls loadData, which requests the user's
 * work detail for taskId, stores the returned report and its word and sentence knowledge-point
 * lists, and asks the view to show them, or passes the failure message to showErrorText. The
 * constructor registers itself with the view and falls back to the signed-in user's uid when
 * userId is empty. reportShare posts a share event for the same user, institution and task and
 * drops any failure. Several getters return constructor arguments unchanged.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.text.TextUtils;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.net.ClassApi;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.contract.FZStudyReportContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Function: 机构学习报告
 */

public class FZStudyReportPresenter extends FZBasePresenter implements FZStudyReportContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FZStudyReportContract.View view;
    public ClassApi classApi;
    public String userId;
    public String taskId;
    public String institutionId;
    /**
     * Returned by getScore as passed in; nothing here changes it.
     */
    public int stage;
    /**
     * Null until loadData succeeds; isReportReady and getStudyReport read it.
     */
    public InsStudyReport report;

    /**
     * Both start empty and are replaced, not filled, by the report's lists, so getWeakPoints and
     * getStrongPoints return whatever the last report held.
     */
    public List <InsStudyReport.KnowledgePoints> wordPoints = new ArrayList <>();
    public List <InsStudyReport.KnowledgePoints> sentencePoints = new ArrayList <>();

    public FZStudyReportPresenter(FZStudyReportContract.View view, String userId, String taskId, String institutionId, int stage) {
        classApi = ClassNetManager.getInstance().api;
        this.view = view;
        // setPresenter runs before userId, stage, taskId and institutionId are assigned, so the
        // view must not read them inside setPresenter.
        view.setPresenter(this);
        this.userId = userId;
        // TextUtils.isEmpty treats both null and "" as empty, so either triggers the fallback uid.
        if (TextUtils.isEmpty(this.userId)) {
            FZLogger.debug(TAG, "构造方法里mUserId is empty，使用默认uid赋值");
            this.userId = ClassProviderManager.getInstance().getUser().getStringUid();
        }
        this.stage = stage;
        this.taskId = taskId;
        this.institutionId = institutionId;
    }

    @Override
    public String getReportTitle() {
        return institutionId;
    }

    @Override
    public int getScore() {
        return stage;
    }

    @Override
    public List < InsStudyReport.KnowledgePoints > getWeakPoints() {
        return wordPoints;
    }

    @Override
    public List < InsStudyReport.KnowledgePoints > getStrongPoints() {
        return sentencePoints;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void reportShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15224, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Sent under the keys user_id, institution_id and task_id; the subscriber's empty onFail
        // does not call super, so errors are dropped.
        HashMap <String, String> params = new HashMap <>();
        params.put("user_id", userId);
        params.put("institution_id", institutionId);
        params.put("task_id", taskId);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api
                .taskShareSuccess(params), new FZNetBaseSubscriber() {
            @Override
            public void onFail(String message) {

            }
        }));
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15221, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.subscribe();
        loadData();
    }

    @Override
    public InsStudyReport getStudyReport() {
        return report;
    }

    @Override
    public String getReviewId() {
        return userId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15222, new Class[0],
                void.class).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classApi.getUserWorkDetail(userId, taskId),
                new FZNetBaseSubscriber <FZResponse <InsStudyReport>>() {
                    @Override
                    public void onSuccess(FZResponse <InsStudyReport> reviewAnalysisFZResponse) {
                        super.onSuccess(reviewAnalysisFZResponse);
                        // Needs a non-null data field; the point lists are taken from the new
                        // report before showData, so the view reads the fresh values.
                        report = reviewAnalysisFZResponse.data;
                        wordPoints = report.word_points;
                        sentencePoints = report.sentense_points;
                        view.showData();
                    }

                    @Override
                    public void onFail(String msg) {
                        // Does not call super, so showErrorText is the only handling of the
                        // failure here.
                        view.showErrorText(msg);
                    }
                }));
    }

    @Override
    public boolean isReportReady() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15223, new Class[0],
                boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (report == null) {
            return false;
        } else {
            // Ready only when is_star equals "1"; a missing report or any other value, null
            // included, gives false.
            return "1".equals(report.is_star);
        }
    }

}
