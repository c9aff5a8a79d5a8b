/*
 * Holds four text strings, text1 to text4, with no behavior of its own.
 */
package com.fz.childmodule.stage.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class PrizeShareInfo implements IKeep {
    public String text1;
    public String text2;
    public String text3;
    public String text4;
}
