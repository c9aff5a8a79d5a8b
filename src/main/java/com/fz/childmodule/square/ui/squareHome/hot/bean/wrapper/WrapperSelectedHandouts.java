/*
 * Wraps the selected handouts as a list of SelectedHandoutsBean items, so the whole list can be
 * handled as one serializable object.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper;

import com.fz.childmodule.square.ui.squareHome.hot.bean.SelectedHandoutsBean;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Describe 精选讲义
 */

public class WrapperSelectedHandouts implements IKeep, Serializable {

    public static final long serialVersionUID = 1L;
    public List<SelectedHandoutsBean> selectedHandouts;
}
