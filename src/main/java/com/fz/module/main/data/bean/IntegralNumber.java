/*
 * Wraps a single integer num, which stays 0 after the no-argument constructor.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class IntegralNumber implements IKeep {
    public int num;
    public IntegralNumber(){}
}
