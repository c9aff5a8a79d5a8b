package com.fz.module.main.homepages.newFm.view;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Binding adapters of the new FM screens; their bodies stand inlined in the generated bindings
 * (FragmentNewFmCourseBindingImpl), which check this class's patch redirect before running them.
 */
public class MyCenterBindingAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
}
