/*
 * Shows one line of text from a FZVipPrivilegePresenter.FZTextMore item in tv_text of
 * module_viparea_fz_item_center_text; findView looks the view up once and updateView copies the
 * item's text on each bind.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.ui.presenter.FZVipPrivilegePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZTextMoreVH extends BaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView textView;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26879, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        textView = view.findViewById(R.id.tv_text);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_fz_item_center_text;
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 26880, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // When no patch takes over, any item that is not FZTextMore throws ClassCastException
        // here, and a null item throws when its text is read.
        FZVipPrivilegePresenter.FZTextMore textMore = (FZVipPrivilegePresenter.FZTextMore) o;
        textView.setText(textMore.text);
    }
}
