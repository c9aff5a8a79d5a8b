/*
 * Gathers the fields for creating a contest: comma-separated course id lists, ranking prizes,
 * groups, and extra m-prefixed fields. It counts courses in those lists by splitting on commas,
 * without checking that each part is a number. clone goes through Object.clone and is shallow, so
 * the copy shares its lists, rule bean and course list with the original.
 */
package com.fz.childmodule.match.data.javabean;

import android.text.TextUtils;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FZActiveCreateInfo implements IKeep, Cloneable {
    public String title;
    public String pic;
    public String description;
    public String rank_type;
    public String course_ids;//课程id  如 2,3,4,5 逗号分隔
    public long begin_time;
    public long end_time;
    public int is_auto_add_banner;//是否在banner中展示(0不展示,1展示)
    public String class_id;//班级id
    public String join_group_id;//环信的群ID
    public int is_allow_join_institution;//运营配置:是否允许机构老师跨校参加比赛:1是,0否(不填默认0)
    public String certificate_sign;//证书的platform值
    public String institution_id;//作者:机构id(不填为课外比赛)
    public int is_group;//	运营配置: 比赛是否分组比赛:1是,0否(不填默认0)

    public boolean mIsUploadedPic;
    public String mPicLocal;
    public long mLocalBeginTime;
    public long mLocalEndTime;
    /**
     * These lists start empty rather than null, so callers can add to them without a null check.
     */
    public List<ActiveRuleItemForGson> prize_json = new ArrayList<>();
    public List<FZActiveGroup> groups = new ArrayList<>();
    public List<FZContestGroup> mGroupingList = new ArrayList<>();

    public ActiveRuleBean mActiveRuleBean;
    public List<? extends FZICourseVideo> mCourseVideos;

    public int getCourseCount() {
        return getCourseCount(course_ids);
    }

    /**
     * 获取当前比赛最大的分组的课程数
     */
    public int getGroupMaxCourseCount() {
        if (Utils.isListEmpty(mGroupingList)) {
            return 0;
        }
        // Keeps the largest per-group count; e.g. groups "1,2" and "3,4,5" give 3.
        int count = 0;
        for (FZContestGroup group : mGroupingList) {
            count = Math.max(count, getCourseCount(group.course_ids));
        }
        return count;
    }

    /**
     * Counts comma-separated parts: "2,3,4,5" gives 4, and null or "" gives 0. String.split drops
     * trailing empty parts, so "2,3," gives 2.
     */
    public int getCourseCount(String ids) {
        int count = 0;
        if (!TextUtils.isEmpty(ids)) {
            try {
                String[] result = ids.split(",");
                count = result.length;
                count = Math.max(0, count);
            } catch (Exception e) {
            }
        }
        return count;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
