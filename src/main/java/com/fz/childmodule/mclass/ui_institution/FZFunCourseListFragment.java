/*
 * Subclass of FZFunDubListFragment that adds only a static factory returning a new instance.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.meituan.robust.ChangeQuickRedirect;

public class FZFunCourseListFragment extends FZFunDubListFragment {
    public static FZFunCourseListFragment getInstance() {
        return new FZFunCourseListFragment();
    }


    public static ChangeQuickRedirect changeQuickRedirect;

}
