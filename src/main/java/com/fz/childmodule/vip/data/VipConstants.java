/*
 * Adds vip preference keys and action strings to the tracking constants, which it inherits by
 * extending SensorsConstant.
 */
package com.fz.childmodule.vip.data;

public interface VipConstants extends SensorsConstant {

    String KEY_NOUPDATA_MOUTH = "key_noupdata_mouth";
    String KEY_IS_FORCE_NAVI_SVIP = "KEY_IS_FORCE_NAVI_SVIP";

    /**
     * 会员过期某一天，跳转公众号，不刷新数据
     */
    String ACTION_CANALE_MOUTH = "action_cancle_mouth";
    /**
     * 会员过期某一天，不跳转公众号，刷新数据
     */
    String ACTION_NO_DATA = "action_no_data";
}
