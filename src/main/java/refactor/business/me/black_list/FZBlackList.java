/*
 * Bean for one blocked-user entry. It holds the avatar, the blocked user's id and the nickname,
 * read through the getters for head, uid and name.
 */
package refactor.business.me.black_list;

import refactor.common.base.FZBean;

public class FZBlackList implements FZBean {
    private String avatar;
    private String black_uid;
    private String nickname;

    public String getUid() {
        return this.black_uid;
    }

    public String getHead() {
        return this.avatar;
    }

    public String getName() {
        return this.nickname;
    }
}
