/*
 * Binds a material item into a cell built on the common adapter's BaseViewHolder. The cover is
 * loaded with rounded corners, the name shows only when it is non-empty, and the tag stays hidden.
 * findView caches the three views, and updateView fills them on each bind after the PatchProxy
 * checks.
 */
package com.fz.childmodule.mclass.ui_clickread.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZMaterialItem;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MaterialItemVH extends BaseViewHolder {
    /**
     * Static hook read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RoundImageView coverImage;
    public TextView nameView;
    public TextView tagView;

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 13911, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
        coverImage = itemView.findViewById(R.id.mImageCover);
        nameView = itemView.findViewById(R.id.mTvName);
        tagView = itemView.findViewById(R.id.mTvTag);
    }

    @Override
    public int getLayoutResId() {
		return R.layout.child_class_vh_index_material_item;
	}

	@Override
    public void updateView(Object bean, int position) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 13913, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The bean must be an FZMaterialItem, or this cast throws.
		final FZMaterialItem item = (FZMaterialItem) bean;
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 13912, new Class[]{FZMaterialItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The corner radius is 10 dp converted to pixels for the current screen density.
		ChildImageLoader.getInstance().loadRoundImage(mContext, coverImage, item.pic, FZUtils.dpToPx(mContext, 10));
		// TextUtils.isEmpty is true for both null and "", and either case collapses the name row.
		// VISIBLE is set again in the other branch because a recycled view may have been hidden by
		// an earlier item.
		if (TextUtils.isEmpty(item.name)) {
			nameView.setVisibility(View.GONE);
		} else {
			nameView.setVisibility(View.VISIBLE);
			nameView.setText(item.name);
		}
        // The tag is hidden for every item, whatever the item holds.
        tagView.setVisibility(View.GONE);
    }
}
