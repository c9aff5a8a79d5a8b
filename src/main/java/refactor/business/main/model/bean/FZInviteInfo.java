/*
 * Invite message and url; isRemind is true only when if_remind equals 1.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZInviteInfo implements FZBean {

    public String message;
    public String url;

    public int if_remind;

    public boolean isRemind() {
        return if_remind == 1;
    }
}
