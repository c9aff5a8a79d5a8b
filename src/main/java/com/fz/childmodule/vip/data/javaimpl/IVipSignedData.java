/*
 * Exposes the signed user's level, id, avatar and name, plus the VipData record; getSignedType is
 * lint-restricted to VipLevel codes.
 */
package com.fz.childmodule.vip.data.javaimpl;

import com.fz.childmodule.vip.data.javabean.VipData;
import com.fz.childmodule.vip.data.javaenum.VipLevel;

public interface IVipSignedData {
    @VipLevel
    int getSignedType();

    int getUid();

    String getUserAvatarUrl();

    String getUserName();

    VipData getVipData();
}
