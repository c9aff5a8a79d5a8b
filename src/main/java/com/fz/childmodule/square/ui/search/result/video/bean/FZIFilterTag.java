/*
 * Contract for a filter group: parameter key, default value, title, expanded state and values,
 * each value giving a display name and parameter value.
 */
package com.fz.childmodule.square.ui.search.result.video.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public interface FZIFilterTag<T extends FZIFilterTag.IValue> extends IKeep{

    String getDefParamValue();

    String getParamKey();

    List<T> getTags();

    String getTitle();

    boolean isSpread();

    void setSpread(boolean spread);

    interface IValue extends IKeep{

        String getName();

        String getParamValue();
    }
}
