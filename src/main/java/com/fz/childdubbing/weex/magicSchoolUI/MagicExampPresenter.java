/*
 * Fetches question lists over the network and passes them to the view. requestTransDetail and
 * requestExamDetail each load a list, set is_end = 1 on its last question, store it in mQuestList
 * and show it. refreshExam repeats the exam request with mExamId. resetExam shows the stored list
 * again without a request. reportExamResult sends the counts and shows the returned reward. Each
 * subscription is added to mSubscriptions.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import app.util.CommonHelper;

import com.fz.childdubbing.net.MainModel;
import com.fz.childdubbing.weex.loseWeight.Knowledges;
import com.fz.childmodule.stage.data.bean.ExamReward;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MagicExampPresenter extends FZBasePresenter implements MagicExampContract.Presenter {
    public MagicExampContract.View mView;
    public MainModel mNetApi;
    /**
     * Replaced on each successful load; it starts empty, so resetExam before any load shows an
     * empty list.
     */
    public ArrayList<QuestBean> mQuestList = new ArrayList<>();
    /**
     * Only requestExamDetail sets this; until then it is null.
     */
    public String mExamId;

    public MagicExampPresenter(MagicExampContract.View view) {
        mView = view;
        // Registers this presenter with the view, so the view can call back into it once
        // construction finishes.
        mView.setPresenter(this);
        mNetApi = new MainModel();
    }

    @Override
    public void requestTransDetail(String knowledgeId) {
        CommonHelper.logInfoConcat("requestTransDetail transId == ", knowledgeId, TAG);
        Disposable disposable = FZNetBaseSubscription
                .subscribeWithConsumer(mNetApi.getTrainDetail(knowledgeId), new FZNetBaseSubscriber<FZResponse<Knowledges>>() {
                    @Override
                    public void onSuccess(FZResponse<Knowledges> response) {
                        super.onSuccess(response);
                        mQuestList = response.data.exercises;
                        // Takes index size minus one, so the list must be non-empty or get throws;
                        // with three questions, index 2 gets is_end = 1.
                        QuestBean questBean = mQuestList.get(mQuestList.size() - 1);
                        questBean.is_end = 1;
                        mQuestList.set(mQuestList.size() - 1, questBean);
                        mView.showCommonData(mQuestList);
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                }, throwable -> {
                });
        mSubscriptions.add(disposable);
    }

    @Override
    public void requestExamDetail(String cId) {
        // Stored before the request is sent, so refreshExam can repeat it even if this request
        // fails.
        mExamId=cId;
        CommonHelper.logInfoConcat("requestExamDetail examId == ", mExamId, TAG);
        Disposable disposable = FZNetBaseSubscription
                .subscribeWithConsumer(mNetApi.getExamDetailList(cId), new FZNetBaseSubscriber<FZResponse<ArrayList<QuestBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<ArrayList<QuestBean>> response) {
                        super.onSuccess(response);
                        mQuestList = response.data;
                        QuestBean questBean = mQuestList.get(mQuestList.size() - 1);
                        questBean.is_end = 1;
                        mQuestList.set(mQuestList.size() - 1, questBean);
                        mView.showCommonData(mQuestList);
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        CommonHelper.logInfoConcat("message == ", message, TAG);
                        // A server failure message and a thrown error both end in showError, so
                        // the view gets the same signal for either.
                        mView.showError();
                    }
                }, throwable -> {
                    CommonHelper.logException(throwable, CommonHelper.newBuilderOf("throwable == "), TAG);
                    mView.showError();
                });
        mSubscriptions.add(disposable);

    }

    @Override
    public void reportExamResult(String knowledgeId, int rightNum,int errorNum) {
        Disposable disposable = FZNetBaseSubscription
                .subscribeWithConsumer(mNetApi.handInExamExercise(knowledgeId, rightNum,errorNum), new FZNetBaseSubscriber<FZResponse<ExamReward>>() {
                    @Override
                    public void onSuccess(FZResponse<ExamReward> response) {
                        super.onSuccess(response);
                        mView.showRewardDialog(response.data);
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                }, throwable -> {
                });
        mSubscriptions.add(disposable);
    }

    @Override
    public void refreshExam() {
       // Repeats the last exam request; if only requestTransDetail has run, the id passed is still
       // null.
       requestExamDetail(mExamId);
    }

    @Override
    public void resetExam() {
        // Shows the list from the last successful load again, with its is_end flag still set, and
        // makes no network call.
        mView.showCommonData(mQuestList);
    }


}
