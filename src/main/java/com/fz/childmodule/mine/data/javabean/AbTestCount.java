/*
 * Serializable holder of two int counters and one text string.
 */
package com.fz.childmodule.mine.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class AbTestCount implements Serializable, IKeep {
    public int evalueTimes;
    public int rectifyTimes;
    public String dubSaleText;
}
