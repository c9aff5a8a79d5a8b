/*
 * Draws one row of the rank level list. updateView casts the adapter's item to a level bean, shows
 * its name and colors the text by the bean's selected flag. Selection is therefore decided by
 * whoever sets that flag before the list refreshes.
 */
package com.fz.module.main.rank.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.module.main.R;
import com.fz.module.main.rank.bean.FZRankLevel;
import com.fz.module.main.view.MainModuleBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankLevelItemVH extends MainModuleBaseViewHolder{

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(3803)
    public TextView textName;

    @Override
    public void findView(View mItemView) {
        if (PatchProxy.proxy(new Object[]{mItemView}, this, changeQuickRedirect, false, 33947, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(mItemView);
    }

    @Override
    public int getLayoutResId() {
        // Row layout for this holder; its name text view ends up in textName through the generated
        // binding class.
        return R.layout.module_main_view_rank_level_item;
    }

    @Override
    public void updateView(final Object data, final int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 33949, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A data object of any other type throws ClassCastException here.
        FZRankLevel item = (FZRankLevel) data;
        // A second patch check runs under the typed signature, and a null item returns early,
        // leaving the row's previous text and color in place.
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 33948, new Class[]{FZRankLevel.class, Integer.TYPE}, Void.TYPE).isSupported || item == null) {
            return;
        }
        textName.setText(item.name);
        // Both branches set a color, so a recycled row never keeps the selected color of the item
        // it showed before.
        if (item.isSelected) {
            textName.setTextColor(mContext.getResources().getColor(R.color.c1));
        } else {
            textName.setTextColor(mContext.getResources().getColor(R.color.c4));
        }
    }
}
