/*
 * Contract for one filter group: a title, an expand flag, the request parameter key, its
 * selectable values, and a default value.
 */
package com.fz.childmodule.justalk.data.javaimpl;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

/**
 * Describe: 筛选参数标签
 */
public interface FZIFilterTag<T extends FZIFilterTag.IValue> extends IKeep {
    String getTitle();

    void setSpread(boolean spread);

    boolean isSpread();

    String getParamKey();

    List<T> getTags();

    String getDefParamValue();

    interface IValue extends IKeep {
        String getParamValue();

        String getName();
    }
}
