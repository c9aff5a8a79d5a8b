/*
 * Holds one message-board comment as loose public fields plus a list of nested replies. Through
 * IGetType it reports an icon type that depends only on whether an avatar-frame string is present.
 * getMainComment copies the author, text, audio and time fields into a new Comment, so the
 * top-level entry can be handled like a reply. It leaves out dav, is_vip, reply, is_top and
 * is_teacher.
 */
package com.fz.childmodule.justalk.chat.data;

import android.text.TextUtils;

import com.fz.childmodule.justalk.data.javabean.Comment;
import com.fz.childmodule.justalk.data.javaimpl.IGetType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentWrapper implements Serializable, IGetType {
    private static final long serialVersionUID = 1;

    public long id;//留言ID
    public int uid;//发言人UID
    public String nickname;//发言人昵称
    public String to_nickname;//回复人昵称
    public String avatar;//发言人头像
    public String comment;//文字留言，若为空则表示是语音留言
    public String audio;//语音文件
    public String audio_timelen;//语音文件播放时长
    public String create_time;//留言时间，Y-m-d H:i:s
    public String dav;//头像框
    /**
     * Private and read only through isVip.
     */
    private int is_vip;//1：vip

    public List<Comment> reply = new ArrayList<>();

    public int is_top;//	int	1置顶 2无置顶
    public int is_teacher;//int	1教师，2非教师

    /**
     * Gives -1 when dav is null or empty and 2 otherwise; no other value can come out.
     */
    private int getType(String dav) {
        return TextUtils.isEmpty(dav) ? -1 : 2;
    }

    @Override public int getIconType() {
        return getType(dav);
    }

    public Comment getMainComment() {
        Comment commentTmp = new Comment();

        commentTmp.id = id;
        commentTmp.uid = uid;
        commentTmp.nickname = nickname;
        commentTmp.to_nickname = to_nickname;
        commentTmp.avatar = avatar;
        commentTmp.comment = comment;
        commentTmp.audio = audio;
        commentTmp.audio_timelen = audio_timelen;
        commentTmp.create_time = create_time;

        return commentTmp;
    }

    /**
     * Only the value 1 counts as VIP; 0 or any other number gives false.
     */
    public boolean isVip() {
        return is_vip == 1;
    }
}
