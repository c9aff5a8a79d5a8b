/*
 * Wraps the daily hot list of DailyHotBean items as one serializable row object, with a fixed
 * serialVersionUID.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper;

import com.fz.childmodule.square.ui.squareHome.hot.bean.DailyHotBean;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Describe 每日热恋
 */

public class WrapperDailyHotBean implements IKeep, Serializable {
    public static final long serialVersionUID = 1L;
    public List<DailyHotBean> dailyHot;
}
