/*
 * Describes one animation-star section by id, title and type, with its albums as ThemeAlbumBean
 * items.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper;

import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeAlbumBean;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

/**
 * 动画明星heade
 */

public class  WrapperAniStarAlbumBean implements IKeep, Serializable {
    /**
     * A fixed version keeps serialized copies readable after compatible field changes.
     */
    public static final long serialVersionUID = 1L;

    /**
     * id(标识)
     */
    public String id;
    /**
     * 标题
     */
    public String title;
    /**
     * 类型
     */
    public String type;
    /**
     * 动画明星列表
     */
    public List<ThemeAlbumBean> albumList;
}
