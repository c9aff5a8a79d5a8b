/*
 * Shows one themed album card. findView looks up the cover, the status label and two tags, then
 * sizes the card through adjustHeight. updateView fills these views from a PicBookThemeItem.
 * Because bindViews calls the overridable adjustHeight, a subclass can change the card size
 * without touching the binding. Each method first runs a PatchProxy check that can take over the
 * call.
 */
package com.fz.childmodule.picbook.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.bean.PicBookThemeItem;
import com.fz.childmodule.picbook.utils.SetTagUtil;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 多听专辑
 */
public class ThemeListItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView cover;
    public TextView tag1;
    public TextView tag2;
    public TextView status;

    @Override
    public int getLayoutResId() {
        return R.layout.picbook_vh_theme_list_item;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21076, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        bindViews(view);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 21080, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must be a PicBookThemeItem, otherwise this cast throws ClassCastException.
        PicBookThemeItem itemData = (PicBookThemeItem) data;
        if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 21077, new Class[]{PicBookThemeItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cover is loaded with a rounding value of 4 dp, converted to pixels for the current
        // screen density.
        ChildImageLoader.getInstance().loadRoundImage(mContext, cover, itemData.pic, FZUtils.dpToPx(mContext, 4));
        // Read takes precedence: an item that is both read and listened shows only the read label,
        // and an item that is neither hides the label with GONE.
        if (itemData.isRead()) {
            status.setVisibility(View.VISIBLE);
            status.setText("已读");
        } else if (itemData.isListened()) {
            status.setVisibility(View.VISIBLE);
            status.setText("已听");
        } else {
            status.setVisibility(View.GONE);
        }
        // Both tags are reset first because a reused holder still shows the previous item's tags;
        // tag1 is then shown only for explained items, and tag2 is left to SetTagUtil.
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        if (itemData.isExplain()) {
            tag1.setVisibility(View.VISIBLE);
            tag1.setText("讲解");
        }
        SetTagUtil.setTag(itemData, tag2);
    }


    /**
     * The parameter shadows the mItemView field; the lookups use the parameter, while adjustHeight
     * reads the field.
     */
    private void bindViews(View mItemView) {
        if (PatchProxy.proxy(new Object[]{mItemView}, this, changeQuickRedirect, false, 21078, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        cover = mItemView.findViewById(R.id.mImgCover1);
        status = mItemView.findViewById(R.id.mTvStatus1);
        tag1 = mItemView.findViewById(R.id.mTvSubTag1);
        tag2 = mItemView.findViewById(R.id.mTvSubTag2);

        // Sizing runs once, when the views are looked up, and not on each updateView.
        adjustHeight();
    }

    public void adjustHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The item view must already have layout params, because they are used without a null
        // check.
        ViewGroup.LayoutParams params = mItemView.getLayoutParams();
        // The width uses integer division, so a 1080 px screen gives 360. The height is computed
        // in float and then truncated: 360*137/106 = 465.
        params.width = FZUtils.getScreenWidth(mContext) / 3;
        params.height = (int) (params.width * 137f / 106);
        mItemView.setLayoutParams(params);
    }
}
