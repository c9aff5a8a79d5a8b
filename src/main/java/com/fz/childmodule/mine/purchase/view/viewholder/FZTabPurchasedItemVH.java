/*
 * Shows one purchase tab title per row, with a divider line on every row but the first. findView
 * binds the two views and must come before updateView. Each method first lets an installed
 * hot-patch take the call.
 */
package com.fz.childmodule.mine.purchase.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZTabPurchasedItemVH extends BaseViewHolder{
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.viewLine)
    public View viewLine;
    @BindView(R2.id.textTitle)
    public TextView textTitle;

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 19753,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
    }

    @Override public int getLayoutResId() {
        return R.layout.module_mine_view_my_purchase_item;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this,
                changeQuickRedirect, false, 19755, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item must be a String; anything else throws ClassCastException, while null leaves
        // the title and divider as they were.
        String title = (String) item;
        if (!PatchProxy.proxy(new Object[]{title, new Integer(position)}, this, changeQuickRedirect, false, 19754,
                new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported &&
                title != null) {
            textTitle.setText(title);
            // Recycled holders need both branches: position 0 hides the line, and position 3 shows
            // it again even if the view last held position 0.
            if (position == 0){
                viewLine.setVisibility(View.GONE);
            }else {
                viewLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
