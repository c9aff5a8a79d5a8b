/*
 * Binds a ShareItem to a row of the share-item layout and indents the row 20dp on the left.
 * findView must run before updateView, because updateView writes to the three views that findView
 * looks up. Each method first offers the call to a Robust patch through PatchProxy, and returns
 * early when a patch handles it.
 */
package com.fz.childmodule.dubbing.pubsuc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareItemDDVH extends FZBaseViewHolder {
    /**
     * Robust patch hook; while it is null, every method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView imageIcon;
    public TextView tvName;
    public LinearLayout layoutRoot;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6048, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        imageIcon = (ImageView) view.findViewById(R.id.mImageIcon);
        tvName = (TextView) view.findViewById(R.id.mTvName);
        layoutRoot = (LinearLayout) view.findViewById(R.id.mLayoutRoot);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_share_item;
    }

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 6050, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Anything other than a ShareItem fails here with ClassCastException.
        ShareItem data = (ShareItem) object;

        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6049, new Class[]{ShareItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the left padding is set; top, right and bottom are forced to 0.
        layoutRoot.setPadding(FZUtils.dpToPx(mContext, 20), 0, 0, 0);

        // selected picks the coloured icon; otherwise the grey one is shown.
        imageIcon.setBackgroundResource(data.selected ? data.iconRes : data.iconGreyRes);
        tvName.setText(data.label);
    }
}
