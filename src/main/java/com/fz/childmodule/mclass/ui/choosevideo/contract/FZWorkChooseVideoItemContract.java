package com.fz.childmodule.mclass.ui.choosevideo.contract;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

/**
 * Contract for one page of the video chooser list, which its filter parameters drive.
 */
public class FZWorkChooseVideoItemContract {
    public interface View extends FZIBaseView<Presenter> {
        void showProgress(boolean show);

        CommonRecyclerAdapter getAdapter();

        void showEmpty();

        void showError();

        void showContent();
    }

    public interface Presenter extends FZIBasePresenter {
        void loadData();

        /**
         * The three flags select which kinds of content the reloaded list includes.
         */
        void refreshData(boolean showCollation, boolean showOrigin, boolean showClass);

        void setFilterParams(HashMap<String, String> mParams);

        void updateItem(String op, String dataPos);

        String getItemId();

    }
}
