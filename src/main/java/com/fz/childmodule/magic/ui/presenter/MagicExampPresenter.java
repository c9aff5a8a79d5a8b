/*
 * Loads quiz questions and exam rewards for the view. Questions come either from the exercises in
 * a transfer id's knowledges or from an exam id's exercise list; both paths mark the last question
 * as the end and pass the list to showQuestions. The latest list is kept in questions so
 * reloadQuestions can show it again without a request, and the reward request reports through
 * showExamReward. Each request's Disposable goes into the inherited mSubscriptions.
 */
package com.fz.childmodule.magic.ui.presenter;

import com.fz.childmodule.magic.data.javabean.ExamReward;
import com.fz.childmodule.magic.data.javabean.Knowledges;
import com.fz.childmodule.magic.net.MagicNetApi;
import com.fz.childmodule.magic.ui.contract.MagicExampContract;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MagicExampPresenter extends FZBasePresenter implements MagicExampContract.Presenter {

    private MagicExampContract.View view;

    /**
     * Set by loadExamDetail before its request starts.
     */
    private String examId;
    /**
     * Starts empty, so reloadQuestions before any load shows an empty list; each successful load
     * replaces it with the server's list.
     */
    private ArrayList<QuestBean> questions = new ArrayList<>();

    private MagicNetApi api;

    public MagicExampPresenter(MagicExampContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        this.api = new MagicNetApi();
    }

    @Override
    public void loadTransDetail(String transId) {
        FZLogger.debug(TAG, "requestTransDetail transId == "  + transId);
        Disposable disposable = FZNetBaseSubscription.enqueue(
                api.getKnowledges(transId)
                , new FZNetBaseSubscriber<FZResponse<Knowledges>>() {
                    @Override
                    public void onSuccess(FZResponse<Knowledges> response) {
                        super.onSuccess(response);
                        // The field now refers to the list inside the response, so edits through
                        // either reference are seen by both.
                        questions = response.data.exercises;

                        //设置最后一题位考试结束，设置is_end=1
                        QuestBean entity = questions.get(questions.size() - 1);
                        // Relies on at least one exercise: the last index is size minus one, 4 for
                        // five questions, and get on an empty list throws.
                        entity.is_end = 1;
                        questions.set(questions.size() - 1, entity);

                        view.showQuestions(questions);
                    }

                    // On failure or error only the base subscriber handling runs; unlike
                    // loadExamDetail, this path does not call showExamError.
                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        mSubscriptions.add(disposable);
    }

    @Override
    public void loadExamDetail(String examId) {

        // Stored before the request, so the id is kept even when the request fails.
        this.examId = examId;
        FZLogger.debug(TAG, "requestExamDetail examId == "  + examId);
        Disposable disposable = FZNetBaseSubscription.enqueue(
                api.getExercises(examId)
                , new FZNetBaseSubscriber<FZResponse<ArrayList<QuestBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<ArrayList<QuestBean>> response) {
                        super.onSuccess(response);
                        questions = response.data;

                        //设置最后一题位考试结束，设置is_end=1
                        QuestBean entity = questions.get(questions.size() - 1);
                        // Same end marking as in loadTransDetail, with the same need for a
                        // non-empty list.
                        entity.is_end = 1;
                        questions.set(questions.size() - 1, entity);

                        view.showQuestions(questions);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                        FZLogger.debug(MagicExampPresenter.this.TAG, "message == " + errMsg);
                        // Both a failure message and a thrown error are logged and then end in
                        // showExamError.
                        view.showExamError();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FZLogger.debug(TAG, "throwable == " + throwable.getMessage());
                        view.showExamError();
                    }
                });

        mSubscriptions.add(disposable);
    }

    @Override
    public void loadExamReward(String examId, int starCount, int errorCount) {
        // The star and error counts go to the server unchanged; the view gets the reward only on
        // success, and failures change nothing on screen.
        Disposable disposable = FZNetBaseSubscription.enqueue(
                api.getExamReward(examId, starCount, errorCount)
                , new FZNetBaseSubscriber<FZResponse<ExamReward>>() {
                    @Override
                    public void onSuccess(FZResponse<ExamReward> response) {
                        super.onSuccess(response);
                        view.showExamReward(response.data);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        mSubscriptions.add(disposable);
    }

    @Override
    public void reloadQuestions() {
        // Resends the stored list, including its is_end mark, without a new request.
        view.showQuestions(questions);
    }


}
