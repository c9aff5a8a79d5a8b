/*
 * Holds one comment on a show, with nested replies of the same type, plus view state such as
 * playing, list positions, bottom line and located-comment marking. Callers set that view state
 * after the data loads. Flag fields become booleans through small predicates, and getIconType
 * supplies FZHeadIconHelper through its IGetType interface. Whether a comment counts as audio
 * depends on both the audio field and the length parsed from audio_timelen.
 */
package com.fz.childmodule.dubbing.show.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.FZHeadIconHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class ShowDetailComment implements IKeep, FZHeadIconHelper.IGetType, Serializable {

    public int supports;//评论点赞
    public boolean showBottomLine;
    public String to_nickname;
    public int to_uid;
    public String audio;
    public String dav;
    public String comment;
    public int uid;
    public String nickname;
    public String avatar;
    //头像挂件
    public String avatar_frame;
    public boolean isPlaying;
    public int position;
    public int commentPosition;
    /**
     * Replies use this same class, so each reply can carry its own reply list. The list may be
     * null when none was set.
     */
    public List<ShowDetailComment> reply;
    public boolean isLocationedComment;

    public String id;
    public int dv_type;
    public int is_svip;
    public int is_vip;
    public int is_talent;//   1 校园达人

    public boolean isPraised;
    public boolean isSupport;
    public int praiseCount;
    public boolean isHot;
    public String text;

    public String commentId;
    public long show_time;

    public String create_time;
    public String audio_timelen;

    public static class RankMedalItem implements IKeep {
        public String pic;
        public String gray_pic;
    }

    public ArrayList<RankMedalItem> medals;

    public ShowDetailComment() {
        // Every new instance shows its bottom divider until a caller turns it off.
        showBottomLine = true;
    }

    public void setIsPlaying(boolean isplaying) {
        isPlaying = isplaying;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSupports() {
        return supports;
    }

    public int getUid() {
        return uid;
    }

    public String getStringUid() {
        return String.valueOf(uid);
    }

    public String getNickname() {
        return nickname;
    }

    public String getAudio() {
        return audio;
    }

    public boolean isDav() {
        return !TextUtils.isEmpty(dav);
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSVip() {
        return is_svip == 1;
    }

    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    public boolean isTalent() {
        return is_talent >= 1;
    }

    public boolean isVip() {
        // True for either the normal or the super flag, whereas isGeneralVip checks only is_vip.
        return is_vip == 1 || is_svip == 1;
    }

    public boolean isAudioComment() {
        // Needs a non-empty audio field and a parsed length other than 0. For example, an
        // audio_timelen of "0.8" truncates to 0, so that comment is not treated as audio.
        return !TextUtils.isEmpty(getAudio()) && getAudioLen() != 0;
    }

    @Override
    public int getIconType() {
        // A dav value accepted by FZHeadIconHelper.hasDav gives icon type 4. Otherwise the raw
        // is_talent value is passed through as the type.
        return FZHeadIconHelper.hasDav(dav) ? 4 : is_talent;
    }

    public String getComment() {
        return comment;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    /**
     * Returns the same target fields as getTo_nickname and getTo_uid, with the uid given as a
     * string.
     */
    public String getReplayNickname() {
        return to_nickname;
    }

    public String getReplayUid() {
        return String.valueOf(to_uid);
    }

    public List<ShowDetailComment> getReply() {
        return reply;
    }

    public void setReplyList(List<ShowDetailComment> replyList) {
        this.reply = replyList;
    }

    public int getCommentPosition() {
        return commentPosition;
    }

    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    public boolean isLocationedComment() {
        return isLocationedComment;
    }

    public void setIsLocationedComment(boolean isLocationedComment) {
        this.isLocationedComment = isLocationedComment;
    }

    public boolean isSupport() {
        return isSupport;
    }

    public boolean showBottomLine() {
        return showBottomLine;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public long getShowTime() {
        return show_time;
    }

    public String getId() {
        return id;
    }

    public int getAudioLen() {
        try {
            // The string is parsed as a float and truncated toward zero, so "12.7" gives 12. A
            // null or malformed value throws, is logged, and yields 0. Values beyond the int range
            // clamp to Integer.MAX_VALUE.
            return (int) Float.parseFloat(audio_timelen);
        } catch (Exception e) {
            CommonHelper.logException(e, CommonHelper.newBuilderOf("getAudioLen-error: "), ShowDetailComment.class.getSimpleName());
        }
        return 0;
    }
}
