/*
 * View holder for one entry in a list of InstitutePopWinData: it shows the entry's name and shows
 * the item image only when the entry is selected. findView looks up the name and image views, and
 * updateView casts the data and hands it to bindData, so findView must run before updateView.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.impl.InstitutePopWinData;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZInstituteItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView nameView;
    public ImageView itemImage;

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_item;
    }

    @Override
    public void findView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 15932, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        nameView = (TextView) convertView.findViewById(R.id.mTvItemName);
        itemImage = (ImageView) convertView.findViewById(R.id.mImageItem);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 15934, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        InstitutePopWinData rankData = (InstitutePopWinData) data;
        bindData(rankData, position);
    }

    private void bindData(InstitutePopWinData rankData, int position) {
        if (PatchProxy.proxy(new Object[]{rankData, new Integer(position)}, this, changeQuickRedirect, false, 15933, new Class[]{InstitutePopWinData.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        nameView.setText(rankData.getName());
        // Both branches set visibility, so a recycled holder never keeps the image from an entry
        // that was selected before; GONE also removes the image's space from the layout.
        if (rankData.isSelected()) {
            itemImage.setVisibility(View.VISIBLE);
        } else {
            itemImage.setVisibility(View.GONE);
        }
    }
}
