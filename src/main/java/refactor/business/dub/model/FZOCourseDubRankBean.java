/*
 * Describes one user's dub of a course in the ranking list that the presenter loads, with user,
 * school and counter fields. The VIP flag is private and can be read only as a boolean through
 * isVip.
 */
package refactor.business.dub.model;

import refactor.common.base.FZBean;
import refactor.common.baseBean.FZBaseBean;

/**
 * 分类看其他小朋友
 */
public class FZOCourseDubRankBean extends FZBaseBean implements FZBean {
    public int id;
    public String course_id;      //课程id
    public String album_id;      //专辑id
    public String course_title;      //课程标题
    public String pic;               //分享图片
    public String video;      //视频url
    public String share_url; //分享url
    public String uid;                   //用户id
    public String avatar;                 //用户头像
    public String nickname;               //用户昵称
    public String create_time;       //创建时间

    public String info;      //说明信息
    public String area;                 //地区(省、直辖市)
    public String school_str;         //学校（学校字母编号）
    public String school;//学校名称
    private int is_vip;
    public int views;     //浏览数
    public int comments;    //评论数
    public int share_views; //分享浏览数
    public int supports;

    public boolean isVip() {
        // Only 1 means VIP; 0 or any other value gives false.
        return 1 == is_vip;
    }
}
