/*
 * Holds one course album's display data and turns its 0/1 flag fields into booleans. Each is-check
 * is true only for the value 1, so any other value, including an unset 0, reads as false.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * 课程专辑
 */
public class CourseAlbum implements Serializable, IKeep {

    public static final long serialVersionUID = 1L;
    public String album_title;
    public String pic;
    public String description;
    public int id;
    public int views;
    public int course_num;
    public int dif_level;
    public int sort;
    public int is_vip;//0:免费，1:vip
    public int status;
    public int is_strate;//是否是攻略：1是，0否
    public int is_needbuy;//是否需要购买 //1是，0否

    /**
     * 是否是VIP
     */
    public boolean isVip() {
        return is_vip == 1;
    }

    public boolean isStrategy() {
        return is_strate == 1;
    }

    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }


}
