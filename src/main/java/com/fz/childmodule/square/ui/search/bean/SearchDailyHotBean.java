/*
 * Wraps the list of DailyHotBean items from the hot-search request; HistoryPresenter hands that
 * list to the view.
 */
package com.fz.childmodule.square.ui.search.bean;

import androidx.annotation.Keep;

import com.fz.childmodule.square.ui.squareHome.hot.bean.DailyHotBean;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SearchDailyHotBean implements IKeep, Serializable {
    public List<DailyHotBean> list;
}
