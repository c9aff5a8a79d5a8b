/*
 * Serializable record for one message-reminder item received from the messages request. The
 * presenter reads status, is_following and the ids; the row view reads the name, avatar, is_follow
 * and VIP state.
 */
package refactor.business.me.new_fans;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZMessageRemindInfo implements Serializable, FZBean {

    private static final long serialVersionUID = 1L;
    public int id;
    public String msg_type; // 消息类型
    public int from_uid; // 发送者id
    public int tyid; // 关联主体
    public int comment_id; // 评论id
    public String nickname; // 发送者昵称
    public String avatar; // 发送者图像
    public int is_follow; // 是否关注发送者
    private int is_vip; // 是否是vip
    public String content; // 内容
    public int status; // 消息处理状态
    public long create_time; // 操作时间
    public int is_following; // 用户是否已和消息发送者建立关注关系

    /** 是否是vip */
    public boolean isVip() {
        return is_vip == 1;
    }
}
