/*
 * Plain holder for a course category's id, title and type strings.
 */
package com.fz.childmodule.square.ui.seriesCourse.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * 课程分类信息
 */
public class SeriesCategoryBean implements IKeep {
    public String id;
    public String title;
    public String type;
}
