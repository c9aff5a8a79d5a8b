/*
 * MVP contract for the treasure box screen: the view shows a medal count, a medal list and the
 * dubbing medals, and it can show or hide progress.
 */
package com.fz.module.main.signIn;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.module.main.data.bean.FZMedal;
import com.fz.module.main.data.bean.FZTreasureBoxData;

import java.util.List;

public interface FZTreasureBoxContract {

    interface View extends FZIBaseView<Presenter> {

        void showMedalCount(int subCount);

        void showMedals(List<FZMedal> medals);

        /**
         * Items use the nested DubbingMedalsItem type of FZTreasureBoxData.
         */
        void showDubbingMedals(List<FZTreasureBoxData.DubbingMedalsItem> list);

        @Override
        void hideProgress();

        @Override
        void showProgress();
    }

    /**
     * getBoxCount returns the count the view shows through showMedalCount.
     */
    interface Presenter extends FZIBasePresenter {

        int getBoxCount();

    }


}
