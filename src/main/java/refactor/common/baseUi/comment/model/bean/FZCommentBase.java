/*
 * Holds one comment's raw fields and exposes them through FZIComment. Most accessors return fields
 * directly, and a few derive values: the timestamp comes from either a plain number or formatted
 * text, the audio length from a decimal string, and the VIP, talent and dav flags from integer or
 * string fields. Position, comment id, playing and located state are mutable, so list code can
 * update an item after loading.
 */
package refactor.common.baseUi.comment.model.bean;

import android.text.TextUtils;

import java.util.List;

import refactor.business.IconTypes;
import refactor.common.utils.DateUtil2;
import refactor.thirdParty.ThirdPartyLogger;

public class FZCommentBase<T> implements FZIComment {


    public String id;
    public String avatar;
    public String nickname;
    public int is_vip;
    public int is_talent;
    public int uid;
    public String create_time;
    public String to_nickname;
    public int to_uid;
    public String comment;
    public boolean isSupport;
    public int supports;
    public String commentId;
    public int position;
    public int commentPosition;
    public List<T> reply;
    public boolean showBottomLine = true;
    public boolean isHot;
    public String dav;
    private int dv_type;

    public String audio;
    public String audio_timelen;
    /**
     * Runtime playback state only, changed through setIsPlaying rather than filled from the
     * comment data.
     */
    private boolean isPlaying;

    public boolean isLocationedComment;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public int getUid() {
        return uid;
    }

    @Override
    public String getTo_nickname() {
        return to_nickname;
    }

    @Override
    public int getTo_uid() {
        return to_uid;
    }

    /**
     * Returns the current time when create_time is null, empty or unparseable, so callers always
     * get some timestamp. A purely numeric string such as "1500000000000" is used as the value
     * itself. Any other text goes through the pattern parse, and if that also throws, the outer
     * catch keeps the current time.
     */
    @Override
    public long getCreate_time() {
        long creatTime = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(create_time)) {
                try {
                    creatTime = Long.parseLong(create_time);
                } catch (Exception e) {
                    creatTime = DateUtil2.parse(create_time,"yyyy-MM-dd HH:mm:ss").getTime();
                }
            }
        } catch (Exception e) {

        }
        return creatTime;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public boolean isSupport() {
        return isSupport;
    }

    @Override
    public int getSupports() {
        return supports;
    }

    @Override
    public String getCommentId() {
        return commentId;
    }

    @Override
    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCommentPosition() {
        return commentPosition;
    }

    @Override
    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    @Override
    public List<T> getReply() {
        return reply;
    }

    @Override
    public boolean showBottomLine() {
        return showBottomLine;
    }

    @Override
    public boolean isVip() {
        // Any value of 1 or more counts as true, and 0 or a negative value as false. isTalent
        // below follows the same rule.
        return is_vip >= 1;
    }

    @Override
    public boolean isTalent() {
        return is_talent >= 1;
    }

    @Override
    public boolean isDav() {
        return !TextUtils.isEmpty(dav);
    }

    @Override
    public String getAudio() {
        return audio;
    }

    @Override
    public int getAudioLen() {
        // Truncates the decimal duration toward zero, so "12.7" gives 12. A null or non-numeric
        // audio_timelen is logged and yields 0.
        int i = 0;
        try {
            i = (int) Float.parseFloat(audio_timelen);
        } catch (Exception e) {
            ThirdPartyLogger.log(getClass().getSimpleName(),"getAudioLen-error: " + e.getMessage());
        }
        return i;
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public void setIsPlaying(boolean playing) {
        isPlaying = playing;
    }

    @Override
    public boolean isAudioComment() {
        // Needs both an audio reference and a non-zero length. An audio_timelen of "0.5" truncates
        // to 0, so that comment is not treated as audio.
        return !TextUtils.isEmpty(getAudio()) && getAudioLen() != 0;
    }

    @Override
    public int getIconType() {
        return IconTypes.typeOf(dav);
    }

    @Override
    public boolean isLocationedComment() {
        return isLocationedComment;
    }

    @Override
    public void setIsLocationedComment(boolean isLocationed) {
        this.isLocationedComment = isLocationed;
    }
}
