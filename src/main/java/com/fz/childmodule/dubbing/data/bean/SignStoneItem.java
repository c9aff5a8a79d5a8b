package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * A reward row: on sign-in day sign_days, nums crystals are given, or extra_nums for VIP.
 */
public class SignStoneItem implements IKeep{

    /**
     * sign_days : 2	签到第几次可以有水晶
     * nums : 1	水晶数量
     * extra_nums : 3	vip水晶数量
     */

    public int sign_days;
    public int nums;
    public int extra_nums;

}
