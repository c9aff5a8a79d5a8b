/*
 * Presenter for one list of institute work items: it pages the work list for a subject,
 * institution and term, marks a report as viewed, and drives the chain of requests that opens an
 * exercise. That chain runs loadExerciseRecord, then the question request handled by
 * InstituteWorkItemPresenter$5, optionally the clear request handled by
 * InstituteWorkItemPresenter$6, and finally startExercise. The answers and exerciseRecord fields
 * are the state those steps share, and each is written before the next step reads it.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import com.fz.childmodule.mclass.data.bean.ExerciseExerciseRecord;
import com.fz.childmodule.mclass.data.bean.InstituteWorkInfo;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_weex.WeexExerciseActivity;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class InstituteWorkItemPresenter extends FZListDataPresenter<InstituteWorkItemContract.IView, ClassModel, InstituteWorkInfo> implements InstituteWorkItemContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String subjectId;
    public final String institutionId;
    public final String termId;
    /**
     * Questions from the last question request; set by the InstituteWorkItemPresenter$5 subscriber
     * and handed to the exercise screen.
     */
    public ArrayList answers;
    /**
     * Student's saved progress for the current task, set by loadExerciseRecord and later read for
     * its results and its cost time.
     */
    public ExerciseExerciseRecord exerciseRecord;

    public InstituteWorkItemPresenter(InstituteWorkItemContract.IView view, ClassModel model,
                                      String subjectId,
                                      String institutionId,
                                      String termId) {
        super(view, model);
        this.subjectId = subjectId;
        this.institutionId = institutionId;
        this.termId = termId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pages with the inherited pageOffset and pageSize; the result goes to the inherited
        // handleData, and a failure to onError.
        FZNetBaseSubscription.subscribe(model.getInstituteWorkList(subjectId, institutionId, termId, pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<InstituteWorkInfo>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(FZResponse<List<InstituteWorkInfo>> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 11511, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The superclass handler runs first, then the returned page is passed to
                // handleData.
                super.onSuccess(fzResponse);
                if (!PatchProxy.proxy(new Object[]{InstituteWorkItemPresenter.this, fzResponse.data}, null, InstituteWorkItemPresenter.changeQuickRedirect, true, 11506, new Class[]{InstituteWorkItemPresenter.class, List.class}, Void.TYPE).isSupported) {
                    InstituteWorkItemPresenter.this.handleData(fzResponse.data);
                }
            }

            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11512, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!PatchProxy.proxy(new Object[]{InstituteWorkItemPresenter.this, msg}, null, InstituteWorkItemPresenter.changeQuickRedirect, true, 11507, new Class[]{InstituteWorkItemPresenter.class, String.class}, Void.TYPE).isSupported) {
                    InstituteWorkItemPresenter.this.onError(msg);
                }
            }
        });
    }

    @Override
    public void markReportViewed(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 11500, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            InstituteWorkInfo info = dataList.get(position);
            // Only the value "1" is changed to "2"; any other value, null included, stays as it
            // is.
            if ("1".equals(info.report_is_view)) {
                info.report_is_view = "2";
            }
            // Redraws the list with the current hasMore so the changed flag shows; an exception,
            // such as from an out-of-range position, is caught before this runs and the list is
            // left unchanged.
            view.showList(hasMore);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void loadExerciseRecord(final String taskId) {
        if (PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 11499, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hidden by whichever step ends the chain: this request's onFail, or the question
        // request's success or failure.
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getStudentExerciseResults(institutionId, taskId), new FZNetBaseSubscriber<FZResponse<ExerciseExerciseRecord>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(FZResponse<ExerciseExerciseRecord> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 11513, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                InstituteWorkItemPresenter presenter = InstituteWorkItemPresenter.this;
                // Must be stored before the question request, because its subscriber reads the
                // results to choose between resuming and starting over.
                presenter.exerciseRecord = fzResponse.data;
                // load the questions next; the result decides whether to resume or start over
                if (!PatchProxy.proxy(new Object[]{presenter, taskId}, null, InstituteWorkItemPresenter.changeQuickRedirect, true, 11508, new Class[]{InstituteWorkItemPresenter.class, String.class}, Void.TYPE).isSupported) {
                    if (!PatchProxy.proxy(new Object[]{taskId}, presenter, InstituteWorkItemPresenter.changeQuickRedirect, false, 11503, new Class[]{String.class}, Void.TYPE).isSupported) {
                        // Added to mSubscriptions like the record request, so the presenter tracks
                        // both.
                        presenter.mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getExercises(presenter.institutionId, taskId),
                                new InstituteWorkItemPresenter$5(presenter, taskId)));
                    }
                }
            }

            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11514, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Ends the chain here; no question request is made.
                view.hideProgress();
                FZToast.showShortToast(view.getContext(), "答题记录获取失败:" + msg);
            }
        }));
    }

    /**
     * Static so the subscriber classes can call it with the presenter they hold; costTime is 0 for
     * a fresh start or the record's cost time when resuming.
     */
    public static void startExercise(InstituteWorkItemPresenter presenter, String taskId, int costTime) {
        if (PatchProxy.proxy(new Object[]{presenter, taskId, new Integer(costTime)}, null, changeQuickRedirect, true, 11510, new Class[]{InstituteWorkItemPresenter.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{taskId, new Integer(costTime)}, presenter, changeQuickRedirect, false, 11505, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Opens the exercise with the questions and record stored earlier, so both the record
            // and question requests must have succeeded before this runs.
            WeexExerciseActivity.createJump(presenter.view.getContext(), presenter.institutionId, taskId, costTime, presenter.answers, presenter.exerciseRecord, null).start();
        }
    }
}
