/*
 * Serializable bean for one course row in a selectable list. It carries server fields plus two
 * client-side flags, isCanSelect and isSelected, that hold the selection state.
 */
package com.fz.childmodule.mine.collection.model.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

//专辑中的单课
public class FZDubbingCourseBean implements Serializable, IKeep {
    /**
     * 是否可选
     */
    public boolean isCanSelect;

    /**
     * 是否被选中
     */
    public boolean isSelected;

    public String collect_id;
    public long create_time;
    public String course_id;//课程
    public String pic;
    public String sort;
    public String title;
    public String views;
}
