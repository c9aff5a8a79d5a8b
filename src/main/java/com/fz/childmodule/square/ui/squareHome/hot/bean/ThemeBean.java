package com.fz.childmodule.square.ui.squareHome.hot.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Describe  首页主题模块的实体类
 **/
@Keep
public class ThemeBean implements IKeep, Serializable {

    public static final String THEME_TYPE_ALBUM = "2";// 专辑
    public static final String THEME_TYPE_CARTOON = "4";// 动画
    public static final String THEME_TYPE_COURSE = "1";// 课程
    public static final String THEME_TYPE_QMZQ = "3";// 启蒙直达
    public static final String THEME_TYPE_HOT_COURSE = "5";// 热门课程
    public static final String THEME_TYPE_LIMITE_ALBUM = "6";// 限免专辑

    /**
     * 主题标题
     */
    public String title;
    /**
     * 如果 type 为2 主题专辑
     */
    public List<ThemeAlbumBean> albumList;
    /**
     * 如果 type 为1 主题课程
     */
    public List<ThemeCourseBean> courseList;

    public String id;
    public String type;// 1 主题课程 2 主题专辑
}
