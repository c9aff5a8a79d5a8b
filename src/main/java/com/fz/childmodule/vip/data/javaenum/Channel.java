package com.fz.childmodule.vip.data.javaenum;

import androidx.annotation.IntDef;

/**
 * Carrier codes start at 1, so 0 is not a valid Channel.
 */
@IntDef({Channel.DIANXIN, Channel.YIDONG, Channel.LIANTONG})
public @interface Channel {

    //电信
    int DIANXIN = 1;
    //移动
    int YIDONG = 2;
    //联通
    int LIANTONG = 3;

}
