/*
 * Plain serializable data holder for one course record, marked IKeep. Gson maps the JSON key "id"
 * onto Id, while the other fields use JSON keys equal to their own names.
 */
package com.fz.childmodule.justalk.chat.data;

import com.fz.lib.childbase.data.IKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseInfo implements IKeep, Serializable {

    @SerializedName("id") public int Id;

    public int tch_id;

    public String title;

    public String nickname;

    public String headline;

    /**
     * No accessor is declared for this private field, so it is filled and read only by field
     * reflection such as Gson or Java serialization.
     */
    private String uid;

    public String price;

    public String cover;

    public int total_time;

    public String create_time;

    public String avatar;

    public String description;

    //0，可以复习，1需要购买
    public int expiration;

    public String end_time;

    public int cur_num;

    public int days;

    //1未开始，2课程中，3已结束，4复习中
    public int state;

    public String file_path;

    public String[] file;

    public String old_price;

    public String share_url;

    public int lesson_time;

    public long total_online;

    public int uc_id;

    public int is_buy;

    public int lesson_id;

    public String mFileUrl;

    public String mZipUrl;

    public int mPage;

    public String mTitleNickName;
}
