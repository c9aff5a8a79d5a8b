/*
 * Maps a contest participant from the server onto the FZIUser interface. isVip treats any is_vip
 * of 1 or more as VIP, so 0 and negative values mean not VIP.
 */
package refactor.business.contest.model.bean;

import refactor.common.base.FZIUser;

/**
 * Function: 参赛用户
 */
public class FZContestUser implements FZIUser {
    private String uid; // 用户id
    private String nickname; // 用户昵称,
    private String avatar; // 用户头像,
    private int is_vip; // 是否为vip。1为是，0为否。

    @Override
    public String getNickName() {
        return nickname;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public boolean isVip() {
        return is_vip >= 1;
    }
}
