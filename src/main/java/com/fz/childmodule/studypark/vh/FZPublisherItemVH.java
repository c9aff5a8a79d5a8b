/*
 * Shows one publisher as a cover image with a name in a grid. The orientation string picks between
 * two layouts: "land" uses fixed-size covers, and any other value (including empty) uses a
 * 3-column portrait grid. findView computes the cover size once. updateView then sets content and,
 * in portrait, side padding by column, or hides the item when there is no publisher.
 * loadSelectableBackground, if wanted, must be called before findView, because findView reads its
 * result.
 */
package com.fz.childmodule.studypark.vh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.FZChoosePublisher;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPublisherItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView coverView;
    public LinearLayout coverLayout;
    public TextView titleView;

    /**
     * Read in findView and on every bind. Change it before findView so that the cover height and
     * the column padding agree.
     */
    public int columnCount = 3;
    /**
     * Holds the px value of 3 dp once findView has run. It is subtracted between columns when
     * computing the portrait cover height.
     */
    public int itemSpacing = 0;
    // 横竖屏标识
    public String orientation;
    /**
     * Stays null unless loadSelectableBackground ran. In that case findView leaves the item's own
     * background unchanged.
     */
    public Drawable selectableBackground;

    public FZPublisherItemVH(String orientation) {
        this.orientation = orientation;
    }

    public void loadSelectableBackground(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 25405, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Reads a single theme attribute given by its numeric resource id.
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{16843534});
            this.selectableBackground = obtainStyledAttributes.getDrawable(0);
            // The TypedArray must be recycled once the drawable is taken out.
            obtainStyledAttributes.recycle();
        }
    }

    @Override // com.fz.lib.childbase.FZBaseViewHolder
    public void findView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25404, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.coverView = (ImageView) view.findViewById(R.id.imgCover);
            this.coverLayout = (LinearLayout) view.findViewById(R.id.layoutCover);
            this.titleView = (TextView) view.findViewById(R.id.publisherTitle);
            if (this.selectableBackground != null) {
                view.setBackgroundDrawable(this.selectableBackground);
            }
            int a2 = FZUtils.dpToPx(this.mContext, 3);
            this.itemSpacing = a2;
            layoutRoot(a2);
        }
    }


    public int getLayoutResId() {
        return R.layout.module_studypark_fz_view_press_textbook_vh;
    }

    /**
     * data must be an FZChoosePublisher or null, since it is cast before the null check.
     */
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, Integer.valueOf(position)}, this, changeQuickRedirect, false, 25409, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZChoosePublisher publisher = (FZChoosePublisher) data;
        if (!PatchProxy.proxy(new Object[]{publisher, Integer.valueOf(position)}, this, changeQuickRedirect, false, 25408, new Class[]{FZChoosePublisher.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // A null publisher hides the whole item with GONE, so it also takes no space in the
            // grid.
            if (publisher != null) {
                this.mItemView.setVisibility(View.VISIBLE);
                reLayoutRoot(position);
                ChildImageLoader.getInstance().loadImage(this.mContext, this.coverView, publisher.pic);
                this.titleView.setText(publisher.name);
            } else {
                this.mItemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pads by column index i % columnCount, in raw pixels: column 0 gets 2 on the right, column 1
     * gets 2 on both sides, and later columns get 2 on the left. With 3 columns, position 4 lands
     * in column 1 and gets (2, 0, 2, 0). In "land" the orientation test fails first, so padding is
     * never touched and PatchProxy is not consulted.
     */
    private void reLayoutRoot(int i) {
        if ((FZUtils.isEmptyString(this.orientation) || !this.orientation.equals("land")) && !PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 25407, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (i % this.columnCount < 1) {
                this.mItemView.setPadding(0, 0, 2, 0);
            }
            if (i % this.columnCount == 1) {
                this.mItemView.setPadding(2, 0, 2, 0);
            }
            if (i % this.columnCount > 1) {
                this.mItemView.setPadding(2, 0, 0, 0);
            }
        }
    }

    private void layoutRoot(int i) {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25406, new Class[0], Void.TYPE).isSupported) {
            if (FZUtils.isEmptyString(this.orientation) || !this.orientation.equals("land")) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.coverLayout.getLayoutParams();
                // Splits the screen width into columnCount shares after the gaps, then keeps a
                // 123:179 shape. For example, screen 1080 with spacing 9 gives (1080 - 18) / 3 =
                // 354, and 354 * 179 / 123 = 515 after truncation. Only the height is set here.
                layoutParams.height = (FZUtils.getScreenWidth(this.mContext) - (this.columnCount - 1) * i) / this.columnCount * 179 / 123;
                this.coverLayout.setLayoutParams(layoutParams);
                return;
            }
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.coverLayout.getLayoutParams();
            int d = FZUtils.getScreenWidth(this.mContext);
            // Landscape width comes from CommonHelper.dividedSpace given the screen width and the
            // constants 10 and 5. The height is 1.4 times the width, truncated, e.g. 200 gives
            // 280.
            int a2 = CommonHelper.dividedSpace(this.mContext, 10, d, 5);
            layoutParams2.width = a2;
            layoutParams2.height = (int) (a2 * 1.4f);
            this.coverLayout.setLayoutParams(layoutParams2);
        }
    }
}
