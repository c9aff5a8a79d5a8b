/*
 * Holds one A/B test setting; the comment below gives sample values, and TYPE_SCORE matches the
 * sample type.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZABTest implements IKeep {

    /**
     * adkey : 1
     * score : 90
     * isfinal : 0
     * type : score
     * show_time : 7
     */

    public int adkey;
    public int score;
    public String isfinal;
    public String type;
    public int show_time;

    public static final String TYPE_SCORE = "score";
}
