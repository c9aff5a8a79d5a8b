package com.fz.childmodule.mine.visitor;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

public interface FZVisitorContract {

    interface FollowAllView {
        void onFollowAll(boolean success);
    }

    interface Presenter extends IBasePresenter {
        void loadVisitors();

        void removeVisitor(String oid);

        List<FZVisitor> getVisitors();
    }

    interface View extends FZIBaseView<Presenter>, FZIListDataView {
        void showVisitors(int total, List<FZVisitor> visitors);

        void showEmptyView();

        void showError(String errMsg);

        void hideLoading();

        void onRefreshDone();
    }
}
