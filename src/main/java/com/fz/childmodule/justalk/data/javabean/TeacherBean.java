/*
 * Teacher summary as parsed from JSON, with online flag, price, avatar and total time.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeacherBean implements Serializable, IKeep {

    public long total_time;//老师所有学生的总时间
    public int tch_id;
    public String nickname;
    public int is_online;
    public String avatar;
    public float price;
    public int top;
    public String sex;
    /**
     * Gson fills this from the JSON key rank, not medal; 1 marks a gold-medal teacher, 0 not.
     */
    @SerializedName("rank")
    public int medal;//金牌老师 1: 金牌老师  0:非金牌
}
