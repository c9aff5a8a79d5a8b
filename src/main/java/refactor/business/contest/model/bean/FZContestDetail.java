package refactor.business.contest.model.bean;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;

/**
 * Full contest info. It inherits the list fields and adds the creation fields and share data.
 */
public class FZContestDetail extends FZContest {
    // course 课程, code 邀请码, rank_type 排行方式, desc 介绍, rule 规则, prize 奖品

    public String code; // 邀请码
    public String desc; // 介绍
    public String rule; // 规则
    public String prize; //  奖品
    private List<FZContestCourse> course;
    public int rank_type; // 排行方式 1. 按人气热度 2.按点赞排行 3.按评分排行

    // 分享
    public String share_url;
    public String share_title;
    public String share_content;
    public String share_pic;

    /**
     * Returns a new list, never null, so callers may change it without touching course.
     */
    public ArrayList<FZICourseVideo> getCourses() {
        ArrayList<FZICourseVideo> list = new ArrayList<>();
        if (course != null) {
            list.addAll(course);
        }
        return list;
    }
}
