/*
 * Holds one dubbed show record as a flat set of public fields, most of them filled from JSON, with
 * predicates that turn integer or string flags into booleans. A nested DownloadCardInfo carries
 * the download-card state and decides whether points cover the exchange price. getDefaultVideoUrl
 * relies on getFZVideoData. When course_is_blue is not 1, it returns course_video_srt without
 * reading the definition setting. Otherwise it picks the standard, HD or blue URL according to the
 * definition that VideoDefinitionUtils reports for the given context.
 */
package com.fz.childmodule.dubbing.show.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.base.Nature;
import com.fz.childmodule.dubbing.utils.VideoDefinitionUtils;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.media.video.FZVideoData;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.utils.FZUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class ShowDetail implements IKeep, Serializable {
    public int id;
    public String album_title;
    public String course_title;
    public String info;
    public String show_info;
    public String pic;
    public String avatar;
    public String dav;
    public long album_id;
    public int album_isbuy;
    public long course_id;

    public int isalbum;

    public int supports;    //点赞数
    public int is_support;     //是否点过赞 ==1
    public int rewards;         //打赏心的数量
    public int is_reward;      //是否能打赏 ==1
    public int is_score;       //是否能评分
    public int fans;           //粉丝数量

    public int uid;
    public String audio;
    public String word;
    public String subtitle_en;     // 英文字幕
    public String subtitle_zh;     // 中文字幕，翻译
    public String tag;
    public String nickname;
    public String if_subtitle; // 是否有字幕
    public String punch_id;
    public String category;
    public Nature nature;

    public String evalue_original_json;

    public String locationCommentId;
    public int locationCommentRankRow;

    public String birthday;

    public int score;

    public float dif_level;

    public int fluency;

    public int accuracy;
    public int integrate;

    public int is_hide;

    public int uploadPercent;
    public int uploadState;

    /**
     * 课程是否需要购买
     * 1 : 需要购买
     * 2 : 免费课程
     */
    public int is_needbuy;
    public String show_type;
    public String show_report_url; //单课的视频报告url
    public String share_title; //分享title
    public String share_desc; //分享描述
    public String share_url; //分享url
    public String share_talk; //Talk
    public String share_friend; //朋友圈
    public String share_logo; //logo
    public String app_version;
    public int dv_type;
    public String course_video_srt;
    public String course_video;
    /**
     * Each size string is passed unchanged into FZVideoData, next to the URL it belongs to.
     */
    public String course_video_srt_size;
    public String course_video_hd;
    public String course_video_hd_size;
    public String course_video_blue;
    public String course_video_blue_size;
    public int course_status;
    public String course_disabled_remind;
    public int permit_show;
    /**
     * The JSON key "rank" fills medal, so the wire name and the field name differ.
     */
    @SerializedName("rank")
    public int medal;
    public String gradeResult;
    public DownloadCardInfo download_card_info;
    public int dubDuratioin;
    public int show_peoples;
    public String avatar_frame; //头像框

    public String area;
    public String school;
    public String request_id;
    public String report_url;
    public boolean isTextbook;

    public int gradeType;

    public boolean canShowReport; //是否能展示报告入口
    public int sort = 0;
    /**
     * Only the value 1 makes getFZVideoData build a definition list, and so lets
     * getDefaultVideoUrl honour the definition setting.
     */
    public int course_is_blue;
    public long create_time;
    public String course_audio;
    public String audioZip;
    public int show_vip;
    public int show_medal_on;
    public String is_blacklisted;

    public long currentTime;

    public int score_show;

    public int is_svip;
    public int is_vip;

    public int is_follow;
    public String school_str;

    public double lat;//纬度坐标
    public double lon;//经度坐标

    public int is_talent;//   1 校园达人
    public int share_views;
    public int is_cn_score;
    public int my_shows;

    public int org_id;

    public int comments;
    public String contestGroupId;
    public String contestId;
    public String institution_id;
    public int is_following;
    public int is_share;
    public String localScore;
    public int second_learn;
    public int taskShare;
    public int user_vip;
    public String video;
    public int views;

    public boolean albumIsBuy() {
        // Only the exact value 1 counts as bought, so 0 and any other code give false.
        return album_isbuy == 1;
    }

    public boolean courseAvailable() {
        return course_status == 1;
    }

    public String courseDisabledTips() {
        // Falls back to a fixed message whenever FZUtils.isEmptyString reports the server-supplied
        // reminder as empty.
        return FZUtils.isEmptyString(course_disabled_remind) ? "视频已经下架!" : course_disabled_remind;
    }

    public boolean isBlackListed() {
        // The flag is a string, and only the exact text "1" counts. Calling equals on the literal
        // means a null field gives false instead of throwing.
        return "1".equals(is_blacklisted);
    }

    public boolean isNewPreview() {
        // A null or empty avatar, as tested by TextUtils.isEmpty, marks the record as a new
        // preview.
        return TextUtils.isEmpty(avatar);
    }

    public boolean isFaceDub() {
        // show_type is compared as text, so a null or any value other than "2" gives false.
        return "2".equals(show_type);
    }

    /**
     * Holds the download-card state for a show. Its two string flags count as set only when they
     * equal "1".
     */
    public static class DownloadCardInfo implements IKeep {
        public String has_download_privilege;
        public int total_integral;
        public String is_exchange;
        public int exchange_price;

        public boolean canUseCoupon() {
            return "1".equals(has_download_privilege);
        }

        public boolean hasDownloadBefore() {
            return "1".equals(is_exchange);
        }

        public boolean canUsePoints() {
            // Returns true when the points cover the price or the price is 0. For example, 50
            // points against a price of 80 gives false, and 80 against 80 gives true. The
            // zero-price clause only changes the outcome when total_integral is negative.
            return total_integral >= exchange_price || exchange_price == 0;
        }
    }

    public boolean getIsHide() {
        return is_hide == 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getScore() {
        return score;
    }


    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getSupports() {
        return supports;
    }

    public void setSupports(int supports) {
        this.supports = supports;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSchool_str() {
        return school_str;
    }

    public void setSchool_str(String school_str) {
        this.school_str = school_str;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getSubtitle_en() {
        return subtitle_en;
    }

    public void setSubtitle_en(String subtitle_en) {
        this.subtitle_en = subtitle_en;
    }

    public String getSubtitle_zh() {
        return subtitle_zh;
    }

    public void setSubtitle_zh(String subtitle_zh) {
        this.subtitle_zh = subtitle_zh;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public long getCourse_id() {
        return course_id;
    }

    public void setCourse_id(long course_id) {
        this.course_id = course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIs_support() {
        return is_support;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public int getRewards() {
        return rewards;
    }

    public void setRewards(int rewards) {
        this.rewards = rewards;
    }

    public int getTaskShare() {
        return taskShare;
    }

    public void setTaskShare(int taskShare) {
        this.taskShare = taskShare;
    }

    public boolean isCanReward() {
        return is_reward == 1;
    }

    public boolean isCanScore() {
        // Unlike most flags here, any non-zero is_score enables scoring, including negative
        // values.
        return is_score != 0;
    }

    public boolean isCnScore() {
        return is_cn_score >= 1;
    }

    public void setIsPraised(boolean isPraised) {
        // Writes 1 or 0 to is_support so that isPraised reads the same state back. The supports
        // count is left unchanged, so callers adjust it themselves.
        this.is_support = isPraised ? 1 : 0;
    }

    public boolean isPraised() {
        return is_support == 1;
    }

    public boolean isFree() {
        // is_needbuy 2 means free and 1 means must buy. Any other value makes both isFree and
        // isNeedBuy return false.
        return is_needbuy == 2;
    }

    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    public boolean isPermitShow() {
        return permit_show >= 1;
    }

    public boolean isSecondStudy() {
        return second_learn == 1;
    }

    public boolean isSvip() {
        return is_svip == 1;
    }

    public boolean isVip() {
        // Reads user_vip rather than is_vip. The is_vip and is_svip fields are checked elsewhere,
        // is_svip by isSvip.
        return user_vip >= 1;
    }

    public boolean isVipCourse() {
        return show_vip >= 1;
    }

    public String getDefaultVideoUrl(Context context) {
        // A null array means course_is_blue is not 1, so the standard URL is returned whatever
        // definition the user chose. This call builds the whole array just to test it.
        if (null == getFZVideoData()) {
            return course_video_srt;
        }

        // An empty or null HD or blue URL falls back to the standard URL, matching the entries
        // the list below leaves out.
        FZVideoDefinition definition = VideoDefinitionUtils.getInstance().getVideoDefinition(context);
        if (definition == FZVideoDefinition.STANDARD) {
            return course_video_srt;
        } else if (definition == FZVideoDefinition.HEIGHT && !TextUtils.isEmpty(course_video_hd)) {
            return course_video_hd;
        } else if (definition == FZVideoDefinition.SUPER && !TextUtils.isEmpty(course_video_blue)) {
            return course_video_blue;
        }
        // Reached for HEIGHT or SUPER when the matching URL is empty, and for any other definition
        // value. For example, SUPER with an empty course_video_blue returns course_video_srt.
        return course_video_srt;
    }

    public FZVideoData[] getFZVideoData() {
        // Returns null rather than an empty array, and getDefaultVideoUrl relies on that null.
        if (course_is_blue != 1) {
            return null;
        }

        ArrayList<FZVideoData> datas = new ArrayList<>();
        // The standard entry is always first, is added without an explicit definition and is added
        // even when its URL is empty. The HD and blue entries are added only when their URLs are
        // non-empty. For example, with HD set and blue empty, the array has 2 entries.
        datas.add(new FZVideoData(course_video_srt, course_video_srt_size));
        if (!TextUtils.isEmpty(course_video_hd)) {
            datas.add(new FZVideoData(course_video_hd, course_video_hd_size, FZVideoDefinition.HEIGHT));
        }

        if (!TextUtils.isEmpty(course_video_blue)) {
            datas.add(new FZVideoData(course_video_blue, course_video_blue_size, FZVideoDefinition.SUPER));
        }

        int size = datas.size();
        FZVideoData[] arr = new FZVideoData[size];
        for (int i = 0; i < size; i++) {
            arr[i] = datas.get(i);
        }

        return arr;
    }

    /**
     * 获取兼容的视频URL，部分字段无course_video_srt，但有video
     */
    public String getCompatVideoUrl() {
        // Prefers video, and uses course_video_srt only when video is null or empty.
        return TextUtils.isEmpty(video) ? course_video_srt : video;
    }

    /**
     * 用 domain 拼接 url 的路径部分
     */
    public String getChangeDomainUrl(String url, String domain) {
        // Only the path of the parsed URL is kept, so its scheme, host, query and fragment are all
        // dropped. For a URL with path /x/y.mp4 and a query string, only /x/y.mp4 is joined after
        // domain.
        Uri uri = Uri.parse(url);
        String path = uri.getPath();

        return CommonHelper.concatTwoStrings(domain, path);
    }
}
