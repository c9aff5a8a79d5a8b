package com.fz.childmodule.mine.data.javabean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class UnreadMessageCount implements Serializable, IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keep this fixed so serialized instances stay readable after fields are added.
     */
    public static final long serialVersionUID = 1L;
    public int comments;   //评论我的数量
    public int fans;  //新增粉丝数量
    public int shares; //分享数量
    public int gifts; //打赏数量
    public int visitors; //访问量数量
    public String activity_id;
    public int supports; //点赞数量
    public int group; // 报班数量
    public int systems;
    public SystemMessage msg_system = new SystemMessage();

    /**
     * Plain getters; the names differ from the fields, e.g. gifts is read as the reward count and
     * supports as the praise count.
     */
    public int getCommentCount() {
        return comments;
    }

    public int getNewFansCount() {
        return fans;
    }

    public int getShareCount() {
        return shares;
    }

    public int getRewardCount() {
        return gifts;
    }

    public int getSystemCount() {
        return systems;
    }

    public int getVisitorCount() {
        return visitors;
    }

    public int getPraiseCount() {
        return supports;
    }

    public int getGroupCount() {
        return group;
    }
}
