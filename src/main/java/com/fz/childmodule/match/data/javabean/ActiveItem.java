/*
 * Holds one contest entry with its share fields. Derives Chinese status labels by comparing the
 * 10-digit second timestamps with the current clock.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class ActiveItem implements IKeep {
    public String id;
    public String title;
    public String share_url;
    public String share_title;
    public String share_desc;
    public String share_logo;
    public String pic;
    public long begin_time;//比赛开始时间(10位时间戳)
    public long end_time;//比赛截止时间(10位时间戳)
    public String uid;

    /**
     * The current time is converted to seconds before comparing. Both bounds count as running, so
     * now equal to end_time still returns the in-progress label.
     */
    public String getStatus() {
        final long now = System.currentTimeMillis() / 1000;
        if (now < begin_time) {
            return "未开始";
        } else if (now >= begin_time && now <= end_time) {
            return "进行中";
        }
        return "已截止";
    }

    public String getEndTimeStr(){
        final long now = System.currentTimeMillis() / 1000;
        if (now>=begin_time && now<=end_time){
            // Whole days left are truncated. With 90000 s remaining, 90000/86400 gives 1 day;
            // under 86400 s gives the today label.
            if (end_time-now<24*3600){
                   return "今天截止";
            }else{
                   return ((end_time-now)/(24*3600))+"天后截止";
            }
        }else if (now>end_time){
            return "已截止";
        }else{
            // Before begin_time this returns an empty string, unlike getStatus.
            return "";
        }
    }
}
