/*
 * View holder for one feature item in the grid built by FZInstituteFeatureVH. findView looks up
 * the icon and title views, and updateView casts the data to a FeatureItem and passes it to bind.
 * bind loads the icon image through ChildImageLoader using mContext and sets the title text.
 * findView has to run first, because bind writes to the views it stores.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.bean.FZInsMainWorkInfo;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZInstituteFeatureItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView icon;
    public TextView title;

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_feature_item;
    }

    @Override
    public void findView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 15924, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        icon = convertView.findViewById(R.id.mImageIcon);
        title = convertView.findViewById(R.id.mTvTitle);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 15926, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Any data other than a FeatureItem makes this cast throw ClassCastException.
        FZInsMainWorkInfo.FeatureItem item = (FZInsMainWorkInfo.FeatureItem) data;

        bind(item, position);
    }

    private void bind(FZInsMainWorkInfo.FeatureItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 15925, new Class[]{FZInsMainWorkInfo.FeatureItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // item.icon is handed to the loader as the image source for the icon view.
        ChildImageLoader.getInstance().loadImage(mContext, icon, item.icon);
        title.setText(item.title);
    }
}
