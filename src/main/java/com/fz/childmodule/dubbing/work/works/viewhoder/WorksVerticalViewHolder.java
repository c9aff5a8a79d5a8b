/*
 * Sizes and pads the vertical-video work card, reusing the binding of WorksFollowViewHolder and
 * overriding only the layout and initItemSize. initItemSize first resizes the inherited cardView
 * from the screen width. Then, in half mode only, it pads the inherited itemLayout.
 */
package com.fz.childmodule.dubbing.work.works.viewhoder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 竖视频页viewholder
 */

public class WorksVerticalViewHolder extends WorksFollowViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WorksVerticalViewHolder(Callback callback, boolean halfWidth, OnItemExposeListener mExposeListener) {
        super(callback, halfWidth, mExposeListener);
    }

    @Override public int getLayoutResId() {
        return R.layout.m_home_v_item_work;
    }

    @Override
    public void initItemSize(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 7713, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The itemView argument is not used; sizing works on the inherited cardView field.
        resizeCardView(cardView);
        paddingItemView();
    }

    /**
     * 左右边距像素数
     */
    private void paddingItemView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mHalf) {
            int realWidth = FZUtils.getScreenWidth(context);
            // A quarter of the screen on each side leaves the middle half for content, for example
            // 270 px each side on a 1080 px screen.
            int paddingHSize = realWidth / 4;
            itemLayout.setPadding(paddingHSize, 0, paddingHSize, 0);
        }
    }

    /**
     * 调整作品卡片尺寸
     */
    private void resizeCardView(View cardView) {
        if (PatchProxy.proxy(new Object[]{cardView}, this, changeQuickRedirect, false, 7715, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // 减30dp的边距、减缩进的距离
        float width = mHalf ? FZUtils.getScreenWidth(context) / 2.0F - FZUtils.dpToPx(context, 30) : FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 30);
        // 再减缩进的距离
        width = width / 3 * 2;
        // With a 1080 px screen and 30 dp equal to 90 px, full mode gives (1080 - 90) * 2 / 3 =
        // 660 wide and half mode gives (540 - 90) * 2 / 3 = 300 wide.
        int w = (int) width;
        // Dividing by 0.8914729 makes the card taller than wide; a width of 660 gives a height of
        // 740 and 300 gives 336, both truncated toward zero.
        int h = (int) (w / 0.8914729f);
        // The cast requires cardView to sit directly inside a ConstraintLayout.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
        lp.width = w;
        lp.height = h;
        cardView.setLayoutParams(lp);
    }

}
