/*
 * Comparator that orders StrengthenSentencesBean entries by totalScore, lowest first. Each
 * totalScore string goes through Utils.parseIntOrDefault with 0 as the fallback argument. For "70"
 * against "62" it returns 8, so "62" sorts first. The presenter passed to the constructor is not
 * stored.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public class FZTaskDetailStudentPresenter$5 implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZTaskDetailStudentPresenter$5(FZTaskDetailStudentPresenter presenter) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 12855, new Class[]{Object.class, Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        TaskDetailReport.StrengthenSentencesBean r1 = (TaskDetailReport.StrengthenSentencesBean) o1;
        TaskDetailReport.StrengthenSentencesBean r2 = (TaskDetailReport.StrengthenSentencesBean) o2;
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{r1, r2}, this, changeQuickRedirect, false, 12854, new Class[]{TaskDetailReport.StrengthenSentencesBean.class, TaskDetailReport.StrengthenSentencesBean.class}, Integer.TYPE);
        if (typedResult.isSupported) {
            return ((Integer) typedResult.result).intValue();
        }
        // The fallback 0 gives a totalScore that will not parse the same rank as a real score of
        // 0, so such entries sort ahead of parsed scores.
        return Utils.parseIntOrDefault(r1.totalScore, 0) - Utils.parseIntOrDefault(r2.totalScore, 0);
    }
}
