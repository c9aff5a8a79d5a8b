/*
 * Renders one FZGroupCategory.ChooseBean.ListBeanX as a category chip whose background and text
 * color show whether it is selected. findView hands the view to ButterKnife, which fills textName
 * through FZWordVH_ViewBinding, so findView must run before updateView. A PatchProxy check comes
 * first in each method, and a second typed check guards the rendering after the cast.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZGroupCategory;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZWordVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.textName) public TextView textName;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16065, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_view_course_category_grid_item;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16067,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        FZGroupCategory.ChooseBean.ListBeanX category = (FZGroupCategory.ChooseBean.ListBeanX)item;
        if (!PatchProxy.proxy(new Object[]{category, new Integer(position)}, this, changeQuickRedirect, false, 16066,
                new Class[]{FZGroupCategory.ChooseBean.ListBeanX.class, int.class}, void.class).isSupported) {
            textName.setText(category.name);
            // Selected chips get the green background with opaque white text given as an ARGB
            // literal; others get the grey background with color c4. Each branch sets both
            // background and color, so a rebind fully replaces the previous look.
            if (category.isSelected) {
                textName.setBackgroundResource(R.drawable.child_class_btn_bg_corner4dp_green_normal);
                textName.setTextColor(0xFFffffff);
            } else {
                textName.setBackgroundResource(R.drawable.child_class_btn_bg_corner4dp_grey_normal);
                textName.setTextColor(mContext.getResources().getColor(R.color.c4));
            }
        }
    }
}
