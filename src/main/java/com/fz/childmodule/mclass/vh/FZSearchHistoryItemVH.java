/*
 * Shows one past search keyword. findView caches the text view, and updateView casts the item to
 * PickSearchHistory and shows its keyword.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.bean.PickSearchHistory;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSearchHistoryItemVH extends FZBaseViewHolder {
    /**
     * Checked by PatchProxy before each method body, which is skipped when a redirect handles it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView keywordText;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16026, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must run before updateView, which writes to keywordText unguarded.
        keywordText = (TextView) view.findViewById(R.id.mTvKeywrold);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_search_history;
    }

    @Override
    public void updateView(Object object, int pos) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(pos)}, this, changeQuickRedirect, false, 16028, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any other item type throws ClassCastException here.
        PickSearchHistory bean = (PickSearchHistory) object;
        updateView(bean, pos);
    }

    private void updateView(PickSearchHistory bean, int pos) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(pos)}, this, changeQuickRedirect, false, 16027, new Class[]{PickSearchHistory.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        keywordText.setText(bean.keyword);
    }
}
