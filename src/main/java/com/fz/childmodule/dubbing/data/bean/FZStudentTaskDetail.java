/*
 * A task completion record; allComplete turns the string all_complete into a boolean.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZStudentTaskDetail implements IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String is_complete;   //  1表示完成，0表示未完成
    public String all_complete;  //  全部完成完成，0表示未完成

    public boolean allComplete() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2609, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the exact string "1" gives true; null, "0" and any other text give false, and
        // calling equals on the literal avoids dereferencing null.
        return "1".equals(all_complete);
    }
}
