/*
 * A user's results for an exercise set: one ExerciseItem per answered exercise, a completion flag,
 * and the total time kept as a string. The getters turn these into ints for display.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class ExerciseExerciseRecord implements IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ExerciseItem> exercise_results;
    public String is_complete;
    public String total_time;

    // Field names are the serialized keys and must stay as they are.
    public static class ExerciseItem implements IKeep, Serializable {
        public String c;
        public String id;
        public String r;
        public String s;
        public String t;
    }

    public int getCostTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9423, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Passes total_time to Utils.parseIntOrDefault with 0 as the fallback value.
        return Utils.parseIntOrDefault(this.total_time, 0);
    }

    /**
     * Counts the result entries, and a null list counts as 0, so the value is how many exercises
     * have a stored result.
     */
    public int getDoneCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9422, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (this.exercise_results == null) {
            return 0;
        } else {
            return this.exercise_results.size();
        }
    }
}
