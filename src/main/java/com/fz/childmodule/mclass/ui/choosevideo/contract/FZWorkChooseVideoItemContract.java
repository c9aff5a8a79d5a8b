/*
 * Defines the view and presenter pair for one list of videos: the presenter loads pages into the
 * adapter the view exposes and takes extra request parameters by key or as a map, and the view
 * shows loading, empty, error or list.
 */
package com.fz.childmodule.mclass.ui.choosevideo.contract;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class FZWorkChooseVideoItemContract {
    public interface View extends FZIBaseView<Presenter> {

        CommonRecyclerAdapter getAdapter();

        void showEmpty();

        void showError();


               void showLoading();

               /**
                * hasMore tells the list whether another page can follow.
                */
               void showList(boolean hasMore);
           }

    public interface Presenter extends FZIBasePresenter {
        void loadData();






               void loadVideos(boolean refresh, boolean firstPage, boolean showEmpty);

               void onResume();

               void putParam(String key, String value);

               String getInstitutionId();

               void addParams(HashMap<String, String> params);
           }
}
