/*
 * Collects the fields of a contest being created, checks them and turns them into the string map
 * sent to the server. A form fills the fields through the setters. jugdeParams returns the message
 * for the first field that fails, or null when all pass, and getParams then builds the request
 * body from the same fields. Times are held in milliseconds and reduced to seconds only in
 * getParams. getCode stores the code it makes in the field, so a code shown through
 * getCodeTipString is the one getParams sends; if getCode was never called, the field stays null.
 */
package refactor.business.contest.model;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.prilavex.child.peiyin.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.utils.ResUtil;
import refactor.common.utils.StringUtils;
import refactor.common.base.FZBean;

public class FZContestUploadData implements FZBean {

    //上传使用
    private String title; //String  比赛标题
    private String pic;  //String  海报URL
    private String course_id; //String  课程ID，允许多个，逗号分隔
    private long begin_time; // 比赛开始时间，毫秒，上传时转为秒
    private long end_time; // 比赛结束时间，毫秒，上传时转为秒
    /**
     * -1 means no choice has been made yet. jugdeParams rejects any negative value, so
     * setLimit_type must be called with 0 or 1 before upload.
     */
    private int limit_type = -1; //Int  0为所有人就可以参与，1为需要邀请码才能参与
    private String code; //String  邀请码
    private int rank_type; //Int  排行榜类型
    private String desc;   //String  比赛描述
    private String rule; //String  比赛规则
    private String prize; //String  比赛奖励

    /**
     * Non-null text fields are trimmed and null values stay null in the map. Times are
     * integer-divided to seconds, so 1700000123456 ms becomes "1700000123". rank_type is sent as
     * the already shifted value stored by setRank_type.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("title", title != null ? title.trim() : title);
        params.put("pic", pic);
        params.put("course_id", course_id);
        params.put("begin_time", begin_time / 1000 + "");
        params.put("end_time", end_time / 1000 + "");

        // Limit type 0 keeps the code key but maps it to null, so no code is sent. Any other type
        // sends the field as it stands, which is null unless getCode ran earlier.
        if(getLimit_type() == 0){
            params.put("code", null);
        }else{
            params.put("code", code);
        }

        params.put("rank_type", rank_type + "");
        params.put("desc", desc != null ? desc.trim() : desc);
        params.put("rule", rule != null ? rule.trim() : rule);
        params.put("prize", prize != null ? prize.trim() : prize);

        return params;
    }

    /**
     * Checks in a fixed order: poster, title, title characters, description, rule, limit type,
     * begin, end, courses, rank type. It returns the text for the first failure, or null when all
     * pass. Prize and code are not checked here.
     */
    public String jugdeParams() {
        String tip = null;

        if (TextUtils.isEmpty(pic)) {
            tip = String.format(ResUtil.getString(R.string.contest_not_set), ResUtil.getString(R.string.contest_bg));
        } else if (TextUtils.isEmpty(title)) {
            tip = String.format(ResUtil.getString(R.string.contest_not_set), ResUtil.getString(R.string.contest_detail_name));
        } else if (!Pattern.compile("^[\\u4e00-\\u9fa5_\\-a-zA-Z0-9]+$").matcher(title).matches()) {
            tip = ResUtil.getString(R.string.contest_detail_name) + "只支持中文，大小写字母，数字";
        } else if (TextUtils.isEmpty(desc)) {
            tip = String.format(ResUtil.getString(R.string.contest_not_set), ResUtil.getString(R.string.contest_detail_desc));
        } else if (desc.length() < 10) {
            tip = ResUtil.getString(R.string.contest_detail_desc) + String.format(ResUtil.getString(R.string.continue_limit_length), 10);
        } else if (TextUtils.isEmpty(rule)) {
            tip = String.format(ResUtil.getString(R.string.contest_not_set), ResUtil.getString(R.string.contest_detail_rule));
        } else if (rule.length() < 10) {
            tip = ResUtil.getString(R.string.contest_detail_rule) + String.format(ResUtil.getString(R.string.continue_limit_length), 10);
        } else if (limit_type < 0) {
            tip = String.format(ResUtil.getString(R.string.contest_not_set), ResUtil.getString(R.string.contest_detail_limit));
        } else if (begin_time <= 0) {
            tip = String.format(ResUtil.getString(R.string.contest_not_set), ResUtil.getString(R.string.contest_detail_start));
        } else if (end_time <= 0) {
            tip = String.format(ResUtil.getString(R.string.contest_not_set), ResUtil.getString(R.string.contest_detail_end));
        } else if (TextUtils.isEmpty(course_id)) {
            tip = String.format(ResUtil.getString(R.string.contest_not_set), ResUtil.getString(R.string.contest_detail_course));
        } else if (rank_type <= 0) {
            tip = String.format(ResUtil.getString(R.string.contest_not_set), ResUtil.getString(R.string.contest_detail_sort));
        }

        return tip;

    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Joins the video ids with commas in iteration order; ids 5, 8 and 9 give "5,8,9". The index
     * check leaves out the comma after the last element. An empty collection gives an empty
     * string, which jugdeParams treats as unset, and null clears the field.
     */
    public void setCourse_id(Collection<FZICourseVideo> ids) {
        if (ids == null) {
            this.course_id = null;
        } else {
            StringBuffer sb = new StringBuffer();
            int i = 0;
            Iterator<FZICourseVideo> iterator = ids.iterator();
            while (iterator.hasNext()) {
                FZICourseVideo video = iterator.next();
                if (i >= ids.size() - 1) {
                    sb.append(video.getId());
                } else {
                    sb.append(video.getId() + ",");
                }
                i++;
            }
            this.course_id = sb.toString();
        }
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    /**
     * Maps a zero-based picker index to the stored rank type: 0 gives 1, 1 gives 2, and any index
     * of 2 or more is first raised to 3 and so gives 4.
     */
    public void setRank_type(int rankType) {
        if (rankType >= 2)
            rankType = 3;
        this.rank_type = rankType + 1;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }


    public String getTitle() {
        return title;
    }

    public String getCourse_id() {
        return course_id;
    }

    public long getBegin_time() {
        return begin_time;
    }


    public long getEnd_time() {
        return end_time;
    }

    /**
     * On the first call the code comes from StringUtils.randomString(8) and is kept in the field,
     * so later calls and getParams see the same value.
     */
    public String getCode() {
        if (code == null)
            code = StringUtils.randomString(8);
        return code;
    }


    public int getRank_type() {
        return rank_type;
    }

    public String getDesc() {
        return desc;
    }

    public String getRule() {
        return rule;
    }

    public String getPrize() {
        return prize;
    }


    // 显示
    public static final String[] rankTypes = new String[]{"按人气热度", "按点赞排行", "按评分排行"};
    /**
     * Labels whose positions match limit_type values 0 and 1.
     */
    public static final String[] limits = new String[]{"所有人", "凭邀请码参加"};

    /**
     * Wraps the code in coloured HTML for display. Calling this fixes the code through getCode.
     */
    public Spanned getCodeTipString() {
        return Html.fromHtml("您的邀请码是 <font color='#2bc329'>" + getCode() + "</font>(长按可复制)");
    }


    public int getLimit_type() {
        return limit_type;
    }

    public void setLimit_type(int limit_type) {
        this.limit_type = limit_type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Kept next to pic but not read by getParams or jugdeParams.
     */
    private boolean isUploadedPic;


    public boolean isUploadedPic() {
        return isUploadedPic;
    }

    public void setUploadedPic(boolean uploadedPic) {
        isUploadedPic = uploadedPic;
    }
}
