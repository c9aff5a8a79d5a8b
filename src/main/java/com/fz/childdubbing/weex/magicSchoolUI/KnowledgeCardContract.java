/*
 * Declares the knowledge card screen's view and presenter pair. The view switches between loading,
 * empty, error and data states. The presenter exposes the cards, the launch ids, the sensor data,
 * the user's train record and a word list, plus retry and length queries.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import com.fz.childdubbing.weex.loseWeight.KnowledgeCard;
import com.fz.childdubbing.weex.loseWeight.UserTrainRecord;
import com.fz.childmodule.stage.service.data.MagicSensorData;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;
import java.util.List;

public interface KnowledgeCardContract {

    public interface View extends FZIBaseView<Presenter> {
        void showLoading();

        void showEmpty();

        void showError();

        void showData();
    }

    public interface Presenter extends FZIBasePresenter {

        List<KnowledgeCard> getListData();
        MagicSensorData getMagicSensorData();
        int getCourseId();
        int getRealLength();
        boolean isRetry();
        UserTrainRecord getUserTrainRecord();
        int getTransId();
        ArrayList<String> getWordList();
    }
}
