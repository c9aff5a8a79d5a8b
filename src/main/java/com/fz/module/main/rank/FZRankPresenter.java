/*
 * Holds the grade chosen for the rank screen, defaulting from the logged-in user's grade, and
 * registers itself with its view on construction.
 */
package com.fz.module.main.rank;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.module.main.ProviderManager;

public class FZRankPresenter extends FZBasePresenter implements FZRankContract.IPresenter {

    public FZRankContract.IView view;
    public int page;
    public int grade;

    public FZRankPresenter(FZRankContract.IView view) {
        this.view = view;
        this.view.setPresenter(this);

        int userGrade = ProviderManager.getInstance().getUser().grade;
        if (userGrade > 0) {
            // Example: user grade 3 gives 4, while 0 or a negative grade gives 0.
            this.grade = userGrade + 1;
        }else{
            this.grade = 0;
        }

    }

    @Override
    public int getRankType() {
        return page;
    }

    @Override
    public void setRankType(int rankType) {
        // Writes grade, the same field that getRankPeriod returns.
        grade = rankType;
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }


    @Override
    public int getRankPeriod() {
        return grade;
    }
}
