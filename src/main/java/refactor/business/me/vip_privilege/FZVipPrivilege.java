/*
 * A plain VIP privilege record whose type is a String.
 */
package refactor.business.me.vip_privilege;

import refactor.common.base.FZBean;

/**
 * 会员特权
 */

public class FZVipPrivilege implements FZBean{

    public String icon;

    public String url;

    public String desc;

    public String type;

    public String sub_title;
}
