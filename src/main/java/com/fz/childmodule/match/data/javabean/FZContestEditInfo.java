/*
 * Holds a contest as loaded for editing, with its groups and courses as lists and the other
 * settings as plain fields. isGroup is its only logic and treats an is_group of exactly 1 as
 * grouped.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class FZContestEditInfo implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * id : 15
     * title : 好友的竞赛
     * course_ids : 7374,7377
     * pic_url : 
     * join_nums : 0
     * show_nums : 0
     * description : 测试用
     * groups : [{"id":1,"title":"默认分组","course_ids":"7031,7373,7374,7375,7376,7377,7378,7379,7380,5672,5673","sort":"创建顺序"},{"id":4,"title":"测试分组","course_ids":"7374,7377","sort":"创建顺序"}]
     * rank_type : 0
     * rank_rule : 
     * is_group : 1
     * uid : 230
     * certificate_sign : 1
     * certificate_rank : 302
     * reject_reason :
     * status : 0
     * create_time : 1511338771
     * update_time : 1511338771
     */

    public String title;
    public String course_ids;
    public String pic;
    public String pic_url;
    public String code;//邀请码
    public int join_nums;
    public int show_nums;
    public String description;
    public int rank_type;
    public String rank_rule;
    public String prize_json;
    public int is_group;
    public String certificate_sign;
    public int certificate_rank;
    public long create_time;
    public long update_time;

    public String id;
    public ArrayList<FZContestGroup> groups;
    /**
     * Full course records, unlike course_ids, which holds only their ids as a comma-separated
     * string.
     */
    public ArrayList<FZContestCourse> courses;
    public String reject_reason;
    public int uid;
    public long begin_time;
    public long end_time;
    public int status;
    /**
     * Defaults to 0, the value FZContestCreateInfo names MULTIPLE_WORKS_SINGLE.
     * FZContestCreateInfo instead starts at -1 to mark the choice as not made.
     */
    public int multiple_works = 0;

    public boolean isGroup() {
        return is_group == 1;
    }
}
