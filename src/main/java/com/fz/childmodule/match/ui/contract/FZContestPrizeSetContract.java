/*
 * MVP contract for editing a contest's prizes. The view holds the editable FZContestPrize entries
 * and can append one, while the presenter adds prizes, creates new entries and returns the list.
 */
package com.fz.childmodule.match.ui.contract;

import com.fz.childmodule.match.data.javabean.FZContestPrize;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;
import java.util.List;

public interface FZContestPrizeSetContract {

    /**
     * getPrizes returns the view's current edit entries; addPrize appends one more entry.
     */
    interface IView extends FZIBaseView<IPresenter> {
        ArrayList<FZContestPrize> getPrizes();


        /** 添加奖品编辑实体 */
        void addPrize(FZContestPrize prize);
    }

    interface IPresenter extends IBasePresenter {
        void addPrize();

        int getType();

        FZContestPrize createPrize();


        /** 获取奖品列表 */
        List<FZContestPrize> getPrizes();
    }
}
