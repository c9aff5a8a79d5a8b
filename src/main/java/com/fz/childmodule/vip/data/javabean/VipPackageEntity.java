/*
 * Holds a package's id, amount, discount badge and description as text; isSvip treats only svip ==
 * 1 as SVIP.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class VipPackageEntity implements IKeep{
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id; // ID
    public String amount;//总金额
    public String discount;//小标识
    public String desc; // 描述文案
    public int svip;
    public boolean isSvip(){
        return svip==1;
    }
}
