/*
 * Result model of a code activation whose single field, type, carries the activated kind.
 */
package com.fz.childmodule.mine.cdkey;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

/**
 *  function: 授权激活兑换码后的返回数据model
 */
@Keep
public class FZRedeemActivite implements IKeep {
    //1是VIP会员，2是FM会员，3是TV会员，4是易米专辑，10是svip会员
    public static final int REDEEM_TYPE_VIP = 1;
    public static final int REDEEM_TYPE_FM = 2;
    public static final int REDEEM_TYPE_TV = 3;
    public static final int REDEEM_TYPE_ALBUM = 4;
    public static final int REDEEM_TYPE_SVIP = 10;
    public static final int REDEEM_TYPE_MAGIC3 = 11;

    /**
     * Stored as received; nothing here checks it against the REDEEM_TYPE values.
     */
    public int type;
}
