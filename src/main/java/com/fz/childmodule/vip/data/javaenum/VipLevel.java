/*
 * Int membership levels from 0 to 2; IVipSignedData.getSignedType is annotated to return one of
 * them.
 */
package com.fz.childmodule.vip.data.javaenum;

import androidx.annotation.IntDef;

@IntDef({VipLevel.NORMAL, VipLevel.VIP, VipLevel.SVIP})
public @interface VipLevel {

    int NORMAL = 0; //普通用户
    int VIP = 1;	//普通会员
    int SVIP = 2;	//超级会员
}
