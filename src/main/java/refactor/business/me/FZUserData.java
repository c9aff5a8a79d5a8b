/*
 * User data bean whose VIP check treats only the value 1 as VIP.
 */
package refactor.business.me;

import refactor.common.base.FZBean;

public class FZUserData implements FZBean {


    protected int is_vip;

    public boolean isVip() {
        return is_vip == 1;
    }
}
