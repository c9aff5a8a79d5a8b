/*
 * Describes what list code needs from a comment: author and target user, text or audio content,
 * like state, timestamp, replies of type T, and display flags. Position, comment id, playback and
 * located state have setters, so callers can update an item in place after loading.
 */
package refactor.common.baseUi.comment.model.bean;

import java.util.List;

import refactor.business.IconTypes;
import refactor.common.base.FZBean;

public interface FZIComment<T> extends IconTypes.IconTypeProvider, FZBean{

    int getCommentPosition();

    void setCommentPosition(int position);

    void setPosition(int position);

    int getPosition();

    String getCommentId();

    void setCommentId(String commentId);

    long getCreate_time();

    String getComment();

    boolean isSupport();

    int getSupports();

    String getTo_nickname();

    int getTo_uid();

    int getUid();

    String getAvatar();

    String getNickname();

    String getId();

    List<T> getReply();

    boolean showBottomLine();

    boolean isVip();
    boolean isTalent();
    boolean isDav();

    String getAudio();
    int getAudioLen();

    boolean isPlaying();
    void setIsPlaying(boolean isPlaying);

    boolean isAudioComment();

    boolean isLocationedComment();

    void setIsLocationedComment(boolean isLocationed);

}
