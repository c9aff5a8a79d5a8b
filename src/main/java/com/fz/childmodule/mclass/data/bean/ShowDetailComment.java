/*
 * Describes one comment or reply bound from JSON, together with view state the list keeps on it:
 * playing flag, divider flag, position, and, for a reply, the outer comment's id and position.
 * Replies nest as the same type in reply. Derived checks turn numeric flags into booleans: VIP
 * when is_vip or is_svip is 1, talent when is_talent is 1 or more, big V when dav is non-empty.
 * isAudioComment builds on getAudioLen, so an unparseable duration makes a comment with audio
 * count as text. Several methods first offer the call to a Robust patch through PatchProxy.
 */
package com.fz.childmodule.mclass.data.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.FZHeadIconHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 评论的Bean
 */
@Keep
public class ShowDetailComment implements IKeep, FZHeadIconHelper.IGetType {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int to_uid;
    public String to_nickname;
    public int uid;
    public String nickname;
    public String avatar;//用户头像
    public String text;
    public String audio;
    public int supports;
    public long show_time;
    public String id;
    public int position;
    public List<ShowDetailComment> reply;
    public boolean isSupport;
    public boolean isHot;

    //播放语音用字段,前者为播放时长(针对评论语音)，后者为当前所播评论语音是否处于播放状态
    public String audio_timelen;
    public boolean isPlaying;
    /**
     * Defaults to true, so every comment shows a divider unless the list turns it off.
     */
    public boolean showBottomLine = true;//是否需要显示分隔线

    /**
     * Set on a reply through setCommentId and setCommentPosition so it can point back to its outer
     * comment.
     */
    public String commentId;//外围评论ID
    public int commentPosition;//外围评论位置
    public boolean isLocationedComment;//单条回复定位
    public String create_time;//创建时间
    public int dv_type;//大V类型
    public String dav;//大V信息
    public String comment;//回复内容

    public int is_talent;//talent用户信息
    public int is_vip;//0不是，1是普通vip
    public int is_svip;//0不是 1是 高级vip

    public void setIsLocationedComment(boolean locationedComment) {
        isLocationedComment = locationedComment;
    }

    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public boolean isLocationedComment() {
        return isLocationedComment;
    }

    public int getCommentPosition() {
        return commentPosition;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public int getAudioLen() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9540, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else {
            try {
                // Parses as a float, then truncates: "12.8" gives 12. Null or non-numeric text is
                // logged under the class's simple name and gives 0.
                return (int) Float.parseFloat(audio_timelen);
            } catch (Exception e ) {
                String simpleName = ShowDetailComment.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.builderOf("getAudioLen-error: "), simpleName);
                return 0;
            }

        }
    }

    public boolean isAudioComment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9541, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            // Needs both a non-empty audio value and a length that truncates to non-zero, so
            // audio_timelen "0.6" yields 0 and the comment is not treated as audio.
            return !TextUtils.isEmpty(getAudio()) && getAudioLen() != 0;
        }
    }

    public boolean isVip() {
        // Either VIP level counts; for example, is_vip 0 with is_svip 1 gives true.
        return is_vip == 1 || is_svip == 1;
    }

    //是否是普通VIP
    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    //是否是高级VIP
    public boolean isSVip() {
        return is_svip == 1;
    }
    public boolean isTalent() {
        // Any value of 1 or more counts as talent.
        return is_talent >= 1;
    }

    public boolean isDav() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9539, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            return !TextUtils.isEmpty(dav);
        }
    }

    @Override
    public int getIconType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9542, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else {
            // A non-empty dav wins and gives 4 whatever is_talent holds; otherwise is_talent is
            // returned unchanged.
            return FZHeadIconHelper.isNotEmpty(dav) ? 4 : is_talent;//评论头像优先显示大v
        }
    }

    public long getShowTime() {
        return show_time;
    }

    public String getId() {
        return id;
    }

    public boolean isSupport() {
        return isSupport;
    }

    public List<ShowDetailComment> getReply() {
        return reply;
    }

    public void setPosition(int pos) {
        this.position = pos;
    }

    public int getPosition() {
        return position;
    }

    public String getAudio() {
        return audio;
    }

    public String getComment() {
        return comment;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUid() {
        return uid;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public int getSupports() {
        return supports;
    }

    public boolean showBottomLine() {
        return showBottomLine;
    }
}
