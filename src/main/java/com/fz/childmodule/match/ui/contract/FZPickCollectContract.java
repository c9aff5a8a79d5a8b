package com.fz.childmodule.match.ui.contract;

import android.content.Context;

import com.fz.childmodule.match.data.javabean.FZCollectionCourse;
import com.fz.lib.childbase.FZListDataContract;
import com.fz.lib.childbase.data.javabean.FZHomeWrapperCourse;

/**
 * Picker that adds courses from the user's collection list.
 */
public interface FZPickCollectContract {

    interface IView extends FZListDataContract.View<IPresenter> {
        void showTip(String tip);

        /**
         * Redeclared so the presenter can always get a Context from this view.
         */
        @Override
        Context getContext();
    }

    /**
     * toggleSelection adds or removes a collected course in the shared picks, up to getMaxCount.
     */
    interface IPresenter extends FZListDataContract.Presenter<FZCollectionCourse> {
        int getMaxCount();

        void toggleSelection(FZHomeWrapperCourse homeWrapperCourse);

        /** The text the collection is searched by on the next load. */
        void setKeyword(String keyword);

        boolean hasMore();

        /** A reload is under way. */
        boolean isLoading();
    }
}
