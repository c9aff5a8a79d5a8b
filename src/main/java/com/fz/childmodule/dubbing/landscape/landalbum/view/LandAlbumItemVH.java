/*
 * Album grid cell for landscape screens that uses its own layout and, once its views are found,
 * sizes the content box from the screen width: the width comes from CommonHelper.spaceAfterItems
 * and the height keeps a 168:95 ratio.
 */
package com.fz.childmodule.dubbing.landscape.landalbum.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.album.view.AlbumItemVH;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 横向生成宫格
 */

public class LandAlbumItemVH extends AlbumItemVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.layout_content)
    public RelativeLayout mLayoutContent;

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_land_album_item;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3951, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        super.findView(view);
        // The cast requires layout_content's parent in m_dub_view_land_album_item to be a
        // LinearLayout, and mLayoutContent must already be bound when super.findView returns.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutContent.getLayoutParams();
        int parentWidth = FZUtils.getScreenWidth(mContext);
        int itemWidth = CommonHelper.spaceAfterItems(mContext, 10, 5, parentWidth, 4);
        // 宽高比 168:95
        int itemHeight = itemWidth * 95 / 168;
        // Integer math truncates: a width of 300 gives 300 * 95 / 168 = 28500 / 168 = 169 px high.
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        mLayoutContent.setLayoutParams(layoutParams);
    }
}
