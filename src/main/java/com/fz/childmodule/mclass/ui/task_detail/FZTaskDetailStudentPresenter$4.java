/*
 * Comparator that orders WordPhoneResult entries by score, lowest first, comparing the scores cut
 * down to int. For 72.9 against 80.1 it returns 72 - 80 = -8. The presenter passed to the
 * constructor is not stored. Two PatchProxy checks can each return a patched result before the
 * comparison runs.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import com.fz.lib.lib_grade.GradeResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public class FZTaskDetailStudentPresenter$4 implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZTaskDetailStudentPresenter$4(FZTaskDetailStudentPresenter presenter) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 12853, new Class[]{Object.class, Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        GradeResult.WordPhoneResult r1 = (GradeResult.WordPhoneResult) o1;
        GradeResult.WordPhoneResult r2 = (GradeResult.WordPhoneResult) o2;
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{r1, r2}, this, changeQuickRedirect, false, 12852, new Class[]{GradeResult.WordPhoneResult.class, GradeResult.WordPhoneResult.class}, Integer.TYPE);
        if (typedResult.isSupported) {
            return ((Integer) typedResult.result).intValue();
        }
        // Each score is cast to int before subtracting, so scores such as 72.2 and 72.9 count as
        // equal.
        return (int) r1.getScore() - (int) r2.getScore();
    }
}
