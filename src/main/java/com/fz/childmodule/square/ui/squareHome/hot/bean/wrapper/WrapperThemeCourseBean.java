/*
 * Groups one themed course section: id, title and type describe the section, and courseList holds
 * ThemeCourseBean entries, which read their own VIP, purchase and view fields.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper;

import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeCourseBean;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

public class WrapperThemeCourseBean implements IKeep, Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * 标识
     */
    public String id;
    /**
     * 名称
     */
    public String title;
    /**
     * 类型
     */
    public String type;
    /**
     * 内容列表
     */
    public List<ThemeCourseBean> courseList;
}
