/*
 * Holds the three magic reward amounts as strings. toString lists them in exp, stone, active
 * order.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TaskPrize implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String magic_exp;
    public String magic_stone;
    public String magic_active;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32343, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // With magic_exp "10" and the rest unset, this yields TaskPrize{magic_exp='10',
        // magic_stone='null', magic_active='null'}.
        final StringBuilder sb = new StringBuilder();
        sb.append("TaskPrize{");
        sb.append("magic_exp='").append(magic_exp).append('\'');
        sb.append(", magic_stone='").append(magic_stone).append('\'');
        sb.append(", magic_active='").append(magic_active).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
