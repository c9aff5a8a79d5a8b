/*
 * Plain data holder for one work record. It has public fields, mostly strings, and a bare getter
 * and setter for each one, plus a nested MedalsBean type used for the medal list. No method
 * checks, converts or copies anything: getters return the field as stored and setters overwrite
 * it, so null and empty values pass straight through. Counts and sizes are kept as text, and any
 * parsing is left to the caller. is_collect and is_support are the only int fields in the outer
 * class. Every other flag-like field is a String.
 */
package com.fz.childmodule.dubbing.work.works.data;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class WorkNetEntity implements IKeep {

    /**
     * Three string constants for follow states. No field here is typed against them, and the class
     * never compares anything with them. Matching them against is_follow or is_following, both
     * plain strings, happens outside this class.
     */
    public static final String FOLLOW_STATE_FOLLOWED = "follow_state_followed";

    public static final String FOLLOW_STATE_FOLLOW_EACH = "follow_state_follow_each";

    public static final String FOLLOW_STATE_FOLLOW_ME = "follow_state_follow_me";

    /**
     * Static Robust patch hook shared by all instances. Unlike WorksMainViewPager, no method in
     * this class passes it to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 所在地区
     */
    public String area;

    /**
     * Kept as raw text: the class neither parses nor checks it. It stays null until a setter or a
     * direct assignment fills it.
     */
    public String assign_times;

    /**
     * 音频url
     */
    public String audio;

    /**
     * 这个是作者的头像
     */
    public String avatar;

    /**
     * 用户当前使用的头像框
     */
    public String avatar_frame;

    /**
     * 背景图
     */
    public String bg_pic;

    /**
     * 出生日期
     */
    public String birthday;

    /**
     * 评论数
     */
    public String comments;

    /**
     * 作品所在课程id
     */
    public String course_id;

    /**
     * 作品所在课程标题
     */
    public String course_title;

    /**
     * 课堂视频url
     */
    public String course_video;

    /**
     * 创建时间
     */
    public String create_time;

    /**
     * 跳转来源
     */
    public String data_from;

    /**
     * 描述
     */
    public String description;

    /**
     * 难度
     */
    public String dif_level;


    /**
     * 视频时长
     */
    public String duration;

    /**
     * 该作品id
     */
    public String id;

    public String institution_free;

    /**
     * Flag-like fields such as this one are Strings, not booleans, so testing them means comparing
     * text. A null value must be handled before equals is called on the field.
     */
    public String is_blue;

    /**
     * Same String flag form as is_blue. Nothing here maps it to a boolean.
     */
    public String is_classic;

    /**
     * 是否收藏
     */
    public int is_collect;

    /**
     * 是否允许讲解
     */
    public String is_explain;

    /**
     * 是否关注
     */
    public String is_follow;

    /**
     * Independent of is_follow: no setter updates one of the two when the other changes.
     */
    public String is_following;

    /**
     * 是否需要购买使用该视频
     */
    public String is_needbuy;

    /**
     * 是否点赞
     */
    public int is_support;

    /**
     * 是否是超级会员
     */
    public String is_svip;

    /**
     * 是否已经解锁
     */
    public String is_unlock;

    /**
     * 是否是会员
     */
    public String is_vip;

    /**
     * 是否在专辑里
     */
    public String isalbum;

    /**
     * 勋章列表
     */
    public List<MedalsBean> medals;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 所属机构
     */
    public String org_id;

    /**
     * Stored alongside audio as a separate string, so setting one leaves the other untouched.
     */
    public String original_audio;

    /**
     * This field and permit_show are plain strings that the class never reads itself. Their format
     * depends entirely on whatever code fills them.
     */
    public String permit_client;

    public String permit_show;

    /**
     * 图地址
     */
    public String pic;

    /**
     * 请求id
     */
    public String request_id;

    /**
     * Opaque text to this class: no method branches on its value.
     */
    public String role;

    public String scene_type;

    /**
     * 学校
     */
    public String school;

    /**
     * 学校文案
     */
    public String school_str;

    public String second_learn;

    /**
     * 分享描述
     */
    public String share_desc;

    /**
     * 分享图标logo
     */
    public String share_logo;

    /**
     * 分享标题
     */
    public String share_title;

    /**
     * 分享链接
     */
    public String share_url;

    /**
     * Plain string with no default, so a reader gets null when it was never set.
     */
    public String show_peoples;

    public String show_type;

    /**
     * 该作品展示次数
     */
    public String shows;

    /**
     * 星级
     */
    public String star_dif_level;

    /**
     * No set of allowed values is enforced here. Any string, including an empty one, is accepted
     * and stored.
     */
    public String status;

    /**
     * 副标题
     */
    public String sub_title;

    /**
     * 英文字幕
     */
    public String subtitle_en;

    /**
     * 点赞数
     */
    public String supports;

    /**
     * 超级会员结束时间
     */
    public String svip_endtime;

    /**
     * 标题
     */
    public String title;

    /**
     * 作者 uid
     */
    public String uid;

    /**
     * 视频地址
     */
    public String video;

    /**
     * 蓝光视频地址
     */
    public String video_blue;

    /**
     * 高清视频地址
     */
    public String video_hd;

    /**
     * 视频大小
     */
    public String video_size;

    /**
     * 视频字幕url
     */
    public String video_srt;

    /**
     * 视频字幕大小
     */
    public String video_srt_size;

    /**
     * 观看数
     */
    public String views;

    /**
     * vip到期时间
     */
    public String vip_endtime;

    /**
     * Each getter from here down returns its field as stored, with no null check, trimming or
     * default. An unset String comes back as null, and an unset int as 0.
     */
    public String getArea() {
        return area;
    }

    public String getAssign_times() {
        return assign_times;
    }

    public String getAudio() {
        return audio;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Count returned as text, so using it as a number takes a parse such as Integer.parseInt. That
     * gives 12 for "12" but throws NumberFormatException for null or "".
     */
    public String getComments() {
        return comments;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getCourse_video() {
        return course_video;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getData_from() {
        return data_from;
    }

    public String getDescription() {
        return description;
    }

    public String getDif_level() {
        return dif_level;
    }

    /**
     * Returned as text with no unit conversion. Any arithmetic first needs a parse, which fails on
     * null or an empty string.
     */
    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getInstitution_free() {
        return institution_free;
    }

    public String getIs_blue() {
        return is_blue;
    }

    public String getIs_classic() {
        return is_classic;
    }

    /**
     * Returns int 0 when never set, the same as an explicit 0, so the two cases cannot be told
     * apart from this value alone.
     */
    public int getIs_collect() {
        return is_collect;
    }

    public String getIs_explain() {
        return is_explain;
    }

    /**
     * Returns a String, so comparing it, for example with a FOLLOW_STATE_ constant, means calling
     * equals. Call equals on the constant, so that a null field gives false instead of an
     * exception.
     */
    public String getIs_follow() {
        return is_follow;
    }

    public String getIs_following() {
        return is_following;
    }

    public String getIs_needbuy() {
        return is_needbuy;
    }

    /**
     * An int like is_collect, unlike the other is_ flags, which are Strings. An unset value reads
     * as 0.
     */
    public int getIs_support() {
        return is_support;
    }

    public String getIs_svip() {
        return is_svip;
    }

    public String getIs_unlock() {
        return is_unlock;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getIsalbum() {
        return isalbum;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object. The
     * result is null when no list was set, so check for null before iterating.
     */
    public List<MedalsBean> getMedals() {
        return medals;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getOriginal_audio() {
        return original_audio;
    }

    public String getPermit_client() {
        return permit_client;
    }

    public String getPermit_show() {
        return permit_show;
    }

    public String getPic() {
        return pic;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getRole() {
        return role;
    }

    public String getScene_type() {
        return scene_type;
    }

    public String getSchool() {
        return school;
    }

    public String getSchool_str() {
        return school_str;
    }

    public String getSecond_learn() {
        return second_learn;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_logo() {
        return share_logo;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShow_peoples() {
        return show_peoples;
    }

    public String getShow_type() {
        return show_type;
    }

    public String getShows() {
        return shows;
    }

    public String getStar_dif_level() {
        return star_dif_level;
    }

    public String getStatus() {
        return status;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getSubtitle_en() {
        return subtitle_en;
    }

    /**
     * Text count like comments. Changing it locally means parsing it, adjusting the number and
     * writing the new text back through setSupports.
     */
    public String getSupports() {
        return supports;
    }

    public String getSvip_endtime() {
        return svip_endtime;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_blue() {
        return video_blue;
    }

    public String getVideo_hd() {
        return video_hd;
    }

    /**
     * Size kept as text. This class fixes no unit, so the caller reads the value as given.
     */
    public String getVideo_size() {
        return video_size;
    }

    public String getVideo_srt() {
        return video_srt;
    }

    public String getVideo_srt_size() {
        return video_srt_size;
    }

    /**
     * Same text-count form as comments and supports, with the same parsing rule.
     */
    public String getViews() {
        return views;
    }

    public String getVip_endtime() {
        return vip_endtime;
    }

    /**
     * Each setter from here down overwrites its field with the argument as given. Null and empty
     * strings are accepted, and no change notice is sent, since this class does not extend any
     * observable base.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public void setAssign_times(String assign_times) {
        this.assign_times = assign_times;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public void setBg_pic(String bg_pic) {
        this.bg_pic = bg_pic;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public void setCourse_video(String course_video) {
        this.course_video = course_video;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDif_level(String dif_level) {
        this.dif_level = dif_level;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstitution_free(String institution_free) {
        this.institution_free = institution_free;
    }

    public void setIs_blue(String is_blue) {
        this.is_blue = is_blue;
    }

    public void setIs_classic(String is_classic) {
        this.is_classic = is_classic;
    }

    /**
     * Takes any int. No range is enforced, so negative or large values are stored unchanged.
     */
    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_explain(String is_explain) {
        this.is_explain = is_explain;
    }

    /**
     * Leaves is_following alone. If the two should agree, the caller must set both.
     */
    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_following(String is_following) {
        this.is_following = is_following;
    }

    public void setIs_needbuy(String is_needbuy) {
        this.is_needbuy = is_needbuy;
    }

    /**
     * Stores the int as given. The supports count is a separate String that is not adjusted here,
     * so changing this flag leaves supports as it was.
     */
    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public void setIs_svip(String is_svip) {
        this.is_svip = is_svip;
    }

    public void setIs_unlock(String is_unlock) {
        this.is_unlock = is_unlock;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setIsalbum(String isalbum) {
        this.isalbum = isalbum;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * through getMedals.
     */
    public void setMedals(List<MedalsBean> medals) {
        this.medals = medals;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setOriginal_audio(String original_audio) {
        this.original_audio = original_audio;
    }

    public void setPermit_client(String permit_client) {
        this.permit_client = permit_client;
    }

    public void setPermit_show(String permit_show) {
        this.permit_show = permit_show;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setScene_type(String scene_type) {
        this.scene_type = scene_type;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSchool_str(String school_str) {
        this.school_str = school_str;
    }

    public void setSecond_learn(String second_learn) {
        this.second_learn = second_learn;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public void setShare_logo(String share_logo) {
        this.share_logo = share_logo;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShow_peoples(String show_peoples) {
        this.show_peoples = show_peoples;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public void setShows(String shows) {
        this.shows = shows;
    }

    public void setStar_dif_level(String star_dif_level) {
        this.star_dif_level = star_dif_level;
    }

    /**
     * Any string is accepted, with no check against a known set of values.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setSubtitle_en(String subtitle_en) {
        this.subtitle_en = subtitle_en;
    }

    public void setSupports(String supports) {
        this.supports = supports;
    }

    public void setSvip_endtime(String svip_endtime) {
        this.svip_endtime = svip_endtime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The uid is stored as text with no format check. An empty string is kept as is.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_blue(String video_blue) {
        this.video_blue = video_blue;
    }

    public void setVideo_hd(String video_hd) {
        this.video_hd = video_hd;
    }

    public void setVideo_size(String video_size) {
        this.video_size = video_size;
    }

    public void setVideo_srt(String video_srt) {
        this.video_srt = video_srt;
    }

    public void setVideo_srt_size(String video_srt_size) {
        this.video_srt_size = video_srt_size;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public void setVip_endtime(String vip_endtime) {
        this.vip_endtime = vip_endtime;
    }


    /**
     * Static nested class, so it holds no link to a WorkNetEntity and can be built on its own.
     * getMedals exposes a list of these.
     */
    public static class MedalsBean implements IKeep {
        /**
         * A separate Robust hook from the outer class's field. No method in this class reads it
         * either.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 彩色勋章图标的地址
         */
        public String pic;

        /**
         * An int id, unlike the outer entity's String id, so comparing the two needs a conversion.
         * An unset id reads as 0.
         */
        public int id;
        /**
         * 该勋章含义
         */
        public String title;


        /**
         * Text with no parsing or format check. It is null until set.
         */
        public String day;

        /**
         * 未点亮图标
         */
        public String gray_pic;

        /**
         * The accessors below return or overwrite their fields with no checks, in the same style
         * as the outer class.
         */
        public String getDay() {
            return day;
        }

        public String getGray_pic() {
            return gray_pic;
        }

        /**
         * Returns 0 for a medal whose id was never set.
         */
        public int getId() {
            return id;
        }

        /**
         * Returns the coloured icon address. The unlit icon comes from getGray_pic, and choosing
         * between the two is left to the caller.
         */
        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setGray_pic(String gray_pic) {
            this.gray_pic = gray_pic;
        }

        /**
         * Accepts any int, including 0 and negatives, with no check.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
