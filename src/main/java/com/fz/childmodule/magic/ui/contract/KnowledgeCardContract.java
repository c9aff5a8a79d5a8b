/*
 * Declares the MVP pair for a level's knowledge cards: the presenter fetches the cards, builds
 * them into a repeated deck and answers paging and single-word questions, while the view shows
 * loading, error or the cards.
 */
package com.fz.childmodule.magic.ui.contract;

import com.fz.childmodule.magic.data.javabean.KnowledgeCard;
import com.fz.childmodule.magic.data.javabean.UserTrainRecord;
import com.fz.childmodule.stage.service.data.MagicSensorData;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;
import java.util.List;

public interface KnowledgeCardContract {

    interface Presenter extends FZIBasePresenter {
        int getLevelId();

        int getStageId();

        MagicSensorData getSensorData();

        List<KnowledgeCard> getCards();

        /**
         * Number of distinct cards, as opposed to the repeated deck that getCards returns.
         */
        int getKnowledgeCount();

        boolean hasMoreCards();

        ArrayList<String> getSingleWordRoots();

        UserTrainRecord getUserTrainRecord();
    }

    interface View extends FZIBaseView<Presenter> {
        void showLoading();
        void showError();
        void showCards();

    }
}
