/*
 * Defines what a comment row exposes: author identity and badges, text or voice content, timing, a
 * reply list of type T, and view state such as playing, position and located flags that callers
 * set and read back. setBgColor lets each implementation style a level badge view itself.
 */
package com.fz.childmodule.dubbing.newFm.model.comment;

import android.widget.TextView;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.FZHeadIconHelper;

import java.util.List;

public interface FZIComment<T> extends IKeep,FZHeadIconHelper.IGetType {

    /**
     * 获取用户社区等级
     */
    String getCommunityLevel();
    int getLevel();

    void setLevel(int level);

    void setDvType(int type);

    void setPosition(int position);

    boolean showBottomLine();

    String getId();

    String getAvatar();

    String getAvatarFrame();

    String getNickname();

    int getUid();

    int getTo_uid();

    String getTo_nickname();

    long getCreate_time();

    long getShowTime();

    String getComment();

    int getSupports();
    boolean isGeneralVip();

    boolean isSVip();

    boolean isTalent();

    boolean isVip();

    boolean isDav();

    boolean isSupport();

    boolean isAudioComment();

    int getAudioLen();

    String getAudio();

    void setIsPlaying(boolean isPlaying);

    boolean isPlaying();

    void setCommentId(String commentId);

    String getCommentId();

    void setCommentPosition(int position);

    int getCommentPosition();

    boolean isLocationedComment();

    void setIsLocationedComment(boolean flag);

    int getPosition();

    /**
     * The implementation decides the reply element type.
     */
    List<T> getReply();

    void setBgColor(TextView rightIcon);
}
