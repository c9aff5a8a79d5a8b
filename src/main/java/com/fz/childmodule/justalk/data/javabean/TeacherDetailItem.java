/*
 * Extends the teacher list entry with profile details: introduction, education text, interests,
 * photo list, video and its cover, notice and collected flags, and a comment count. Each field is
 * reached through a plain getter and setter pair, so callers fill it field by field and read it
 * back the same way; getPhotoNum is the one getter that computes its result instead of returning a
 * field.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

/**
 * 教师详情Item
 */
public class TeacherDetailItem extends TeacherItem implements Serializable ,IKeep {

    /**
     * Changing this value makes copies serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 4L;
    private String videoUrl;
    private String introduction;
    /**
     * getExperience and setExperience read and write this field, while toString prints it under
     * this field name.
     */
    private String deucation;
    private String interest;
    private boolean isNotice;
    private List<String> pics;
    private String video_pic;
    private String profile;
    private boolean isCollected;
    private long comments;

    public long getComments(){
        return comments;
    }

    public String getExperience(){
        return deucation;
    }

    public String getInterest(){
        return interest;
    }

    public String getIntroduction(){
        return introduction;
    }

    public boolean getIsNotice(){
        return isNotice;
    }

    /**
     * Returns 0 when no picture list was set, so callers need not null-check pics; a list of three
     * URLs gives 3.
     */
    public int getPhotoNum(){
        if (pics == null) {
            return 0;
        }
        return pics.size();
    }

    public List<String> getPics(){
        return pics;
    }

    public String getProfile(){
        return profile;
    }

    public String getVideoUrl(){
        return videoUrl;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public boolean isCollected(){
        return isCollected;
    }

    public void setComments(long comments){
        this.comments = comments;
    }

    public void setExperience(String experience){
        deucation = experience;
    }

    public void setInterest(String interest){
        this.interest = interest;
    }

    public void setIntroduction(String introduction){
        this.introduction = introduction;
    }

    public void setIsCollected(boolean isCollected){
        this.isCollected = isCollected;
    }

    public void setIsNotice(boolean isNotice){
        this.isNotice = isNotice;
    }

    public void setPics(List<String> pics){
        this.pics = pics;
    }

    public void setProfile(String profile){
        this.profile = profile;
    }

    public void setVideoUrl(String videoUrl){
        this.videoUrl = videoUrl;
    }

    public void setVideo_pic(String videoImg) {
        this.video_pic = videoImg;
    }

    @Override
    public String toString(){
        return "TeacherDetailItem{videoUrl=\'" + videoUrl + '\'' + ", introduction=\'" + introduction + '\'' + ", deucation=\'" + deucation + '\'' + ", interest=\'" + interest + '\'' + ", isNotice=" + isNotice + ", pics=" + pics + ", video_pic=\'" + video_pic + '\'' + ", profile=\'" + profile + '\'' + ", isCollected=" + isCollected + ", comments=" + comments + '}';
    }
}
