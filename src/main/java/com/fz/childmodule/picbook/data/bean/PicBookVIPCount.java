/*
 * Non-VIP daily quota from ChildNetApi.getNoneVipDaily; one count arrives as an int and two as
 * strings.
 */
package com.fz.childmodule.picbook.data.bean;

public class PicBookVIPCount {
    /**
     * evalueDayTimes : 3
     * evalueTimes : 1
     * illustrationExplainTimes : 1
     */

    public int evalueDayTimes;
    public String evalueTimes;
    public String illustrationExplainTimes;
}
