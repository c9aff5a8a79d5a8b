/*
 * AndroidX ViewModel carrying one public boolean, isVisible, which starts false. Nothing here
 * changes it.
 */
package com.fz.childmodule.dubbing.work.works.Utils;

import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;

public class WorksMainViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isVisible;
}
