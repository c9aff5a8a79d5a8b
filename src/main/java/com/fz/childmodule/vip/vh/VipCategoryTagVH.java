/*
 * Shows one category tag, labelling it with the category's name, or its title when the name is
 * empty. It styles the tag as selected or unselected from isChecked. bindData casts the item to
 * VipHomeCategory and passes it to updateView. findView must have run first so that tagText is
 * set.
 */
package com.fz.childmodule.vip.vh;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipHomeCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipCategoryTagVH extends MyBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView tagText;

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 26965,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        VipHomeCategory category = (VipHomeCategory) data;
        updateView(category, position);
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26964, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        tagText = view.findViewById(R.id.mTvTag);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vipcategorytag;
    }

    private void updateView(VipHomeCategory category, int position) {
        if (PatchProxy.proxy(new Object[]{category, new Integer(position)}, this, changeQuickRedirect, false, 26963,
                new Class[]{VipHomeCategory.class, int.class}, void.class).isSupported) {
            return;
        }
        // If both name and title are empty, the text from the previous binding stays on the
        // recycled view.
        if (!TextUtils.isEmpty(category.name)) {
            tagText.setText(category.name);
        } else if (!TextUtils.isEmpty(category.title)) {
            tagText.setText(category.title);
        }
        // For a checked tag this colour is replaced further down, so a checked tag ends with
        // #F0B23E.
        if (category.isChecked) {
            tagText.setTextColor(mContext.getResources().getColor(R.color.module_viparea_c38));
        } else {
            tagText.setTextColor(mContext.getResources().getColor(R.color.lib_childbase_c3));
        }
        TextPaint paint = tagText.getPaint();
        // Both branches set the bold flag and background, so a recycled view never keeps the
        // selected look.
        if (category.isChecked) {
            paint.setFakeBoldText(true);
            tagText.setBackgroundResource(R.drawable.module_viparea_bg_cx_radius_360dp);
            tagText.setTextColor(Color.parseColor("#F0B23E"));
        } else {
            paint.setFakeBoldText(false);
            tagText.setBackgroundColor(Color.WHITE);
        }
    }
}
