/*
 * Holds the server's reply after a student's task is updated; isComplete turns the string flag
 * into a boolean.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StudentTaskUpdateResult implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String uid;
    public String task_id;
    public String is_complete;
    public String stu_work_id;

    public boolean isComplete() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9543, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            // Only the exact string "1" counts; null, "0" or "true" give false.
            return "1".equals(is_complete);
        }
    }
}
