/*
 * Shows the fixed home error layout, and updateView ignores its item, so the view looks the same
 * at every position.
 */
package com.fz.module.main.view;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;

public class ErrorViewHolder extends MainModuleBaseViewHolder{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutResId() {
        return R.layout.view_home_error;
    }

    @Override
    public void updateView(Object obj, int position) {
    }
}
