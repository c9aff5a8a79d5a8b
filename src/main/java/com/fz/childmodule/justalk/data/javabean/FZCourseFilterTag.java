/*
 * One filter category for a list: its title, request parameter key, default value and selectable
 * values, all exposed through FZIFilterTag.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.childmodule.justalk.data.javaimpl.FZIFilterTag;
import com.fz.lib.childbase.data.IKeep;

import java.util.ArrayList;
import java.util.List;

public class FZCourseFilterTag implements FZIFilterTag<FZCourseFilterTag.FZTagValue>, IKeep {

    public String name;
    public String key;
    public int is_hide; // 1-隐藏，0-显示
    public String checked = ""; // 默认选中项
    public ArrayList<FZTagValue> list;

    @Override
    public String getTitle() {
        return name;
    }

    /**
     * Spread is the inverse of is_hide, so setSpread(true) stores 0 and setSpread(false) stores 1.
     */
    @Override
    public boolean isSpread() {
        return is_hide == 0;
    }

    @Override
    public void setSpread(boolean value) {
        is_hide = value ? 0 : 1;
    }

    @Override
    public String getDefParamValue() {
        return checked;
    }

    @Override
    public String getParamKey() {
        return key;
    }

    /**
     * Returns the list as held, which stays null until it is set.
     */
    @Override
    public List<FZTagValue> getTags() {
        return list;
    }

    /**
     * Non-static inner class, so each value needs an enclosing tag instance; isSelected sits
     * beside the display name and the parameter value.
     */
    public class FZTagValue implements FZIFilterTag.IValue, IKeep {

        public String name;
        public String value;
        public boolean isSelected;

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getParamValue() {
            return value;
        }

    }

}
