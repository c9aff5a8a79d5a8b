/*
 * Describes a filter group: a title, the request parameter key, its selectable values and a
 * default value key, plus an expand flag toggled through setSpread. Each IValue pairs a display
 * name with the parameter value it sends.
 */
package com.fz.childmodule.vip.data.javaimpl;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public interface FZIFilterTag<T extends FZIFilterTag.IValue> extends IKeep {
    boolean isSpread();
    void setSpread(boolean spread);
    String getTitle();
    String getParamKey();
    List<T> getTags();

    /**
     * 返回默认的value key
     */
    String getDefParamValue();

    public interface IValue extends IKeep {
        String getParamValue();
        String getName();
    }

}
