/*
 * Holds a contest's details and derives review and timing state from them. getStatus maps the
 * status code to review text, and isEditable allows changes only for codes -1 and 0. isFinish
 * compares end_time with the current time in seconds, and isGroup reads the is_group flag.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.childmodule.match.data.javaenum.FZContestRankType;
import com.fz.childmodule.match.data.javaenum.FZContestStatus;
import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class FZContestDetail implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * id : 12
     * title : 夏季绘画比赛夏季绘画比赛夏季绘画比赛夏季绘画比赛夏季绘画比赛夏季绘画比赛
     * begin_time : 1512009600
     * end_time : 1512230400
     * create_time : 1511845879
     */

    public String html_url;
    public String pic_url;
    /**
     * join_nums : 0
     * show_nums : 0
     * groups : [{"title":"默认分组","id":1,"course_ids":"1,2,3,4,5,6,7,8,9"},{"title":"分组一","id":2,"course_ids":"2,3,4,5,7,8,9"}]
     * rank_type : 1
     * rank_rule : 2
     * prize : null
     * is_group : 1
     * certificate_sign : 1
     * certificate_rank : 301
     * update_time : 1512217831
     * status : 1
     * reject_reason : 没事，就拒绝了你
     */

    public String title;
    public String course_ids;
    public String pic;
    public String id;
    public int join_nums;
    public int show_nums;
    @FZContestRankType
    public int rank_type;
    public String rank_rule;
    public String prize;
    public int is_group;
    public int certificate_rank;
    public ArrayList<FZContestGroup> groups;
    public long begin_time;
    public long end_time;
    public long create_time;
    @FZContestStatus
    public int status;
    public String reject_reason;
    public int uid;
    public long update_time;
    public String description;
    public String code;

    /**
     * Code 0 gives the under-review text and 1 gives the approved text. Any other code, -1
     * included, gives the not-approved text.
     */
    public String getStatus() {
        String string;
        if (status == 0)
            string = "审核中";
        else if (status == 1)
            string = "审核通过";
        else
            string = "审核未通过";
        return string;
    }

    public boolean isEditable() {
        // A -1 contest therefore shows as not approved in getStatus yet stays editable.
        return status == -1 || status == 0;
    }

    public boolean isFinish() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8354, new Class[0], Boolean.TYPE);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }

        // end_time is in seconds, and the contest counts as finished only strictly after it, so at
        // the exact end second this still returns false.
        return System.currentTimeMillis() / 1000 > end_time;

    }

    public boolean isGroup() {
        // is_group is an int flag, and only 1 means grouped.
        return is_group == 1;
    }
}
