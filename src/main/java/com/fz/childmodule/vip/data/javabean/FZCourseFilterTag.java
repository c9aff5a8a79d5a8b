/*
 * Adapts a filter group to FZIFilterTag: key becomes the parameter key, name the title, list the
 * selectable FZTagValue entries and checked the default value, while the expanded state is stored
 * inverted in is_hide.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.childmodule.vip.data.javaimpl.FZIFilterTag;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class FZCourseFilterTag implements FZIFilterTag<FZCourseFilterTag.FZTagValue> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String key;
    public ArrayList<FZTagValue> list;
    public int is_hide;
    /**
     * Starts empty, so getDefParamValue returns an empty string rather than null when nothing
     * assigns it.
     */
    public String checked = "";

    @Override
    public String getParamKey() {
        return key;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public List<FZTagValue> getTags() {
        return list;
    }

    @Override
    public boolean isSpread() {
        // Any is_hide other than 0 counts as collapsed; setSpread writes only 0 or 1.
        return is_hide == 0 ;
    }

    @Override
    public void setSpread(boolean isSHow) {
        is_hide = isSHow ? 0: 1;
    }

    @Override
    public String getDefParamValue() {
        return checked;
    }

    public class FZTagValue implements FZIFilterTag.IValue{
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean isSelected;
        public String name;
        public String value;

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
