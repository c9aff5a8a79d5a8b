/*
 * Defines the view and presenter pair for an exercise screen. The presenter loads question lists
 * by knowledge id and reports right and wrong counts. The view shows questions, a reward dialog or
 * an error.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import com.fz.childmodule.stage.data.bean.ExamReward;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;

public interface MagicExampContract {

    interface View extends FZIBaseView<Presenter> {
        void showCommonData(ArrayList<QuestBean> questBeenList);

        void showRewardDialog(ExamReward examReward);

        void showError();
    }

    interface Presenter extends FZIBasePresenter {
        void requestTransDetail(String knowledgeId);

        void requestExamDetail(String knowledgeId);

        void reportExamResult(String knowledgeId, int rightNum,int errorNum);

        void refreshExam();

        void resetExam();


    }
}
