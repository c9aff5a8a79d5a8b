package com.fz.childmodule.dubbing.work.works.data;

import android.text.TextUtils;

import java.util.List;

/**
 * One work in the works feed as the feed rows show it: author, counts, follow and like state,
 * the video and what a share sends. Built from the server's WorkNetEntity by {@link #from}.
 */
public class WorksFollowEntity {

    private String id;
    private String showId;
    private String uid;
    private String name;
    private String head;
    private String frame;
    private List<WorkNetEntity.MedalsBean> medals;
    private String title;
    private String titleText;
    private String pic;
    private String courseId;
    private String courseTitle;
    private String zanNum;
    private String commonNum;
    private int followCount;
    /**
     * One of WorkNetEntity.FOLLOW_STATE_*: FOLLOW_STATE_FOLLOW_ME while the viewer does not follow
     * the author yet.
     */
    private String followState = WorkNetEntity.FOLLOW_STATE_FOLLOW_ME;
    private boolean zanEd;
    private boolean generallyVip;
    private boolean superVip;
    private VideoData videoData;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    /**
     * Server row type: "2" and "-1" are special rows of the feed.
     */
    private String showType;
    /**
     * True until the row's exposure has been reported once.
     */
    private boolean first = true;
    private boolean visible;

    /**
     * The feed row of a work from the server.
     */
    public static WorksFollowEntity from(WorkNetEntity work) {
        WorksFollowEntity entity = new WorksFollowEntity();
        entity.id = work.id;
        entity.showId = work.id;
        entity.uid = work.uid;
        entity.name = work.nickname;
        entity.head = work.avatar;
        entity.frame = work.avatar_frame;
        entity.medals = work.medals;
        entity.title = work.title;
        entity.titleText = TextUtils.isEmpty(work.description) ? work.course_title : work.description;
        entity.pic = work.pic;
        entity.courseId = work.course_id;
        entity.courseTitle = work.course_title;
        entity.zanNum = TextUtils.isEmpty(work.supports) ? "0" : work.supports;
        entity.commonNum = TextUtils.isEmpty(work.comments) ? "0" : work.comments;
        boolean following = "1".equals(work.is_follow);
        boolean followed = "1".equals(work.is_following);
        if (following && followed) {
            entity.followState = WorkNetEntity.FOLLOW_STATE_FOLLOW_EACH;
        } else if (following) {
            entity.followState = WorkNetEntity.FOLLOW_STATE_FOLLOWED;
        } else {
            entity.followState = WorkNetEntity.FOLLOW_STATE_FOLLOW_ME;
        }
        entity.zanEd = work.is_support == 1;
        entity.superVip = "1".equals(work.is_svip);
        entity.generallyVip = "1".equals(work.is_vip);
        entity.videoData = new VideoData(work.id, work.course_title, work.pic, work.video, false);
        entity.shareUrl = work.share_url;
        entity.shareTitle = work.share_title;
        entity.shareDesc = work.share_desc;
        entity.showType = work.show_type;
        return entity;
    }

    public String getId() {
        return id;
    }

    public String getShowId() {
        return showId;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getFrame() {
        return frame;
    }

    public List<WorkNetEntity.MedalsBean> getMedals() {
        return medals;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getPic() {
        return pic;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getZanNum() {
        return zanNum;
    }

    public void setZanNum(String zanNum) {
        this.zanNum = zanNum;
    }

    public String getCommonNum() {
        return commonNum;
    }

    public int getFollowCount() {
        return followCount;
    }

    public String getFollowState() {
        return followState;
    }

    public void setFollowState(String followState) {
        this.followState = followState;
    }

    public boolean isZanEd() {
        return zanEd;
    }

    public void setZanEd(boolean zanEd) {
        this.zanEd = zanEd;
    }

    public boolean isGenerallyVip() {
        return generallyVip;
    }

    public boolean isSuperVip() {
        return superVip;
    }

    public VideoData getVideoData() {
        return videoData;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShowType() {
        return showType;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
