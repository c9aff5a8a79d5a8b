/*
 * Binds a collation entry's name and cover picture into a cell sized for a three-column grid.
 * findView looks up the cover and title and sizes the cell and cover from the screen width, once
 * per view holder. updateView then pads the cell by its column and fills in the text and image on
 * each bind. Each overridable method first lets PatchProxy handle the call and returns early when
 * a patch reports it as supported.
 */
package com.fz.childmodule.mclass.ui_clickread.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTeachMaterialVH extends FZBaseViewHolder{
    /**
     * Static hook read by every PatchProxy.proxy call in this class; while it is unset the normal
     * method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView coverImage;
    public TextView titleView;
    /**
     * Only updateDefaultView reads this value, to find the first cell of a row; the widths in
     * findDefaultView divide by a literal 3 instead.
     */
    public int columnCount = 3; // 每行显示数量
    /**
     * Total horizontal spacing, of which a third goes on one side of each cell; the default 0
     * leaves cells unpadded.
     */
    public int padding = 0;
    public FZTeachMaterialVH(@NonNull OnSelectListener listener){

    }

    @Override
    public void findView(View itemView) {
        // The number passed here identifies this method to the patch system; each method in the
        // class uses a different one.
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 13904, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        findDefaultView(itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_fz_item_materail;
    }

    @Override
    public void updateView(Object bean, int position) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 13907, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The bean must be an FZMyCollation, or this cast throws ClassCastException.
        updateDefaultView((FZMyCollation) bean, position);
    }

    private void findDefaultView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 13906, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        coverImage = itemView.findViewById(R.id.img_cover);
        FrameLayout viewGroup = itemView.findViewById(R.id.layout_cover);
        titleView = itemView.findViewById(R.id.tv_title);
        // 条目宽度按三列计算，封面高度按固定宽高比缩放
        ViewGroup.LayoutParams itemParams = mItemView.getLayoutParams();
        int screenWidth = FZUtils.getScreenWidth(mContext);
        // The cell width is whatever CommonHelper.dividedSpace returns for the current screen
        // width split into three.
        itemParams.width = CommonHelper.dividedSpace(mContext, 21, screenWidth, 3);
        mItemView.setLayoutParams(itemParams);
        // The cast requires the cover to sit directly in a ConstraintLayout; any other parent's
        // params would throw ClassCastException here.
        ViewGroup.MarginLayoutParams coverParams = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
        int coverScreenWidth = FZUtils.getScreenWidth(mContext);
        // The height is the same three-way width divided by 0.7133333, so a width of 214 px gives
        // a height of 300 px.
        coverParams.height = (int) (CommonHelper.dividedSpace(mContext, 21, coverScreenWidth, 3) / 0.7133333F);
        coverImage.setLayoutParams(coverParams);
    }

    private void updateDefaultView(FZMyCollation bean, final int position) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 13905, new Class[]{FZMyCollation.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Integer division drops the remainder: padding 10 gives a side padding of 3.
        int sidePadding = padding / 3;
        // With columnCount 3, positions 0, 3 and 6 get right padding only, and positions 1, 2, 4
        // and 5 get left padding only.
        if (position % columnCount == 0) {
            mItemView.setPadding(0, 0, sidePadding, 0);
        } else {
            mItemView.setPadding(sidePadding, 0, 0, 0);
        }
        titleView.setText(bean.name);
        // The cover is loaded asynchronously from bean.pic into the view found in findDefaultView.
        ChildImageLoader.getInstance().loadImage(mContext, coverImage, bean.pic);
    }

    public interface OnSelectListener{

    }
}
