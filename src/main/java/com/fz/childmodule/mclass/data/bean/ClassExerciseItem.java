/*
 * Exercise row that gives its average correct rate as a whole percentage and its sort value
 * through ImplExerciseTch.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.mclass.data.impl.ImplExerciseTch;
import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ClassExerciseItem implements IKeep, ImplExerciseTch {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String avg_right_rate;
    public String exercise_id;
    public String sort;

    @Override
    public int getPrecent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9419, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            // Removes "0." and then any remaining dot before parsing, so "0.85" becomes "85" and
            // gives 85; a null or unparsable value throws, and the catch then returns 100.
            return Integer.parseInt(this.avg_right_rate.replace("0.", "").replace(".", ""));
        } catch (Exception unused) {
            return 100;
        }
    }


    @Override
    public String getSort() {
        return this.sort;
    }
}
