/*
 * Holds one comment in snake_case fields and derives the display values the comment contract asks
 * for: a level label and badge colors, an avatar badge icon, membership flags, creation time and
 * voice length. Text fields are parsed on every call, and failures turn into fallbacks such as the
 * current time or zero. Replies are kept as a list of T. View state such as playing, position and
 * located flags is stored on the same object so callers can read it back. Several derived getters
 * defer to the hot-patch proxy first.
 */
package com.fz.childmodule.dubbing.newFm.model.comment;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class FZCommentBase<T> implements FZIComment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String avatar_frame;
    public String audio;
    public String comment;
    public int supports;
    public String nickname;
    public String avatar;
    public String id;
    public int uid;
    public String to_nickname;
    public int to_uid;
    public String create_time;
    public long show_time;
    public String text;
    public String audio_timelen;
    public boolean isLocationedComment;
    public boolean isPlaying;
    public boolean isSupport;
    public String commentId;
    public int commentPosition;
    public int position;
    public List<T> reply;
    /**
     * setBgColor styles only levels 0 through 8, and getCommunityLevel renders the level as text.
     */
    public int community_level = 0;
    public boolean showBottomLine = true;
    public boolean isHot;
    /**
     * 头像类型
     */
    public int dv_type;

    /**
     * 是否是才艺人物
     */
    public int is_talent;
    /**
     * Each flag counts only when it is exactly 1; isVip is true if either one is set.
     */
    public int is_vip;
    public int is_svip;
    /**
     * 蓝V 认证
     */
    public String dav;

    public FZCommentBase() {
    }

    @Override
    public String getCommunityLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4537, new Class[0], String.class);
        // Prefixes the level with "LV", so level 3 gives "LV3".
        return result.isSupported ? (String) result.result : CommonHelper.newBuilderOf("LV").append(community_level).toString();
    }

    @Override
    public int getLevel() {
        return community_level;
    }

    @Override
    public void setLevel(int level) {
        community_level = level;
    }

    @Override
    public int getIconType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4536, new Class[0], Integer.TYPE);
        // Maps the avatar type and talent code to a drawable id; 0 comes from NULL when no badge
        // applies.
        return result.isSupported ? (Integer) result.result : AvatarIcon.get(dv_type, is_talent).getIcon();
    }

    @Override
    public void setDvType(int dvType) {
        dv_type = dvType;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getAvatarFrame() {
        return avatar_frame;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    public String getAudio() {
        return audio;
    }

    @Override
    public int getUid() {
        return uid;
    }

    @Override
    public int getTo_uid() {
        return to_uid;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    /**
     * Returns the creation time as a long. A purely numeric string such as "1600000000000" is
     * returned unchanged, while text such as "2020-01-02 03:04:05" goes through the yyyy-MM-dd
     * HH:mm:ss date parser.
     */
    public long getCreate_time() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4532, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        try {
            if (!TextUtils.isEmpty(create_time)) {
                try {
                    return Long.parseLong(create_time);
                } catch (Exception e) {
                    return FZUtils.parseDate(create_time, "yyyy-MM-dd HH:mm:ss").getTime();
                }
            }
        } catch (Exception e) {
        }
        // Empty, null or unparseable input yields the current time, so a missing value reads as
        // just created.
        return System.currentTimeMillis();
    }

    public long getShowTime() {
        return show_time;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public int getSupports() {
        return supports;
    }

    @Override
    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    @Override
    public boolean isSVip() {
        return is_svip == 1;
    }

    @Override
    public boolean isTalent() {
        // Any positive talent code counts here, while the avatar badge uses only code 2.
        return is_talent >= 1;
    }

    @Override
    public boolean isVip() {
        return is_vip == 1 || is_svip == 1;
    }

    @Override
    public boolean isDav() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4533, new Class[0], Boolean.TYPE);
        // Any non-empty dav value counts, whatever its content.
        return result.isSupported ? (Boolean) result.result : !TextUtils.isEmpty(dav);
    }

    public boolean isAudioComment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4535, new Class[0], Boolean.TYPE);
        // Needs both an audio reference and a nonzero parsed length, so a voice comment whose
        // length fails to parse reads as text.
        return result.isSupported ? (Boolean) result.result : (TextUtils.isEmpty(getAudio()) || getAudioLen() == 0) ? false : true;
    }

    public int getAudioLen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4534, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            // Truncates the fractional string toward zero, so "12.7" gives 12; null or non-numeric
            // text is logged and gives 0.
            return (int) Float.parseFloat(audio_timelen);
        } catch (Exception e) {
            String simpleName = FZCommentBase.class.getSimpleName();
            CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("getAudioLen-error: "), simpleName);
            return 0;
        }
    }

    /**
     * This is view state rather than parsed data: playing, position, comment position and located
     * flags are plain stores for callers to read back.
     */
    @Override
    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public boolean isSupport() {
        return isSupport;
    }

    @Override
    public boolean showBottomLine() {
        return showBottomLine;
    }

    @Override
    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String getCommentId() {
        return commentId;
    }

    @Override
    public boolean isLocationedComment() {
        return isLocationedComment;
    }

    @Override
    public void setIsLocationedComment(boolean isLocationedComment) {
        this.isLocationedComment = isLocationedComment;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setCommentPosition(int position) {
        commentPosition = position;
    }

    @Override
    public int getCommentPosition() {
        return commentPosition;
    }

    /**
     * Returns the stored list itself, which is null when no replies were set.
     */
    @Override
    public List<T> getReply() {
        return reply;
    }

    @Override
    public void setBgColor(TextView view) {
        // Skips styling entirely when a patch handles the call. Each level from 0 to 8 sets a
        // matching text color and background drawable, and the view must not be null for those
        // levels. Any other level leaves the view's current styling untouched.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4538, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (community_level) {
            case 0:
                view.setTextColor(Color.parseColor("#08655F"));
                view.setBackgroundResource(R.drawable.bg_tv_level_0);
                break;
            case 1:
                view.setTextColor(Color.parseColor("#7D8088"));
                view.setBackgroundResource(R.drawable.bg_tv_level_1);
                break;
            case 2:
                view.setTextColor(Color.parseColor("#AA6435"));
                view.setBackgroundResource(R.drawable.bg_tv_level_2);
                break;
            case 3:
                view.setTextColor(Color.parseColor("#BF750A"));
                view.setBackgroundResource(R.drawable.bg_tv_level_3);
                break;
            case 4:
                view.setTextColor(Color.parseColor("#C67416"));
                view.setBackgroundResource(R.drawable.bg_tv_level_4);
                break;
            case 5:
                view.setTextColor(Color.parseColor("#197C2C"));
                view.setBackgroundResource(R.drawable.bg_tv_level_5);
                break;
            case 6:
                view.setTextColor(Color.parseColor("#625E84"));
                view.setBackgroundResource(R.drawable.bg_tv_level_6);
                break;
            case 7:
                view.setTextColor(Color.parseColor("#3B64BB"));
                view.setBackgroundResource(R.drawable.bg_tv_level_7);
                break;
            case 8:
                view.setTextColor(Color.parseColor("#55407C"));
                view.setBackgroundResource(R.drawable.bg_tv_level_8);
                break;
        }
    }

    /**
     * Lists the avatar badges with their drawable ids; NULL carries 0, which is not a valid
     * resource id.
     */
    public enum AvatarIcon {
        NULL(0),
        OFFICIAL(R.drawable.module_common_ic_avatar_official),
        V(R.drawable.module_common_ic_avatar_v),
        TALENT(R.drawable.module_common_ic_avatar_talent),
        TEACHER(R.drawable.module_common_ic_avatar_teacher);
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int icon;

        AvatarIcon(@DrawableRes int icon) {
            this.icon = icon;
        }

        /**
         * Type 1 gives V, 2 gives TEACHER and 3 gives OFFICIAL. Type 0 gives TALENT only when
         * talent is 2, so get(0, 1) is NULL. Any other type gives NULL.
         */
        public static AvatarIcon get(int type, int talent) {
            switch (type) {
                case 1:
                    return V;
                case 2:
                    return TEACHER;
                case 3:
                    return OFFICIAL;
                case 0:
                    return talent == 2 ? TALENT : NULL;
                default:
                    return NULL;
            }
        }

        public int getIcon() {
            return icon;
        }
    }
}
