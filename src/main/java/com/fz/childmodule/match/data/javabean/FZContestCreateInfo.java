/*
 * Collects the form fields for creating a contest and turns selections into string forms. Course
 * selections are flattened into a comma-separated course_ids string, the group list is mirrored as
 * JSON in groups, and an invitation code is generated on first read. jugdeParams checks the fields
 * in a fixed order. It returns the message for the first problem, or null when everything is set.
 */
package com.fz.childmodule.match.data.javabean;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javaenum.FZContestRankType;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FZContestCreateInfo implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;//标题 string N 0
    @FZContestRankType
    public int rank_type;//评分方式 1系统评分 2导师评分 number T 无
    public int certificate_rank;//排名证书发放范围 number N 需要处理数据
    public String mInstituteId;//研究院
    public String description;//描述 string T 无
    public long begin_time;//时间戳 number N 0
    public long end_time;//时间戳 number N 0
    public String pic;//图片bannne string N 0
    public String certificate_sign;//是否签名证书 1 是 2 否 number N 0
    /**
     * When true, jugdeParams checks groupingList instead of course_ids and rank_type.
     */
    public boolean is_group = false;//是否分组

    /**
     * -1 marks the count as not chosen yet and fails validation; the constants at the end of the
     * class name the values 0 and 1.
     */
    public int multiple_works = -1;//参赛作品数量

    public List<FZContestGroup> groupingList;
    public ArrayList<FZContestPrize> prize_list;
    public boolean isUploadedPic;//是否已上传选择图片

    @Nullable
    public String course_ids;// course_ids String N 0
    @Deprecated
    @Nullable
    public String rank_rule;//排序规则 空
    @Deprecated
    @Nullable
    public String prize;//奖品名称  空
    @Nullable
    public String prize_json;//奖品json string N 0
    @Nullable
    public String groups;//分组json  string N 0
    @Nullable
    public String code;//邀请码

    @Deprecated
    public Spanned getCodeTipString() {
        // Calls getCode() rather than reading code, so a code is generated here if none exists
        // yet.
        return Html.fromHtml("您的邀请码是 <font color='#2bc329'>" + getCode() + "</font>");
    }

    /**
     * Lazily creates the code with FZUtils.generateCode(8) on the first call and stores it. Later
     * calls and getCodeTipString then return the same value until code is reassigned.
     */
    public String getCode() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8353, new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }

        if (code == null) code = FZUtils.generateCode(8);
        return code;
    }

    public String getCourse_id() {
        return course_ids;
    }

    /**
     * Joins each course's getId() with commas and no trailing comma; for example, ids 3, 7 and 9
     * give "3,7,9". A null argument clears course_ids, and an empty collection yields an empty
     * string, which jugdeParams treats as unset.
     */
    public void setCourse_id(Collection<? extends FZICourseVideo> courseIdSet) {
        if (PatchProxy.proxy(new Object[]{courseIdSet}, this, changeQuickRedirect, false, 8350, new Class[]{Collection.class}, Void.TYPE).isSupported) {
            return;
        }

        if (courseIdSet == null) {
            course_ids = null;
            return;
        }

        StringBuffer stringBuffer = new StringBuffer();
        int count = 0;
        for (FZICourseVideo c : courseIdSet) {
            if (count >= courseIdSet.size() - 1)
                stringBuffer.append(c.getId());
            else
                stringBuffer.append(c.getId() + ",");
            count++;
        }

        course_ids = stringBuffer.toString();
    }

    /**
     * Joins the same way as the Collection overload. A List argument binds here because List is
     * the more specific parameter type.
     */
    public void setCourse_id(List<? extends FZICourseVideo> courseIdList) {
        if (PatchProxy.proxy(new Object[]{courseIdList}, this, changeQuickRedirect, false, 8351, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (courseIdList == null) {
            course_ids = null;
            return;
        }

        StringBuffer stringBuffer = new StringBuffer();
        int count = 0;
        for (FZICourseVideo c : courseIdList) {
            if (count >= courseIdList.size() - 1)
                stringBuffer.append(c.getId());
            else
                stringBuffer.append(c.getId() + ",");
            count++;
        }

        course_ids = stringBuffer.toString();
    }

    /**
     * Returns the first validation message, or null when every check passes. The checks run in
     * this order: pic, title, description, description length of at least 10 characters,
     * multiple_works, begin_time, end_time, then the group or course checks. Example: a
     * 6-character description fails the length check and returns the description label followed by
     * the limit text with 10.
     */
    public String jugdeParams(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8349, new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }

        if (TextUtils.isEmpty(pic))
            return String.format(context.getString(R.string.module_match_contest_not_set), context.getString(R.string.module_match_contest_bg));
        if (TextUtils.isEmpty(title))
            return String.format(context.getString(R.string.module_match_contest_not_set), context.getString(R.string.module_match_contest_detail_name));
        if (TextUtils.isEmpty(description))
            return String.format(context.getString(R.string.module_match_contest_not_set), context.getString(R.string.module_match_contest_detail_desc));
        if (description.length() < 10)
            return context.getString(R.string.module_match_contest_detail_desc) + String.format(context.getString(R.string.module_match_continue_limit_length), 10);
        if (multiple_works == -1)
            return String.format(context.getString(R.string.module_match_contest_not_set), "参赛作品数量");
        if (begin_time <= 0)
            return String.format(context.getString(R.string.module_match_contest_not_set), context.getString(R.string.module_match_contest_detail_start));
        if (end_time <= 0)
            return String.format(context.getString(R.string.module_match_contest_not_set), context.getString(R.string.module_match_contest_detail_end));

        // A grouped contest needs a non-empty list in which every group has a title and at least
        // one course id. Messages number groups from 1, so a blank title in the second group
        // reports group 2. rank_type is not checked on this path.
        if (is_group) {
            if (Utils.isListEmpty(groupingList))
                return "分组数据错误";

            int count = 0;
            for (FZContestGroup group : groupingList) {
                count++;
                if (TextUtils.isEmpty(group.title))
                    return "分组" + count + "标题不可为空";
                if (group.getCourseVideoCount() == 0)
                    return String.format(context.getString(R.string.module_match_contest_not_set),
                            new StringBuilder().append("分组").append(count).append("的").append(context.getString(R.string.module_match_contest_detail_course)).toString());
            }
        } else {

            // Without groups, course_ids must be non-empty and rank_type must be positive, which
            // rejects the default 0.
            if (TextUtils.isEmpty(course_ids))
                return String.format(context.getString(R.string.module_match_contest_not_set), context.getString(R.string.module_match_contest_detail_course));
            if (rank_type <= 0)
                return String.format(context.getString(R.string.module_match_contest_not_set), context.getString(R.string.module_match_contest_detail_sort));
        }

        return null;
    }

    /**
     * Sets the list and its JSON mirror together: a null or empty list sets groups to null,
     * otherwise Gson serializes every group into groups.
     */
    public void setGroupingList(List<FZContestGroup> groupingList) {
        if (PatchProxy.proxy(new Object[]{groupingList}, this, changeQuickRedirect, false, 8352, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        this.groupingList = groupingList;
        if (Utils.isListEmpty(groupingList))
            groups = null;
        else
            groups = new Gson().toJson(groupingList);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final int MULTIPLE_WORKS_SINGLE = 0;//单投作品
    public static final int MULTIPLE_WORKS_MULTI = 1;//多投作品
}
