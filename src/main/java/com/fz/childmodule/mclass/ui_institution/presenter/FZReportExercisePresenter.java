/*
 * Loads a student's task detail and splits it into two lists the view shows: word exercises and
 * sentence exercises. Each list is cut to its first 16 items until the user expands it.
 * finishExercise requests the detail, appends both exercise lists, rebuilds both displayed lists,
 * then hands the detail to the view. submitAnswers and nextExercise each toggle one list between
 * collapsed and expanded and rebuild it, while getExerciseList and getAnswerList return the
 * displayed lists.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_institution.contract.FZReportExerciseContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FZReportExercisePresenter extends FZBasePresenter implements FZReportExerciseContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Full exercise lists from the loaded detail; the displayed lists hold what the view actually
     * shows.
     */
    public List wordExercises = new ArrayList();
    public List displayedWords = new ArrayList();
    public List sentenceExercises = new ArrayList();
    public List displayedSentences = new ArrayList();
    public FZReportExerciseContract.View view;
    /**
     * Expansion flags for each list; both start false, so long lists first appear collapsed.
     */
    public boolean wordsExpanded;
    public boolean sentencesExpanded;
    public FZStudentTaskDetail taskDetail;
    public String taskId;
    public String taskSource;
    public String userUid;
    public int taskType;
    public ClassModel classModel;

    public FZReportExercisePresenter(FZReportExerciseContract.View view, String taskId, String taskSource, int taskType) {
        this.view = view;
        this.view.setPresenter(this);
        this.classModel = new ClassModel();
        this.taskId = taskId;
        this.taskType = taskType;
        this.taskSource = taskSource;
        // The field is still null here, so this always runs, building userUid from the current
        // user's uid with CommonHelper.
        if (this.userUid == null) {
            this.userUid = CommonHelper.appendAndBuild(new StringBuilder(), ClassProviderManager.getInstance().getUser().uid, "");
        }
    }

    @Override
    public void finishExercise() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.classModel.getStudentTaskDetail(this.taskId, this.userUid), new FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>>() {
            @Override
            public void onSuccess(FZResponse<FZStudentTaskDetail> fzStudentTaskDetailFZResponse) {
                if (PatchProxy.proxy(new Object[]{fzStudentTaskDetailFZResponse}, this, changeQuickRedirect, false, 15100, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fzStudentTaskDetailFZResponse);
                FZReportExercisePresenter.this.taskDetail = fzStudentTaskDetailFZResponse.data;
                // Items must be added before refreshWordList runs, so that the 16-item cut sees
                // them; the same order holds for the sentences below.
                FZReportExercisePresenter.this.wordExercises.addAll(FZReportExercisePresenter.this.taskDetail.word_exercises);
                FZReportExercisePresenter.this.refreshWordList();
                FZReportExercisePresenter.this.sentenceExercises.addAll(fzStudentTaskDetailFZResponse.data.sentense_exercises);
                FZReportExercisePresenter.this.refreshSentenceList();
                // The view receives the detail only after both displayed lists are rebuilt.
                FZReportExercisePresenter.this.view.showTaskDetail(fzStudentTaskDetailFZResponse.data);
            }

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 15101, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(message);
            }
        }));
    }

    @Override
    public String getTaskId() {
        return this.taskId;
    }

    @Override
    public int getTaskType() {
        return this.taskType;
    }

    @Override
    public boolean isAllAnswered() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15093, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this.taskDetail.isReDo()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void submitAnswers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Flips the word list between collapsed and expanded. With 16 or fewer words the flip
        // changes nothing visible, because refreshWordList then shows them all.
        this.wordsExpanded = !this.wordsExpanded;
        refreshWordList();
    }

    // shows at most 16 word exercises unless expanded
    public final void refreshWordList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.displayedWords.clear();
        // At 16 items or fewer the whole list is shown and the toggle control is disabled. For
        // example, 16 words show all 16, while 17 words show 16 plus a shrink row.
        if (this.wordExercises.size() <= 16) {
            this.displayedWords.addAll(this.wordExercises);
            this.view.setSubmitEnabled(false);
            return;
        }
        if (this.wordsExpanded) {
            this.displayedWords.addAll(this.wordExercises);
            // The shrink row is added with false when expanded and with true when collapsed.
            CommonHelper.addShrinkBean(false, this.displayedWords);
        } else {
            // addAll copies the elements out of the subList view, so later changes to
            // displayedWords leave wordExercises untouched.
            this.displayedWords.addAll(this.wordExercises.subList(0, 16));
            CommonHelper.addShrinkBean(true, this.displayedWords);
        }
        // The control is enabled only when there are more than 16 items to toggle.
        this.view.setSubmitEnabled(true);
    }

    @Override
    public List getExerciseList() {
        return this.displayedWords;
    }

    @Override
    public String getTaskTitle() {
        return this.taskSource;
    }

    @Override
    public void nextExercise() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Flips the sentence list between collapsed and expanded, following the same rules as the
        // word list.
        this.sentencesExpanded = !this.sentencesExpanded;
        refreshSentenceList();
    }

    // shows at most 16 sentence exercises unless expanded
    public final void refreshSentenceList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.displayedSentences.clear();
        // Same 16-item threshold as refreshWordList, but it drives the next control instead of the
        // submit control.
        if (this.sentenceExercises.size() <= 16) {
            this.displayedSentences.addAll(this.sentenceExercises);
            this.view.setNextEnabled(false);
            return;
        }
        if (this.sentencesExpanded) {
            this.displayedSentences.addAll(this.sentenceExercises);
            CommonHelper.addShrinkBean(false, this.displayedSentences);
        } else {
            this.displayedSentences.addAll(this.sentenceExercises.subList(0, 16));
            CommonHelper.addShrinkBean(true, this.displayedSentences);
        }
        this.view.setNextEnabled(true);
    }

    @Override
    public List getAnswerList() {
        // Returns the live list; refreshSentenceList clears and refills this same object.
        return this.displayedSentences;
    }
}
