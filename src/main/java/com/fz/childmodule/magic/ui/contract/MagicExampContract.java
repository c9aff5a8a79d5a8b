/*
 * Declares the MVP pair for a quiz screen: the presenter loads questions by transfer id or exam
 * id, requests a finished exam's reward and can resend the last questions, which the view
 * displays.
 */
package com.fz.childmodule.magic.ui.contract;

import com.fz.childmodule.magic.data.javabean.ExamReward;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;

public interface MagicExampContract {
    interface Presenter extends FZIBasePresenter {
        void loadTransDetail(String transId);
        void loadExamDetail(String examId);
        void loadExamReward(String examId, int starCount, int errorCount);
        void reloadQuestions();
    }

    interface View extends FZIBaseView<Presenter> {
        void showExamError();
        void showExamReward(ExamReward reward);
        void showQuestions(ArrayList<QuestBean> questBeans);
    }
}
