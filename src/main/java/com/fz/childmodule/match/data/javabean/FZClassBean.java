/*
 * Holds one class record whose fields, apart from isSelect, are all strings. Counts, scores and
 * status codes must be parsed before any numeric use.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZClassBean implements Serializable, IKeep {
    public String area;
    public String avg_score;
    public String code;
    public String create_time;
    public String cur_num;
    public String grade;
    public String id;
    public String image;
    public String info;
    /**
     * The allow codes 0 to 3 arrive as strings, so they are compared as text.
     */
    public String is_allow;//allow:0,[该班机构范围:0-机构内,1-跨机构可查看,2-跨机构可交流,3-跨机构可作业]
    public String institution_id;//所属机构id
    public String institution_short_name;//机构简称
    public String limit_num;
    public String name;
    public String school;
    public String share_url;
    public String shows;
    public String sort;
    public String status;//[状态,0:结束,1:开始]
    public String task_rate;
    public String update_time;
    public String uid;
    public boolean isSelect;
}
