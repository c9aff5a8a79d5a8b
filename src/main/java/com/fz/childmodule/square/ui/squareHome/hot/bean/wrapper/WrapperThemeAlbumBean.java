/*
 * Describes one album section by id, title and type, with its albums as ThemeAlbumBean entries; it
 * has the same shape as WrapperAniStarAlbumBean.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper;

import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeAlbumBean;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Describe 专辑
 */

public class WrapperThemeAlbumBean implements IKeep, Serializable {

    public static final long serialVersionUID = 1L;

    public String id;
    public String title;
    public String type;
    public List<ThemeAlbumBean> albumList;
}
