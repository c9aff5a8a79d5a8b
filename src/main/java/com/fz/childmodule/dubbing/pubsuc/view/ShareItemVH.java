/*
 * Binds a ShareItem to the same layout as the padded holder, but leaves the padding as it is.
 * findView caches the icon and name views, which updateView needs. updateView then shows the
 * coloured or grey icon according to selected, followed by the label. Each method checks the
 * Robust PatchProxy first and skips its body when a patch takes the call.
 */
package com.fz.childmodule.dubbing.pubsuc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView imageIcon;
    public TextView tvName;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6051, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        imageIcon = (ImageView) view.findViewById(R.id.mImageIcon);
        tvName = (TextView) view.findViewById(R.id.mTvName);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_share_item;
    }

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 6053, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An item that is not a ShareItem fails here with ClassCastException, before the second
        // patch check.
        ShareItem data = (ShareItem) object;

        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6052, new Class[]{ShareItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // If the chosen resource id is 0, setBackgroundResource removes the background instead of
        // showing an icon.
        imageIcon.setBackgroundResource(data.selected ? data.iconRes : data.iconGreyRes);
        tvName.setText(data.label);
    }
}
