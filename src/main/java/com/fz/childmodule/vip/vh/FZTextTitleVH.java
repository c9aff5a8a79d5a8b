/*
 * Shows the title of a FZVipPrivilegePresenter.FZTextTitle item in tv_title of
 * module_viparea_fz_item_privilege_title; findView looks the view up once and updateView copies
 * the title on each bind.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.ui.presenter.FZVipPrivilegePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZTextTitleVH extends BaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView textView;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26881, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        textView = view.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_fz_item_privilege_title;
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 26882, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // When no patch takes over, any item that is not FZTextTitle throws ClassCastException
        // here, and a null item throws when its title is read.
        FZVipPrivilegePresenter.FZTextTitle title = (FZVipPrivilegePresenter.FZTextTitle) o;
        textView.setText(title.title);
    }
}
