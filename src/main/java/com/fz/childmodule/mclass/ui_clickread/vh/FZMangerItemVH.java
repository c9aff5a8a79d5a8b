/*
 * View holder for one item in the click-read manager list, showing its title and a rounded cover.
 * For items that can be selected it also shows a check mark whose click listener toggles
 * selection. The select listener given to the constructor is read by that click listener. The
 * no-argument constructor leaves it null, so a toggle then changes only the item and its check
 * view.
 */
package com.fz.childmodule.mclass.ui_clickread.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMangerItemVH extends FZBaseViewHolder{
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView coverImage;
    public ImageView checkView;
    public TextView titleView;
    public OnSelectListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_fz_item_collation;
    }

    @Override
    public void findView(@NonNull View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13880, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13882, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // updateView uses coverImage, checkView and titleView, so this lookup must have run first.
        coverImage = (ImageView) view.findViewById(R.id.img_cover);
        checkView = (ImageView) view.findViewById(R.id.img_check);
        FrameLayout coverLayout = (FrameLayout) view.findViewById(R.id.layout_cover);
        titleView = (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 13883,
                new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        final FZMyCollation t = (FZMyCollation) data;
        if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 13881,
                new Class[]{FZMyCollation.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(t.name);
        // The corner radius is 10 dp, converted to pixels for the current display.
        ChildImageLoader.getInstance().loadRoundImage(mContext, coverImage, t.pic, FZUtils.dpToPx(mContext, 10));

        if(t.isCanSelect) {
            checkView.setVisibility(View.VISIBLE);

            checkView.setSelected(t.isSelected);

            // A new listener is set on each bind and captures this row's item and position, so a
            // reused view toggles the item it currently shows.
            checkView.setOnClickListener(new FZMangerItemVH$1(this, t, position));
        } else {
            // A view set to GONE receives no clicks, so items that cannot be selected cannot be
            // toggled.
            checkView.setVisibility(View.GONE);
        }

    }

    public FZMangerItemVH() {

    }

    public FZMangerItemVH(@NonNull OnSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Marker type with no methods; the click listener casts it to the manager fragment's listener
     * class to update the selection count.
     */
    public interface OnSelectListener {
    }

}
