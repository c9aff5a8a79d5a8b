/*
 * Holds the class list and selection mode for a join-class screen. subscribe triggers loadClasses,
 * which requests the classes for matchId; FZJoinClassPresenter$1 then shows the result on the
 * view.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.data.javabean.FZClassBean;
import com.fz.childmodule.match.net.NetApiManager;
import com.fz.childmodule.match.ui.contract.FZJoinClassContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscription;

import java.util.ArrayList;

public class FZJoinClassPresenter extends FZBasePresenter implements FZJoinClassContract.IPresenter {

    public FZJoinClassContract.IView view;
    public ArrayList<FZClassBean> classList;
    public String matchId;
    public boolean multiSelect;

    /**
     * Keeps a reference to the caller's classes list. Unlike the other presenters, it does not
     * call view.setPresenter.
     */
    public FZJoinClassPresenter(FZJoinClassContract.IView view, String matchId, boolean multi, FZClassBean selected, ArrayList<FZClassBean> classes) {
        this.matchId = matchId;
        this.view = view;
        multiSelect = multi;
        classList = classes;
    }

    @Override
    public ArrayList<FZClassBean> getClassList() {
        // A null or empty list is replaced by a new ArrayList, so callers always get a non-null
        // list. An empty input list stops being shared with whoever passed it in.
        if (Utils.isListEmpty(classList)) {
            classList = new ArrayList<>();
        }

        return classList;
    }

    @Override
    public void subscribe() {
        super.subscribe();

        loadClasses();
    }

    private void loadClasses() {
        // The response goes to FZJoinClassPresenter$1, which shows the data on the view.
        FZNetBaseSubscription.subscribe(NetApiManager.getInstance().api.getClassList(1, matchId, 0, 100, 0), new FZJoinClassPresenter$1(this));
    }

    @Override
    public boolean isJoinEnabled() {
        return multiSelect;
    }
}
