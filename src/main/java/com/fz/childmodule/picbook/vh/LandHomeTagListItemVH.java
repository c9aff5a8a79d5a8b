/*
 * Shows one tag in a tag list. findView looks up the single text view. updateView copies the tag's
 * text and selected flag onto that view and picks colour c1 when the tag is selected and c3
 * otherwise. Each method starts with a PatchProxy check that can take over the call.
 */
package com.fz.childmodule.picbook.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.impl.ITagItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandHomeTagListItemVH<T extends ITagItem> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView tagView;

    @Override
    public int getLayoutResId() {
        return R.layout.picbook_vh_land_home_taglist_item;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21072, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        tagView = view.findViewById(R.id.mTvTag);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 21074, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must implement ITagItem, otherwise this cast throws ClassCastException.
        ITagItem itemData = (ITagItem) data;
        // A second check with the typed signature follows the Object one, so either form of the
        // call can be taken over.
        if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 21073, new Class[]{ITagItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tagView.setText(itemData.getTagStr());
        // setSelected changes only the view's selected state; the colour below is set separately
        // from the same flag, so the two must be kept in step.
        tagView.setSelected(itemData.isTagSelected());
        tagView.setTextColor(mContext.getResources().getColor(itemData.isTagSelected() ? R.color.c1 : R.color.c3));
    }
}
