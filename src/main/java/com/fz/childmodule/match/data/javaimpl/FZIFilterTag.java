package com.fz.childmodule.match.data.javaimpl;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

/**
 * One filter group of the course picker. getParamKey names the request parameter, and the chosen
 * value's getParamValue supplies its value.
 */
public interface FZIFilterTag<T extends FZIFilterTag.IValue> extends IKeep {

    /** Whether the group is shown expanded. */
    boolean isSpread();

    void setSpread(boolean spread);

    String getTitle();

    String getParamKey();

    List<T> getTags();

    /** The param value selected by default. */
    String getDefParamValue();

    /**
     * One selectable value: getName is shown, getParamValue is sent.
     */
    interface IValue extends IKeep {
        String getParamValue();

        String getName();
    }
}
