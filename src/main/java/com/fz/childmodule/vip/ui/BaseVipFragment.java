/*
 * Abstract BaseFragment subclass whose only addition is a static patch hook field.
 */
package com.fz.childmodule.vip.ui;

import com.fz.lib.base.fragment.BaseFragment;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class BaseVipFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
}
