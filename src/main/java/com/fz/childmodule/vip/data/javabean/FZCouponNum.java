package com.fz.childmodule.vip.data.javabean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class FZCouponNum implements IKeep {
    /**
     * The server sends the total; nothing here checks that it equals the sum of the two counts.
     */
    public int nouseds; //未使用数量 = vip_nouseds + svip_nouseds
    public int vip_nouseds; //未使用VIP数量
    public int svip_nouseds; //未使用SVIP数量
    public int useds; //已使用
    public int expires; //已过期
    /**
     * Kept as text as the server sends it; parse before doing arithmetic.
     */
    public String max_vip_cut_amount; //最大减免
    public String max_svip_cut_amount; //最大减免
}
