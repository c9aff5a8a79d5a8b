/*
 * Holds VIP status and end time; is_vip is an int where 1 means VIP, and the end time is formatted
 * through DateUtil.
 */
package com.prilavex.child.peiyin.model.entity;

import refactor.common.utils.DateUtil;

public class VipInfo {

    public String vip_endtime;
    private int is_vip;

    public void setIsVip(boolean isVip) {
        is_vip = isVip ? 1 : 0;
    }

    public boolean isVip() {
        return is_vip == 1;
    }

    public String getFormatVipEndTime() {
        return DateUtil.formatDate(vip_endtime);
    }
}
