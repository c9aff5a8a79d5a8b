/*
 * Main course summary for lists: the getters rename raw fields for display (pic as cover,
 * description as subtitle, unit_num as course count, joined_nums as buyers), and the boolean
 * getters read 0/1 flags as true only when the flag is exactly 1.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

/**
 * 主课程数据
 */
public class MainCourse implements IKeep {

    public String id;
    public String title;
    public String price;
    public String description;
    public String pic;
    public int unit_num;
    public int joined_nums;
    public int is_pay;
    public int is_svip;
    /**
     * The only field with a setter, so the pay time can be changed after the object is filled.
     */
    public String pay_time;

    public String getId(){
        return id;
    }

    public String getTitle(){
        return title;
    }

    public String getCover(){
        return pic;
    }

    public int getCourseCount(){
        return unit_num;
    }

    public int getBuyCount(){
        return joined_nums;
    }

    public String getPrice(){
        return price;
    }

    public String getSubTitle(){
        return description;
    }

    public boolean isSvipFree(){
        return is_svip == 1;
    }

    public boolean isAlreadyBought(){
        return is_pay == 1;
    }

    public String getPayTime(){
        return pay_time;
    }

    public void setPayTime(String time){
        pay_time = time;
    }

}
