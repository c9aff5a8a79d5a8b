package com.fz.childmodule.square.ui.search.history;

import android.content.Context;

import com.fz.childmodule.square.data.db.DaoManager;
import com.fz.childmodule.square.ui.search.bean.SearchHistoryBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.DailyHotBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

/**
 * Contract of the search page's history part: the stored keywords and today's hot searches.
 */
public interface HistoryConstract {

    interface View extends IBaseView<Presenter> {
        Context getContext();

        /** The stored keywords, newest first. */
        void showHistory(List<SearchHistoryBean> list);

        void showHotList(List<DailyHotBean> list);
    }

    interface Presenter extends IBasePresenter {
        void clearHistory();

        /** The database the history is kept in, closed by the view when it goes away. */
        DaoManager getDaoManager();
    }
}
