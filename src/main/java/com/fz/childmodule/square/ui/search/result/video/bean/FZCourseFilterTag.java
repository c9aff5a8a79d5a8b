/*
 * Describes one course filter group exposed through FZIFilterTag: key is the request parameter
 * name, name the title, list the selectable values and checked the default value. The expanded
 * state lives in the integer is_hide, which isSpread and setSpread translate to and from a
 * boolean.
 */
package com.fz.childmodule.square.ui.search.result.video.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class FZCourseFilterTag implements IKeep, Serializable, FZIFilterTag<FZCourseFilterTag.FZTagValue> {

    public int is_hide;
    public String key;

    public String name;
    public ArrayList<FZTagValue> list;


    /**
     * Starts as an empty string, so getDefParamValue returns "" rather than null until another
     * value is assigned.
     */
    public String checked = "";

    @Override
    public String getDefParamValue() {
        return checked;
    }

    @Override
    public String getParamKey() {
        return key;
    }

    @Override
    public List<FZTagValue> getTags() {
        return list;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public boolean isSpread() {
        // Only 0 reads as spread, so any other value such as 2 reads as collapsed; setSpread
        // writes back only 0 or 1.
        return is_hide == 0;
    }

    @Override
    public void setSpread(boolean spread) {
        this.is_hide = spread ? 0 : 1;
    }

    @Keep
    public class FZTagValue implements FZIFilterTag.IValue, IKeep, Serializable{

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
