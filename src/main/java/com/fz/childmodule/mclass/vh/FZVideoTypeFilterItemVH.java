/*
 * Renders one NatureItem as a filter label, using the same layout and view id as
 * FZVideoFilterItemVH but taking its text from nature_title. findView must run before updateView,
 * which colors and labels the TextView found there. A PatchProxy check comes before each method
 * body, with a second typed check after the cast in updateView.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.NatureItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVideoTypeFilterItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView tvFilter;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16057, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // The inner check uses its own patch key, so the lookup can be patched apart from the
        // outer method.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16059, new Class[]{View.class},
                void.class).isSupported) {
            tvFilter = (TextView) view.findViewById(R.id.mTvVideoFilter);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_videofilter_item;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16060,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        NatureItem cateItem = (NatureItem)item;
        if (!PatchProxy.proxy(new Object[]{cateItem, new Integer(position)}, this, changeQuickRedirect, false, 16058,
                new Class[]{NatureItem.class, int.class}, void.class).isSupported) {
            // Selected items take color c1 and others c4. Writing a color in both branches keeps a
            // reused holder from carrying over the last item's state.
            if (cateItem.mIsSelected) {
                tvFilter.setTextColor(mContext.getResources().getColor(R.color.c1));
            } else {
                tvFilter.setTextColor(mContext.getResources().getColor(R.color.c4));
            }

            tvFilter.setText(cateItem.nature_title);
        }
    }
}
