/*
 * Data bean for one visitor entry, with profile fields and a follow flag stored as an int.
 * isFollowing and setIsFollowing map that flag to a boolean, and the icon type is derived from dav
 * through IconTypes.
 */
package refactor.business.me.visitor;

import refactor.business.IconTypes;
import refactor.business.me.FZUserData;
import refactor.common.base.FZBean;

public class FZVisitor extends FZUserData implements IconTypes.IconTypeProvider, FZBean{

    public long id;
    public int visitor_uid;
    public int uid;
    public String avatar;
    public String nickname;
    public String dav;
    public int sex;
    public String info;
    public String area;

    /**
     * 1 means followed and anything else means not followed. changeStatus toggles this with 1 -
     * value, so it must stay 0 or 1.
     */
    public int is_following;

    public int is_follow;

    public String update_time;

    public boolean isFollowing() {
        return this.is_following == 1;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.is_following = isFollowing ? 1 : 0;
    }

    @Override
    public int getIconType() {
        return IconTypes.typeOf(dav);
    }

}
