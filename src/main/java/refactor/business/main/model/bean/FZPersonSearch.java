/*
 * Person search result with profile, counts and follow flags. isFollowing reads is_following,
 * isFollowed reads is_follow, and isVip is true only for 1. getIconType maps dav through
 * IconTypes.
 */
package refactor.business.main.model.bean;

import refactor.business.IconTypes;
import refactor.common.base.FZBean;

public class FZPersonSearch implements FZBean, IconTypes.IconTypeProvider {

    public String uid;
    public String avatar;
    public int identity;

    public String nickname;

    public int sex;

    public int shows;//秀场视频总数

    public String school;

    public String area;

    public int fans;//粉丝数

    public int is_vip;
    public String dav;
    public int is_following;//是否关注了他
    public int is_follow;//是否是他的粉丝

    public String school_str;
    public String user_number;

    public boolean isFollowing() {
        return is_following == 1;
    }

    public boolean isFollowed() {
        return is_follow == 1;
    }

    @Override
    public int getIconType() {
        return IconTypes.toIconType(dav);
    }

    public boolean isVip() {
        return is_vip == 1;
    }
}
