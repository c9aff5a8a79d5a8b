/*
 * Binds one album item's title and cover image into a card row. findView caches the three views
 * from the layout that getLayoutResId names, and updateView casts the item and fills those views.
 * In landscape, updateView also recomputes the card height from the screen width, using the
 * mContext that the BaseViewHolder base supplies.
 */
package com.fz.childmodule.square.ui.squareHome.albumSort;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.CommonHelper;

import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.squareHome.albumSort.bean.AlbumBean;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class AlbumContentVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once at construction; decides whether every bind resizes the card.
     */
    public boolean landscape;

    public ImageView imageView;
    public TextView titleView;
    public CardView cardView;

    public AlbumContentVH(boolean landscape) {
        this.landscape = landscape;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21703, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        imageView = (ImageView) view.findViewById(R.id.img);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        cardView = (CardView) view.findViewById(R.id.card_view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_item_albumvh_content;
    }

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, position}, this, changeQuickRedirect, false, 21706, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Items must be AlbumBean.AlbumItemBean; any other type throws ClassCastException.
        AlbumBean.AlbumItemBean data = (AlbumBean.AlbumItemBean) object;
        updateDataAndView(data, position);
    }

    private void updateDataAndView(AlbumBean.AlbumItemBean data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 21704, new Class[]{AlbumBean.AlbumItemBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An empty title or picture skips the update and leaves whatever the view already shows.
        if (!TextUtils.isEmpty(data.nature_title)) {
            titleView.setText(data.nature_title);
        }
        if (!TextUtils.isEmpty(data.pic)) {
            ChildImageLoader.getInstance().loadImage(mContext, imageView, data.pic);
        }
        // 横屏时按屏幕宽度调整卡片高度
        if (landscape) {
            changeContentViewSize();
        }
    }

    private void changeContentViewSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21705, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The height comes from the screen width: CommonHelper.remainingSpace takes margin 10 and
        // 5 columns, and dividedSpace takes padding 30 and 6 parts. That result is scaled by 0.56,
        // so if dividedSpace returns 200, the height is (int) 112.0 = 112.
        int margin = 10;
        int columnCount = 5;
        int padding = 30;
        int width = FZUtils.getScreenWidth(mContext);
        int horizontalSpace = CommonHelper.remainingSpace(mContext, margin, columnCount, width);
        int mItemHeight = (int) (CommonHelper.dividedSpace(mContext, padding, horizontalSpace, 6) * 0.56f);
        // The cast requires the card's parent to lay it out with LinearLayout params; setting them
        // back applies the new height.
        LinearLayout.LayoutParams layoutPrams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        layoutPrams.height = mItemHeight;
        cardView.setLayoutParams(layoutPrams);
    }
}
