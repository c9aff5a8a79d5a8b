/*
 * Stores a day-of-year value together with a count, both filled through public fields.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class HotFragmentGuide implements IKeep {
    public int dayOfYear;
    public int count;
    public HotFragmentGuide(){}

}
