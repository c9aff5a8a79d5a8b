/*
 * Select listener handed to each FZMangerItemVH that createViewHolder builds; it only keeps the
 * owning fragment, which is stored when it is constructed.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.fz.childmodule.mclass.ui_clickread.vh.FZMangerItemVH;
import com.meituan.robust.ChangeQuickRedirect;

public class FZClickReadManagerFragment$1 implements FZMangerItemVH.OnSelectListener {
public final FZClickReadManagerFragment fragment;
public static ChangeQuickRedirect changeQuickRedirect;

public FZClickReadManagerFragment$1(FZClickReadManagerFragment fragment) {
    super();
    this.fragment = fragment;
}
}
