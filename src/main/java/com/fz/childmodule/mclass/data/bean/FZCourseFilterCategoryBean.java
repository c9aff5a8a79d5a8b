/*
 * Filter category with a key, a display name, a movement position and a list of selectable
 * name/value options. @Keep keeps these classes from being shrunk.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class FZCourseFilterCategoryBean {
    public String key;
    public String name;
    public int position; //向左向右移动用到，0是全部， -1向右 相反 不要直接赋值，用ArrayHelper.addPosition(list,index)来操作
    /**
     * Starts empty rather than null, so it can be appended to without a null check.
     */
    public String checked = ""; //key=checked对应的&拼接
    public ArrayList<FZCatagoryValueBean> list;
    @Keep
    public class FZCatagoryValueBean {
        public boolean isSelected;
        public String name;
        public String value;
    }
}
