/*
 * Wraps the ad list for the carousel row; ADVH casts its bound data to this type and reads ad.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper;

import com.fz.childmodule.square.ui.squareHome.hot.bean.ADBean;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Describe 轮播
 */
public class WrapperADBean implements IKeep, Serializable {
    public static final long serialVersionUID = 1L;
    public List<ADBean> ad;
}
