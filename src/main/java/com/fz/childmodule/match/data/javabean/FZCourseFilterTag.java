/*
 * One filter group, adapted to FZIFilterTag: name is the title, key the parameter key, checked the
 * default parameter value, and list the options.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.childmodule.match.data.javaimpl.FZIFilterTag;
import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class FZCourseFilterTag implements FZIFilterTag<FZCourseFilterTag.FZTagValue>, IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String name;
    public String key;
    /**
     * Starts as an empty string rather than null, so getDefParamValue returns "" while no value
     * has been set.
     */
    public String checked = "";//参数的值
    public int is_hide;
    public ArrayList<FZTagValue> list;

    /**
     * This is an inner class, not a static one, so each option instance is tied to an enclosing
     * FZCourseFilterTag instance.
     */
    public class FZTagValue implements FZIFilterTag.IValue {
        public String value;
        public String name;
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
        // Any non-zero is_hide counts as folded, while setSpread only ever writes back 0 or 1.
        return is_hide == 0;
    }

    @Override
    public void setSpread(boolean spread) {
        is_hide = !spread ? 1 : 0;
    }

    @Override
    public String getParamKey() {
        return key;
    }

    @Override
    public String getDefParamValue() {
        return checked;
    }
}
